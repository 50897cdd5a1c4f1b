/*
 * Supplies its MenuTabFragment base with the 我的 layout and five personal menu entries, then looks
 * up the name and phone TextViews once the base has inflated the view. onResume fills those two
 * views from mDataManager each time the tab returns. onCreateView must therefore run before
 * onResume, because the fields are null until the lookups happen.
 */
package com.lorritra.bsfCoatDealer.composition.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.data.Constant;
import com.lorritra.bsfCoatDealer.entities.MenuBean;

import java.util.Arrays;
import java.util.List;

/**
 * 我的 tab: the user's name and phone, and the personal pages (111–115).
 */
public class MyFragment extends MenuTabFragment {
    /**
     * Null until onCreateView runs; onResume dereferences them, so they depend on the view being
     * created first.
     */
    TextView tv_name;
    TextView tv_phone;

    /**
     * MainActivity passes null for both parameters; neither is used.
     */
    public static MyFragment newInstance(String param1, String param2) {
        return new MyFragment();
    }

    @Override
    protected int layout() {
        return R.layout.fragment_my;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base inflates layout(), so fragment_my must contain tv_name and tv_phone. If either
        // is missing, findViewById returns null and the setText calls in onResume throw.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        tv_name = view.findViewById(R.id.tv_name);
        tv_phone = view.findViewById(R.id.tv_phone);
        return view;
    }

    /**
     * Read on every resume, so a name changed on the name page (getName bridge) shows on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        tv_name.setText(mDataManager.getSPData("name"));
        tv_phone.setText(mDataManager.getSPData("phone"));
    }

    @Override
    protected List<MenuBean> menus() {
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries; all
        // five entries share one icon.
        return Arrays.asList(
                new MenuBean(R.drawable.icon_my_y, "用户姓名", Constant.OPERATE_MY_NAME, 0),
                new MenuBean(R.drawable.icon_my_y, "用户密码", Constant.OPERATE_MY_PASSWORD, 0),
                new MenuBean(R.drawable.icon_my_y, "配送地址", Constant.OPERATE_MY_ADDRESS, 0),
                new MenuBean(R.drawable.icon_my_y, "联系方式", Constant.OPERATE_MY_LINK, 0),
                new MenuBean(R.drawable.icon_my_y, "隐私协议", Constant.OPERATE_MY_PRIVICY, 0));
    }
}
