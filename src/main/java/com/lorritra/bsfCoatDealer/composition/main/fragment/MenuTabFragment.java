package com.lorritra.bsfCoatDealer.composition.main.fragment;

import android.app.Activity;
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
import com.lorritra.bsfCoatDealer.data.Constant;
import com.lorritra.bsfCoatDealer.entities.MenuBean;
import com.lorritra.common.base.BaseFragment;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.model.Entity.EventBean;

import java.util.List;

/**
 * A main-screen tab showing a grid of entries (menus()). Tapping an entry posts an event with its
 * code and opens its screen, as on the home grid; the other codes are web pages, opened for a
 * result: a page that calls gobackLogin ends with RESULT_OK, and the user is then sent to the
 * login page.
 */
public abstract class MenuTabFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    private static final int REQUEST_WEB = 1;

    RecyclerView recyclerView;
    MenuAdapter adapter;

    protected abstract List<MenuBean> menus();

    protected int layout() {
        return R.layout.fragment_menu_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(layout(), container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new MenuAdapter(R.layout.item_menu);
        adapter.setOnItemClickListener(this);
        adapter.addData(menus());
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String operateType = ((MenuBean) adapter.getItem(position)).getOperateType();
        postEventBus(new EventBean(Constant.EVENTID_MENU, operateType));
        switch (operateType) {
            case Constant.OPERATE_IN://产品入库
                startActivity(new Intent(getActivity(), BillHistoryActivity.class));
                break;
            case Constant.OPERATE_OUT://产品出库
                startActivity(new Intent(getActivity(), NoBillProductOutActivity.class));
                break;
            case Constant.OPERATE_RETURN_IN://退货入库
                startActivity(new Intent(getActivity(), NobillReturnInActivity.class));
                break;
            case Constant.OPERATE_RETURN_OUT://退货出库
                startActivity(new Intent(getActivity(), NobillScanActivity.class));
                break;
            case Constant.OPERATE_INVENTORY://库存盘点
                startActivity(new Intent(getActivity(), InventoryHistoryActivity.class));
                break;
            case "13"://日志查看
                startActivity(new Intent(getActivity(), LogsActivity.class));
                break;
            default:
                startActivityForResult(new Intent(getActivity(), WebviewActivity.class), REQUEST_WEB);
                break;
        }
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
