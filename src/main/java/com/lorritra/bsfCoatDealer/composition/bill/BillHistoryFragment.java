/*
 * Shows a paged list of bills, filtered by a confirmation flag taken from the first fragment
 * argument and by a bill-code search string. Pull-to-refresh, matching event-bus search events and
 * load-more each set page and isLoadMore and then call request, which calls billDownLoad. The
 * observer's onNext reads isLoadMore to either append or replace rows and to stop the matching
 * indicator. Tapping a row posts its bill code as an event and opens the detail screen, and an OK
 * result closes the host activity.
 */
package com.lorritra.bsfCoatDealer.composition.bill;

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
import com.lorritra.bsfCoatDealer.composition.bill.adapter.InBillAdapter;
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
 * 订单
 */
public class BillHistoryFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, PtrHandler, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * fragment初始化传值使用
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Confirmation filter sent with every request. It is set only in onCreate, and stays null when
     * there are no arguments or the first argument is not "0", "1" or "2".
     */
    String isConfirm;
    /**
     * True while the pending request is for a load-more page, so onNext appends rows instead of
     * replacing them. Refresh and search reset it to false.
     */
    boolean isLoadMore = false;
    /**
     * One-based page index sent with each request. Load-more increments it, and refresh and search
     * reset it to 1.
     */
    int page = 1;
    int limit = 10;
    String billCodeLike = "";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.find_pull_refresh_header)
    PtrFrameLayout findPullRefreshHeader;
    InBillAdapter billAdapter;

    public BillHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * 新建实例
     *
     * @param param1 第一个参数
     * @param param2 第二个参数
     */
    public static BillHistoryFragment newInstance(String param1, String param2) {
        BillHistoryFragment fragment = new BillHistoryFragment();
        Bundle args = new Bundle();
        // Both values go into the arguments bundle so they survive fragment re-creation. onCreate
        // reads only the first.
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
            // Maps the tab argument to the isConfirm filter: "0" sends an empty string, "1" sends
            // "0" and "2" sends "1". For example, newInstance("2", ...) requests with isConfirm
            // "1".
            if ("0".equals(mParam1)) {
                isConfirm = "";
            } else if ("1".equals(mParam1)) {
                isConfirm = "0";
            } else if ("2".equals(mParam1)) {
                isConfirm = "1";
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bill_history, container, false);
        // Views must be bound before initWidget, which uses recyclerView and
        // findPullRefreshHeader. The binding is stored in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);
        initWidget(view);
        return view;
    }

    /**
     * 初始化控件并加载第一页数据
     */
    private void initWidget(View view) {
        // Inflated without a parent, so the layout params from the XML are dropped. Match-parent
        // params are set by hand so the empty view fills the list.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_cart_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        findPullRefreshHeader.setPtrHandler(this);
        findPullRefreshHeader.setPullToRefresh(true);
        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        findPullRefreshHeader.addPtrUIHandler(materialHeader);
        findPullRefreshHeader.setHeaderView(materialHeader);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        billAdapter = new InBillAdapter(R.layout.item_inbill_history);
        billAdapter.setEmptyView(emptyView);
        billAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(billAdapter);
        // Load-more starts enabled, and onNext turns it off once the adapter holds the total
        // count.
        billAdapter.setOnLoadMoreListener(this);
        billAdapter.setEnableLoadMore(true);

        // The first load runs with page 1, isLoadMore false and an empty search string.
        request(billCodeLike);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BillDownLoadData.DataBean dataBean = (BillDownLoadData.DataBean) adapter.getItem(position);
        EventBean eventBean = new EventBean();
        eventBean.setId(Constant.EVENTID_SCAN_BACK);
        eventBean.setOperateType(Constant.OPERATE_IN);
        // The bill code travels on the event bus rather than in the Intent, and it is posted
        // before the detail screen is started.
        eventBean.setMsg(dataBean.getBillCode());
        postEventBus(eventBean);
        startActivityForResult(new Intent(getActivity(), BillDetailActivity.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used in onItemClick. An OK result from the detail screen
        // closes the hosting activity too.
        if (requestCode == 1) {
            if (resultCode == getActivity().RESULT_OK) {
                getActivity().finish();
            }
        }
    }

    //==============================================================================================接受EventBus信息
    @Override
    protected void getEventBean(EventBean eventBean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventBean eventBean) {
        // Only events whose id equals the numeric value of the first argument are handled, so each
        // tab instance reacts to its own search. For example, the fragment created with "1"
        // handles id 1.
        if (eventBean.getId() == Integer.valueOf(mParam1)) {
            // The search text is kept so later refreshes and load-more pages use the same filter.
            // A search starts again at the first page and replaces the list.
            billCodeLike = eventBean.getOperateType();
            page = 1;
            isLoadMore = false;
            request(billCodeLike);
        }
    }


    //==============================================================================================上拉加载接口实现
    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request, so after the first load the next call asks
        // for page 2.
        isLoadMore = true;
        page++;
        request(billCodeLike);
    }

    //==============================================================================================下拉刷新
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        page = 1;
        isLoadMore = false;
        request(billCodeLike);
    }


    //==============================================================================================数据请求
    private void request(String billCode) {
        // On this path userId is always empty and type is always "1". Only isConfirm, the search
        // text, page and limit vary.
        billDownLoad(isConfirm, "", "1", billCode, page, limit);
    }

    public void billDownLoad(String isConfirm, String userId, String type, String billCode, int page, int limit) {
        // The subscription is handed to addDisposable. The progress dialog appears in onStart and
        // is hidden in onComplete.
        addDisposable(
                MainDataManager.getInstance(mDataManager)
                        .billDownLoad(new ErrorDisposableObserver<BillDownLoadData>() {
                            @Override
                            public void onComplete() {
                                hiddenProgressDialog();
                            }

                            @Override
                            protected void onStart() {
                                super.onStart();
                                showProgressDialog();
                            }

                            @Override
                            public void onNext(BillDownLoadData mData) {
                                // A null data list leaves the list unchanged and only stops the
                                // indicator that started the request.
                                if (mData.getData() != null) {
                                    if (isLoadMore) {
                                        billAdapter.addData(mData.getData());
                                        billAdapter.loadMoreComplete();//结束loading
                                    } else {
                                        findPullRefreshHeader.refreshComplete();
                                        billAdapter.setNewData(mData.getData());
                                    }
                                    // With a total count of 25 and a limit of 10, the adapter
                                    // holds 10, then 20, then 25 items. Load-more stays enabled
                                    // after pages 1 and 2 and is disabled after page 3.
                                    if (billAdapter.getItemCount() < mData.getCount()) {
                                        billAdapter.setEnableLoadMore(true);
                                    } else {
                                        billAdapter.setEnableLoadMore(false);
                                    }
                                } else if (isLoadMore) {
                                    billAdapter.loadMoreComplete();
                                } else {
                                    findPullRefreshHeader.refreshComplete();
                                }
                            }
                        }, isConfirm, userId, type, billCode, page, limit));
    }
}
