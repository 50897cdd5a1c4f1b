package com.lorritra.bsfCoatDealer.composition.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.composition.WebviewActivity;
import com.lorritra.bsfCoatDealer.data.Constant;
import com.lorritra.bsfCoatDealer.entities.MenuBean;
import com.lorritra.common.base.BaseFragment;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.model.Entity.EventBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 tab: the user's name and phone, and the personal pages (111–115). Each page is opened for a
 * result; a page that calls gobackLogin ends with RESULT_OK, and the user is then sent to the login
 * page.
 */
public class MyFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    private static final int REQUEST_WEB = 1;

    TextView tv_name;
    TextView tv_phone;
    RecyclerView recyclerView;
    MenuAdapter adapter;

    public MyFragment() {
        // Required empty public constructor
    }

    /**
     * MainActivity passes null for both parameters; neither is used.
     */
    public static MyFragment newInstance(String param1, String param2) {
        return new MyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        tv_name = view.findViewById(R.id.tv_name);
        tv_phone = view.findViewById(R.id.tv_phone);
        recyclerView = view.findViewById(R.id.recyclerView);
        bindToMenu();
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

    private void bindToMenu() {
        List<MenuBean> menuBeans = new ArrayList<>();
        menuBeans.add(new MenuBean(0, "用户姓名", Constant.OPERATE_MY_NAME, 0));
        menuBeans.add(new MenuBean(0, "用户密码", Constant.OPERATE_MY_PASSWORD, 0));
        menuBeans.add(new MenuBean(0, "配送地址", Constant.OPERATE_MY_ADDRESS, 0));
        menuBeans.add(new MenuBean(0, "联系方式", Constant.OPERATE_MY_LINK, 0));
        menuBeans.add(new MenuBean(0, "隐私协议", Constant.OPERATE_MY_PRIVICY, 0));

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new MenuAdapter(R.layout.item_menu);
        adapter.setOnItemClickListener(this);
        adapter.addData(menuBeans);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MenuBean bean = (MenuBean) adapter.getItem(position);
        postEventBus(new EventBean(20, bean.getOperateType()));
        startActivityForResult(new Intent(getActivity(), WebviewActivity.class), REQUEST_WEB);
    }

    /**
     * gobackLogin has already cleared the login info. The login page gets operate type "0" the way
     * the splash screen hands it over, and the main screen closes behind it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WEB && resultCode == Activity.RESULT_OK) {
            EventBean eventBean = new EventBean();
            eventBean.setOperateType("0");
            postEventBus(eventBean);
            startActivity(new Intent(getActivity(), WebviewActivity.class));
            getActivity().finish();
        }
    }

    @Override
    protected void getEventBean(EventBean eventBean) {
    }
}
