/*
 * Home screen with a two-page banner and a 3-column grid of menu tiles built from a
 * comma-separated list of names stored under "menu". A tap on a tile posts an EventBean for its
 * operate type, in most cases, and starts the matching screen. The "more" tile sends the current
 * tile list to MoreActivity. Events come back through getEventBean: one rebuilds the grid from a
 * new name string, another writes pending counts into the inbound and inventory tiles. menuBeans
 * and adapter are shared by building, clicking and count updates, so bindToMenu must have run
 * before the other two use them.
 */
package com.lorritra.bsfCoatDealer.composition.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.activity.NewCaptureActivity;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.composition.WebviewActivity;
import com.lorritra.bsfCoatDealer.composition.bill.BillHistoryActivity;
import com.lorritra.bsfCoatDealer.composition.inventory.InventoryHistoryActivity;
import com.lorritra.bsfCoatDealer.composition.log.LogsActivity;
import com.lorritra.bsfCoatDealer.composition.main.MoreActivity;
import com.lorritra.bsfCoatDealer.composition.nobill.NoBillProductOutActivity;
import com.lorritra.bsfCoatDealer.composition.nobill.NobillReturnInActivity;
import com.lorritra.bsfCoatDealer.composition.nobill.NobillScanActivity;
import com.lorritra.bsfCoatDealer.composition.prevent.PreventActivity;
import com.lorritra.bsfCoatDealer.data.Constant;
import com.lorritra.bsfCoatDealer.entities.BannerBean;
import com.lorritra.bsfCoatDealer.entities.MenuBean;
import com.lorritra.bsfCoatDealer.entities.NoHandlerCountData;
import com.lorritra.common.base.BaseFragment;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.model.Entity.EventBean;
import com.lorritra.common.widget.autoscrollviewpager.BGABanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String buttons;
    private String mParam2;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.banner)
    BGABanner banner;

    MenuAdapter adapter;
    List<MenuBean> menuBeans;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is made through the empty constructor instead of
        // newInstance; both fields then stay null.
        if (getArguments() != null) {
            buttons = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to come before initWidget because it fills recyclerView and banner, which
        // initWidget uses right away.
        unbinder = ButterKnife.bind(this, view);
        initWidget(view);
        return view;
    }


    private void initWidget(View rootView) {

        bindTopBannerData();
        // If the stored name list is empty or missing, the grid holds only the "more" tile.
        bindToMenu(mDataManager.getSPData("menu"));
    }

    private void bindTopBannerData() {
        // Two entries give the banner two pages; the click delegate below does nothing with them.
        List<BannerBean> bannerList = new ArrayList<>();
        bannerList.add(new BannerBean("https://www.baidu.com/", ""));
        bannerList.add(new BannerBean("https://www.baidu.com/", ""));

        banner.setDelegate(new BGABanner.Delegate<View, BannerBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, BannerBean bannerBean, int position) {
            }
        });
        banner.setAdapter(new BGABanner.Adapter<View, BannerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, BannerBean model, int position) {
                SimpleDraweeView simpleDraweeView = view.findViewById(R.id.sdv_item_fresco_content);

                // Every page shows the same drawable, whatever its BannerBean holds, so the model
                // does not affect the image.
                simpleDraweeView.setImageResource(R.drawable.demo_banner);

            }
        });

        banner.setData(R.layout.homerecycle_top_banner_content, bannerList, null);
    }

    private void bindToMenu(String menuNames) {
        // A new list on each call, so a refresh from getEventBean replaces the tiles instead of
        // appending to them.
        menuBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(menuNames)) {
            // Names are matched exactly and in stored order. Unknown names are skipped and
            // repeated names give repeated tiles. For example, "产品入库,溯源,xyz" yields the inbound
            // tile, the trace tile and then the more tile.
            String menuNameList[] = menuNames.split(",");
            for (String menuName : menuNameList) {
                if ("产品入库".equals(menuName)) {
                    menuBeans.add(new MenuBean(R.drawable.icon_menu_in, "产品入库", Constant.OPERATE_IN, 0, "0"));
                } else if ("产品出库".equals(menuName)) {
                    menuBeans.add(new MenuBean(R.drawable.icon_menu_out, "产品出库", Constant.OPERATE_OUT, 0, "0"));
                } else if ("防伪查询".equals(menuName)) {
                    menuBeans.add(new MenuBean(R.drawable.icon_menu_check, "防伪查询", Constant.OPERATE_CHECK, 0, "0"));
                } else if ("退货入库".equals(menuName)) {
                    menuBeans.add(new MenuBean(R.drawable.icon_menu_return_in, "退货入库", Constant.OPERATE_RETURN_IN, 0, "0"));
                } else if ("退货出库".equals(menuName)) {
                    menuBeans.add(new MenuBean(R.drawable.icon_menu_return_out, "退货出库", Constant.OPERATE_RETURN_OUT, 0, "0"));
                } else if ("溯源".equals(menuName)) {
                    menuBeans.add(new MenuBean(R.drawable.icon_su_yuan, "溯源", Constant.OPERATE_TRACE_CHECK, 0, "0"));
                } else if ("防窜货".equals(menuName)) {
                    menuBeans.add(new MenuBean(R.drawable.icon_fang_cuan_huo, "防窜货", "8", 0, "0"));
                } else if ("创建订单".equals(menuName)) {
                    menuBeans.add(new MenuBean(R.drawable.icon_menu_creat, "创建订单", "101", 0));
                } else if ("订单模板".equals(menuName)) {
                    menuBeans.add(new MenuBean(R.drawable.icon_menu_template, "订单模板", "102", 0));
                } else if ("订单列表".equals(menuName)) {
                    menuBeans.add(new MenuBean(R.drawable.icon_menu_list, "订单列表", "103", 0));
                } else if ("预测登记".equals(menuName)) {
                    menuBeans.add(new MenuBean(R.drawable.icon_menu_register, "预测登记", "104", 0));
                } else if ("预测查询".equals(menuName)) {
                    menuBeans.add(new MenuBean(R.drawable.icon_menu_query, "预测查询", "105", 0));
                } else if ("报表".equals(menuName)) {
                    // This label uses operate type "105", the same as "预测查询", so a click on it
                    // takes the "105" branch in onItemClick.
                    menuBeans.add(new MenuBean(R.drawable.icon_menu_query, "报表", "105", 0));
                } else if ("库存盘点".equals(menuName)) {
                    menuBeans.add(new MenuBean(R.drawable.icon_menu_inventory, "库存盘点", Constant.OPERATE_INVENTORY, 0));
                } else if ("库存查看".equals(menuName)) {
                    menuBeans.add(new MenuBean(R.drawable.icon_menu_warehouse_stock, "库存查看", "6", 0));
                } else if ("日志查看".equals(menuName)) {
                    menuBeans.add(new MenuBean(R.drawable.icon_menu_warehouse_stock, "日志查看", "13", 0));
                }
            }
        }
        // The more tile is always appended last, even when no stored name matched.
        menuBeans.add(new MenuBean(R.drawable.icon_menu_more, "更多应用", Constant.OPERATE_MORE, 0, "0"));

        // Three columns: five matched names plus the more tile fill exactly two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // A fresh adapter on every rebuild. It gets the click listener and data before it is
        // attached, so the first layout already shows all tiles.
        adapter = new MenuAdapter(R.layout.item_menu);
        adapter.setOnItemClickListener(this);

        adapter.addData(menuBeans);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MenuBean bean = (MenuBean) adapter.getItem(position);
        // Shared default event with EVENTID_MENU. The web view branches, the "13" branch and the
        // check branch override or extend it; the remaining branches build their own.
        EventBean eventBean = new EventBean(Constant.EVENTID_MENU, Constant.OPERATE_CHECK);
        switch (bean.getOperateType()) {
            case "101":
                eventBean.setOperateType("101");
                postEventBus(eventBean);
                startActivity(new Intent(getActivity(), WebviewActivity.class));
                break;
            case "102":
                eventBean.setOperateType("102");
                postEventBus(eventBean);
                startActivity(new Intent(getActivity(), WebviewActivity.class));
                break;
            case "103":
                eventBean.setOperateType("103");
                postEventBus(eventBean);
                startActivity(new Intent(getActivity(), WebviewActivity.class));
                break;
            case "104":
                eventBean.setOperateType("104");
                postEventBus(eventBean);
                startActivity(new Intent(getActivity(), WebviewActivity.class));
                break;
            case "105":
                eventBean.setOperateType("105");
                postEventBus(eventBean);
                startActivity(new Intent(getActivity(), WebviewActivity.class));
                break;
            // Only this branch posts sticky straight through EventBus, so the event stays with the
            // bus for subscribers that register after the activity starts.
            case "6":
                eventBean.setOperateType("6");
                EventBus.getDefault().postSticky(eventBean);
                startActivity(new Intent(getActivity(), WebviewActivity.class));
                break;
            case Constant.OPERATE_IN://产品入库
                postEventBus(new EventBean(Constant.EVENTID_MENU, Constant.OPERATE_IN));
                startActivity(new Intent(getActivity(), BillHistoryActivity.class));
                break;
            case Constant.OPERATE_OUT://产品出库
                postEventBus(new EventBean(Constant.EVENTID_MENU, Constant.OPERATE_OUT));
                startActivity(new Intent(getActivity(), NoBillProductOutActivity.class));
                break;
            case Constant.OPERATE_RETURN_OUT://退货出库
                postEventBus(new EventBean(Constant.EVENTID_MENU, Constant.OPERATE_RETURN_OUT));
                startActivity(new Intent(getActivity(), NobillScanActivity.class));
                break;
            case Constant.OPERATE_RETURN_IN://退货入库
                postEventBus(new EventBean(Constant.EVENTID_MENU, Constant.OPERATE_RETURN_IN));
                startActivity(new Intent(getActivity(), NobillReturnInActivity.class));
                break;
            case Constant.OPERATE_INVENTORY://库存盘点
                postEventBus(new EventBean(Constant.EVENTID_MENU, Constant.OPERATE_INVENTORY));
                startActivity(new Intent(getActivity(), InventoryHistoryActivity.class));
                break;
            // This branch posts no event before starting PreventActivity.
            case "8"://防窜货
                startActivity(new Intent(getActivity(), PreventActivity.class));
                break;
            case "13"://日志查看
                eventBean.setOperateType("13");
                postEventBus(eventBean);
                startActivity(new Intent(getActivity(), LogsActivity.class));
                break;
            case Constant.OPERATE_CHECK://防伪查询
                eventBean.setScanType("1");
                postEventBus(eventBean);
                startActivity(new Intent(getActivity(), NewCaptureActivity.class));
                break;
            case Constant.OPERATE_TRACE_CHECK://溯源
                // A separate event carries scan type "1" for the trace screen, leaving the shared
                // default untouched.
                EventBean traceEvent = new EventBean(Constant.EVENTID_MENU, Constant.OPERATE_TRACE_CHECK);
                traceEvent.setScanType("1");
                postEventBus(traceEvent);
                startActivity(new Intent(getActivity(), WebviewActivity.class));
                break;
            case Constant.OPERATE_MORE: //更多菜单
                EventBean moreEvent = new EventBean(Constant.EVENTID_MENU, Constant.OPERATE_MORE);
                // The event carries the live menuBeans list, including the more tile itself, not a
                // copy made here.
                moreEvent.setObject(menuBeans);
                postEventBus(moreEvent);
                startActivity(new Intent(getActivity(), MoreActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    protected void getEventBean(EventBean item) {
        // The refresh event's object must be the comma-separated name string, since it is cast to
        // String and passed to bindToMenu.
        if (item.getId() == Constant.EVENTID_MORE_MENU_TO_HOME) {
            bindToMenu((String) item.getObject());// 首页刷新
        } else if (item.getId() == Constant.EVENTID_MAIN_NOHANDLER_COUNT) {
            NoHandlerCountData.DataBean dataBean = (NoHandlerCountData.DataBean) item.getObject();
            // Only the OPERATE_IN tile gets TtCount and the OPERATE_INVENTORY tile gets
            // CheckCount. Other tiles keep their counts, and this needs menuBeans and adapter from
            // an earlier bindToMenu.
            for (MenuBean menuBean : menuBeans) {

                if (Constant.OPERATE_IN.equals(menuBean.getOperateType())) {
                    menuBean.setNoHandlerCount(dataBean.getTtCount());
                } else if (Constant.OPERATE_INVENTORY.equals(menuBean.getOperateType())) {
                    menuBean.setNoHandlerCount(dataBean.getCheckCount());
                }
            }
            // Counts were written into the beans in place, so a full redraw is enough for
            // MenuAdapter to show the new badges.
            adapter.notifyDataSetChanged();
        }
    }


}
