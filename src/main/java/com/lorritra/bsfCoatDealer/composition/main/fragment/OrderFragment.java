/*
 * Gives its MenuTabFragment base the five order entries and overrides nothing else, so its layout
 * and view creation are whatever the base defines.
 */
package com.lorritra.bsfCoatDealer.composition.main.fragment;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.entities.MenuBean;

import java.util.Arrays;
import java.util.List;

/**
 * 订单 tab: the order entries (101–105), each a web page.
 */
public class OrderFragment extends MenuTabFragment {

    /**
     * MainActivity passes null for both parameters; neither is used.
     */
    public static OrderFragment newInstance(String param1, String param2) {
        return new OrderFragment();
    }

    @Override
    protected List<MenuBean> menus() {
        // These codes are string literals rather than Constant fields. Entries appear in this
        // order, and the returned list is fixed-size.
        return Arrays.asList(
                new MenuBean(R.drawable.icon_menu_creat, "创建订单", "101", 0),
                new MenuBean(R.drawable.icon_menu_template, "订单模板", "102", 0),
                new MenuBean(R.drawable.icon_menu_list, "订单列表", "103", 0),
                new MenuBean(R.drawable.icon_menu_register, "预测登记", "104", 0),
                new MenuBean(R.drawable.icon_menu_query, "预测查询", "105", 0));
    }
}
