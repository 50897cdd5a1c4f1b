package com.lorritra.bsfCoatDealer.composition.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.composition.WebviewActivity;
import com.lorritra.bsfCoatDealer.entities.MenuBean;
import com.lorritra.common.base.BaseFragment;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.model.Entity.EventBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单 tab: a grid of the order entries (101–105). Each one opens its web page, as on the home
 * grid.
 */
public class OrderFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    RecyclerView recyclerView;
    MenuAdapter adapter;

    public OrderFragment() {
        // Required empty public constructor
    }

    /**
     * MainActivity passes null for both parameters; neither is used.
     */
    public static OrderFragment newInstance(String param1, String param2) {
        return new OrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        bindToMenu();
        return view;
    }

    private void bindToMenu() {
        List<MenuBean> menuBeans = new ArrayList<>();
        menuBeans.add(new MenuBean(R.drawable.icon_menu_creat, "创建订单", "101", 0));
        menuBeans.add(new MenuBean(R.drawable.icon_menu_template, "订单模板", "102", 0));
        menuBeans.add(new MenuBean(R.drawable.icon_menu_list, "订单列表", "103", 0));
        menuBeans.add(new MenuBean(R.drawable.icon_menu_register, "预测登记", "104", 0));
        menuBeans.add(new MenuBean(R.drawable.icon_menu_query, "预测查询", "105", 0));

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new MenuAdapter(R.layout.item_menu);
        adapter.setOnItemClickListener(this);
        adapter.addData(menuBeans);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Every entry is a web page: the event carries the entry's code, which WebviewActivity turns
     * into the page URL.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MenuBean bean = (MenuBean) adapter.getItem(position);
        postEventBus(new EventBean(20, bean.getOperateType()));
        startActivity(new Intent(getActivity(), WebviewActivity.class));
    }

    @Override
    protected void getEventBean(EventBean eventBean) {
    }
}
