/*
 * Lists log entries in pages of limit items, filtered by the text typed into the search box.
 * Search, pull-to-refresh and load-more each set page, isLoadMore and billCodeLike, then call
 * request, which hands them to uploadLog; its callback reads isLoadMore to append to or replace
 * the adapter's items and compares the item count with the server's total to turn load-more on or
 * off. Tapping an eligible item posts its id on the event bus and opens LogDetailActivity.
 */
package com.lorritra.bsfCoatDealer.composition.log;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.composition.log.adapter.LogsAdapter;
import com.lorritra.bsfCoatDealer.entities.LogData;
import com.lorritra.bsfCoatDealer.rxjava.ErrorDisposableObserver;
import com.lorritra.common.base.BaseActivity;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.model.Entity.EventBean;
import com.lorritra.common.widget.pulltorefresh.PtrFrameLayout;
import com.lorritra.common.widget.pulltorefresh.PtrHandler;
import com.lorritra.common.widget.pulltorefresh.header.MaterialHeader;

public class LogsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, PtrHandler,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_select)
    EditText et_select;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.find_pull_refresh_header)
    PtrFrameLayout findPullRefreshHeader;
    LogsAdapter logsAdapter;
    /**
     * Read by the callback when the response arrives, not when the request is sent, so the entry
     * point that ran last decides whether items are appended or replaced.
     */
    boolean isLoadMore = false;
    /**
     * The first request uses page 1. Load-more increments it; a search and a refresh start again at 1.
     */
    int page = 1;
    int limit = 20;
    /**
     * Filter sent with every page, load-more pages included; starts empty.
     */
    String billCodeLike = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logs);
        unbinder = ButterKnife.bind(this);
        initWidget();
    }

    private void initWidget() {
        tv_title.setText("日志查看");
        // Inflated with no parent, so the fill-parent params are set by hand.
        View empty = getLayoutInflater().inflate(R.layout.layout_cart_empty, null);
        //也可以在这里根据需要对空布局进行更新
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));

        findPullRefreshHeader.setPtrHandler(this);
        findPullRefreshHeader.setPullToRefresh(true);
        MaterialHeader header = new MaterialHeader(this);
        // The header is registered to receive the pull's state changes and is also installed as
        // the visible header view.
        findPullRefreshHeader.addPtrUIHandler(header);
        findPullRefreshHeader.setHeaderView(header);

        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        logsAdapter = new LogsAdapter(R.layout.item_logs);
        logsAdapter.setEmptyView(empty);
        logsAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(logsAdapter);

        logsAdapter.setOnLoadMoreListener(this);
        logsAdapter.setEnableLoadMore(true);

        et_select.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(et_select);
                    search();
                    return true;
                }
                return false;
            }
        });
        // First load: page 1, no filter, and isLoadMore false so the result replaces the empty
        // list.
        request(billCodeLike);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogData.DataBean bean = (LogData.DataBean) adapter.getItem(position);
        //若日志状态为“处理完成”且该数据的“错误条目”大于0时才可查看日志数据，否则提示“只可查看处理失败且失败条数不为零的数据”
        if ("处理完成".equals(bean.getDealStatus()) && Integer.valueOf(bean.getErrorLines()) > 0) {
            // The id is posted before the detail screen starts; LogDetailActivity reads it back
            // from operateType in getEventBean.
            postEventBus(new EventBean(bean.getId()));
            startActivity(new Intent(this, LogDetailActivity.class));
        } else {
            showShortToast("只可查看处理失败且失败条数不为零的数据");
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                hideKeyboard(et_select);
                search();
                break;
        }
    }

    /**
     * The searched text stays the filter of later pages; the list starts again from its first page.
     */
    private void search() {
        billCodeLike = et_select.getText().toString().trim();
        page = 1;
        isLoadMore = false;
        request(billCodeLike);
    }

    private void request(String billCodeLike) {
        // Page and limit come from the fields, so callers must set page before calling.
        uploadLog(billCodeLike, page, limit);
    }

    @Override
    protected void getEventBean(EventBean bean) {

    }

    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        // Page grows before the call: after the first page, successive load-mores ask for 2, then
        // 3.
        page++;
        request(billCodeLike);
    }


    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        et_select.setText("");
        // A refresh clears the search box and its filter and switches back to replacing the list.
        billCodeLike = "";
        page = 1;
        isLoadMore = false;
        request(billCodeLike);
    }

    /**
     * The parameters shadow the fields of the same names; only billCodeLike, page and limit travel
     * with the request, while the callback reads isLoadMore from the field.
     */
    public void uploadLog(String billCodeLike, int page, int limit) {
        addDisposable(MainDataManager.getInstance(mDataManager).uploadLog(new
                ErrorDisposableObserver<LogData>() {


                    @Override
                    public void onNext(LogData logData) {
                        // A null list leaves the items unchanged and only stops the refresh
                        // header or the load-more footer that started the request.
                        if (logData.getData() != null) {
                            if (isLoadMore) {
                                logsAdapter.addData(logData.getData());
                                logsAdapter.loadMoreComplete();
                            } else {
                                findPullRefreshHeader.refreshComplete();
                                logsAdapter.setNewData(logData.getData());
                            }
                            // If getItemCount returns 40 against a count of 45, load-more stays
                            // enabled; once it returns 45 or more, load-more is disabled.
                            if (logsAdapter.getItemCount() < logData.getCount()) {
                                logsAdapter.setEnableLoadMore(true);
                            } else {
                                logsAdapter.setEnableLoadMore(false);
                            }
                        } else if (isLoadMore) {
                            logsAdapter.loadMoreComplete();
                        } else {
                            findPullRefreshHeader.refreshComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request ends a refresh as well.
                        findPullRefreshHeader.refreshComplete();
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onComplete() {
                    }
                }, billCodeLike, page, limit));
    }
}
