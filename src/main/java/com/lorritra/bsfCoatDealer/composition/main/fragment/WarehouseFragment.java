/*
 * Gives its MenuTabFragment base the seven stock entries and keeps the base's layout and view
 * creation.
 */
package com.lorritra.bsfCoatDealer.composition.main.fragment;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.data.Constant;
import com.lorritra.bsfCoatDealer.entities.MenuBean;

import java.util.Arrays;
import java.util.List;

/**
 * 库存 tab: the stock entries, the same ones the dealer catalogue groups under 库存.
 */
public class WarehouseFragment extends MenuTabFragment {

    /**
     * MainActivity passes null for both parameters; neither is used.
     */
    public static WarehouseFragment newInstance(String param1, String param2) {
        return new WarehouseFragment();
    }

    @Override
    protected List<MenuBean> menus() {
        // The first five codes come from Constant, the last two are the literals "6" and "13", and
        // those two share one icon. Arrays.asList yields a fixed-size list in this display order.
        return Arrays.asList(
                new MenuBean(R.drawable.icon_menu_in, "产品入库", Constant.OPERATE_IN, 0),
                new MenuBean(R.drawable.icon_menu_out, "产品出库", Constant.OPERATE_OUT, 0),
                new MenuBean(R.drawable.icon_menu_return_in, "退货入库", Constant.OPERATE_RETURN_IN, 0),
                new MenuBean(R.drawable.icon_menu_return_out, "退货出库", Constant.OPERATE_RETURN_OUT, 0),
                new MenuBean(R.drawable.icon_menu_inventory, "库存盘点", Constant.OPERATE_INVENTORY, 0),
                new MenuBean(R.drawable.icon_menu_warehouse_stock, "库存查看", "6", 0),
                new MenuBean(R.drawable.icon_menu_warehouse_stock, "日志查看", "13", 0));
    }
}
