/*
 * One tab of the inventory history list. It is filtered by confirmation state from its argument
 * and loads bills page by page, with pull-to-refresh and load-more. Refresh, load-more and search
 * events each set page and isLoadMore, then call request, which passes the filters to
 * billDownLoad. Its observer reads isLoadMore when the response arrives to decide whether to
 * append to the list or replace it, so these two fields are state shared between the triggers and
 * the response. Tapping a bill posts it on the EventBus and opens either the editable bill screen
 * or the read-only history detail. A successful return from the editable screen closes the host
 * activity.
 */
package com.lorritra.bsfCoatDealer.composition.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.composition.inventory.adapter.BillAdapter;
import com.lorritra.bsfCoatDealer.data.Constant;
import com.lorritra.bsfCoatDealer.entities.BillDownLoadData;
import com.lorritra.bsfCoatDealer.rxjava.ErrorDisposableObserver;
import com.lorritra.common.base.BaseFragment;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.model.Entity.EventBean;
import com.lorritra.common.widget.pulltorefresh.PtrFrameLayout;
import com.lorritra.common.widget.pulltorefresh.PtrHandler;
import com.lorritra.common.widget.pulltorefresh.header.MaterialHeader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @action 盘点历史
 */
public class InventoryHistoryFragment extends BaseFragment implements  BaseQuickAdapter.OnItemClickListener, PtrHandler,BaseQuickAdapter.RequestLoadMoreListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.find_pull_refresh_header)
    PtrFrameLayout findPullRefreshHeader;

    private String mParam1;
    private String mParam2;
    /**
     * True while the pending request is a load-more; onNext appends when it is set and replaces
     * the list otherwise.
     */
    boolean isLoadMore = false;
    /**
     * One-based page number sent with each request; refresh and search reset it to 1, and each
     * load-more raises it by one.
     */
    int page = 1;
    /**
     * Page size sent with every request.
     */
    int limit = 20;
    /**
     * Current bill code filter, empty until a search event sets it; it is kept so refresh and
     * load-more reuse it.
     */
    String billCodeLike="";
    BillAdapter billAdapter;
    /**
     * Confirmation filter derived from the argument in onCreate.
     */
    String isConfirm;

    public InventoryHistoryFragment() {
    }

    /**
     * Arguments go through a Bundle so they survive fragment recreation.
     */
    public static InventoryHistoryFragment newInstance(String param1, String param2) {
        InventoryHistoryFragment fragment = new InventoryHistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            // "0" maps to an empty filter, "1" to "0" and "2" to "1"; any other value, or missing
            // arguments, leaves isConfirm null.
            if("0".equals(mParam1)){
                isConfirm="";

            }else if("1".equals(mParam1)){
                isConfirm="0";
            }else if("2".equals(mParam1)){
                isConfirm="1";
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_inventory_history, container, false);
        unbinder = ButterKnife.bind(this, view);
        initWidget(view);
        return view;
    }

    private void initWidget(View view) {
        // The fragment itself is the refresh handler, so pulling down calls onRefreshBegin.
        findPullRefreshHeader.setPtrHandler(this);
        //刷新加载
        findPullRefreshHeader.setPullToRefresh(true);
        MaterialHeader header = new MaterialHeader(getActivity());
        findPullRefreshHeader.addPtrUIHandler(header);
        findPullRefreshHeader.setHeaderView(header);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        billAdapter = new BillAdapter(R.layout.item_inventory_history);
        //recyclerView缺省页
        View emptyView = getLayoutInflater().inflate(R.layout.layout_cart_empty,
                null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The adapter shows this view when the list has no items.
        billAdapter.setEmptyView(emptyView);
        billAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(billAdapter);
        billAdapter.setOnLoadMoreListener(this);
        billAdapter.setEnableLoadMore(true);
        // First load: page 1, no bill code filter, and isLoadMore false, so the result replaces
        // the list.
        request(billCodeLike);


    }
    /**
     * 列表点击监听
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows hold the BillDownLoadData.DataBean items delivered by billDownLoad, so the tapped
        // item is cast back to that type.
        BillDownLoadData.DataBean dataBean= (BillDownLoadData.DataBean) adapter.getItem(position);
        EventBean eventBean=new EventBean();
        // Unconfirmed bills open the bill detail screen for a result. Others open the read-only
        // history detail with the bean attached to the event. The event is posted once filled.
        if(dataBean.getIsConfirm()==0){
            eventBean.setId(Constant.EVENTID_SCAN_BACK);
            eventBean.setOperateType(Constant.OPERATE_INVENTORY);
            eventBean.setMsg(dataBean.getBillCode());
            postEventBus(eventBean);
            // Request code 1 is the value onActivityResult checks.
            startActivityForResult(new Intent(getActivity(), InventoryBillDetailActivity.class), 1);
        }else {
            eventBean.setObject(dataBean);
            postEventBus(eventBean);
            startActivity(new Intent(getActivity(), InventoryHistoryDetailActivity.class));
        }


    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the bill screen opened with request code 1 finishes the activity
        // hosting this list.
        if (requestCode == 1) {
            if (getActivity().RESULT_OK == resultCode) {
                getActivity().finish();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventBean eventBean) {
        // Only the fragment whose argument equals the posted tab index reacts. The event's operate
        // type becomes the bill code filter for this and later requests, from the first page on.
        if(eventBean.getId()==Integer.valueOf(mParam1)){
            billCodeLike=eventBean.getOperateType();
            page = 1;
            isLoadMore = false;
            request(billCodeLike);
        }

    }
    @Override
    protected void getEventBean(EventBean eventBean) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The flag is set before the request so that onNext appends; for example, after page 1 the
        // next call asks for page 2.
        isLoadMore = true;
        page++;
        request(billCodeLike);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A refresh requests the first page and replaces the list instead of appending to it.
        page = 1;
        isLoadMore = false;
        request(billCodeLike);
    }

    private void request(String billCodeLike) {
        // Reads isConfirm, page and limit from the fields and always sends an empty loginCode.
        billDownLoad(isConfirm,"",billCodeLike,page,limit);
    }

    /**
     * 盘点历史
     * @param isConfirm
     * @param loginCode
     * @param billCode
     * @param page
     * @param limit
     */
    public void billDownLoad(String isConfirm, String loginCode, String billCode,int page, int limit){
        // The subscription is handed to addDisposable in the base class.
        addDisposable(MainDataManager.getInstance(mDataManager).inventoryBillDownLoad(new ErrorDisposableObserver<BillDownLoadData>() {
            @Override
            protected void onStart() {
                super.onStart();
                // A progress dialog appears when the request starts; onComplete hides it.
                showProgressDialog();
            }

            @Override
            public void onNext(BillDownLoadData response) {

                // When data is null, the list stays as it is and only the indicator that started
                // the request stops.
                if (response.getData() != null) {
                    if (isLoadMore) {
                        billAdapter.addData(response.getData());
                        billAdapter.loadMoreComplete();
                    } else {

                        findPullRefreshHeader.refreshComplete();
                        billAdapter.setNewData(response.getData());
                    }
                    // Load-more stays enabled while the adapter holds fewer items than the
                    // response's count. For example, 40 shown of 45 keeps it on, and 45 of 45
                    // turns it off.
                    if(billAdapter.getItemCount()<response.getCount()){
                        billAdapter.setEnableLoadMore(true);
                    }else {
                        billAdapter.setEnableLoadMore(false);
                    }
                } else if (isLoadMore) {
                    billAdapter.loadMoreComplete();
                } else {
                    findPullRefreshHeader.refreshComplete();
                }
            }

            @Override
            public void onComplete() {
                // Only onComplete hides the dialog.
                hiddenProgressDialog();
            }
        },isConfirm,loginCode,billCode,page,limit));
    }
}
