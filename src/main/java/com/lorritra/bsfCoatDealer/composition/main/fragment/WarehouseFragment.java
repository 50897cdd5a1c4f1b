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
import com.lorritra.bsfCoatDealer.composition.bill.BillHistoryActivity;
import com.lorritra.bsfCoatDealer.composition.inventory.InventoryHistoryActivity;
import com.lorritra.bsfCoatDealer.composition.log.LogsActivity;
import com.lorritra.bsfCoatDealer.composition.nobill.NoBillProductOutActivity;
import com.lorritra.bsfCoatDealer.composition.nobill.NobillReturnInActivity;
import com.lorritra.bsfCoatDealer.composition.nobill.NobillScanActivity;
import com.lorritra.bsfCoatDealer.entities.MenuBean;
import com.lorritra.common.base.BaseFragment;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.model.Entity.EventBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存 tab: a grid of the stock entries, the same ones the dealer catalogue groups under 库存.
 * Tapping an entry posts an event and opens the matching screen, as on the home grid.
 */
public class WarehouseFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    RecyclerView recyclerView;
    MenuAdapter adapter;

    public WarehouseFragment() {
        // Required empty public constructor
    }

    /**
     * MainActivity passes null for both parameters; neither is used.
     */
    public static WarehouseFragment newInstance(String param1, String param2) {
        return new WarehouseFragment();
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
        menuBeans.add(new MenuBean(R.drawable.icon_menu_in, "产品入库", "51", 0));
        menuBeans.add(new MenuBean(R.drawable.icon_menu_out, "产品出库", "12", 0));
        menuBeans.add(new MenuBean(R.drawable.icon_menu_return_in, "退货入库", "16", 0));
        menuBeans.add(new MenuBean(R.drawable.icon_menu_return_out, "退货出库", "14", 0));
        menuBeans.add(new MenuBean(R.drawable.icon_menu_inventory, "库存盘点", "4", 0));
        menuBeans.add(new MenuBean(R.drawable.icon_menu_warehouse_stock, "库存查看", "6", 0));
        menuBeans.add(new MenuBean(R.drawable.icon_menu_warehouse_stock, "日志查看", "13", 0));

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new MenuAdapter(R.layout.item_menu);
        adapter.setOnItemClickListener(this);
        adapter.addData(menuBeans);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Dispatches on the item's operation code, with the same events and screens as the home grid.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MenuBean bean = (MenuBean) adapter.getItem(position);
        switch (bean.getOperateType()) {
            case "51"://产品入库
                postEventBus(new EventBean(20, "51"));
                startActivity(new Intent(getActivity(), BillHistoryActivity.class));
                break;
            case "12"://产品出库
                postEventBus(new EventBean(20, "12"));
                startActivity(new Intent(getActivity(), NoBillProductOutActivity.class));
                break;
            case "16"://退货入库
                postEventBus(new EventBean(20, "16"));
                startActivity(new Intent(getActivity(), NobillReturnInActivity.class));
                break;
            case "14"://退货出库
                postEventBus(new EventBean(20, "14"));
                startActivity(new Intent(getActivity(), NobillScanActivity.class));
                break;
            case "4"://库存盘点
                postEventBus(new EventBean(20, "4"));
                startActivity(new Intent(getActivity(), InventoryHistoryActivity.class));
                break;
            case "6"://库存查看
                postEventBus(new EventBean(20, "6"));
                startActivity(new Intent(getActivity(), WebviewActivity.class));
                break;
            case "13"://日志查看
                postEventBus(new EventBean(20, "13"));
                startActivity(new Intent(getActivity(), LogsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void getEventBean(EventBean eventBean) {
    }
}
