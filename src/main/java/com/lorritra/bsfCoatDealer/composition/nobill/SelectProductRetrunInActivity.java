/*
 * Shows the product pick list for returns, always requesting type "2" products ten per page, with
 * pull-to-refresh and load-more. Filtering happens on the server: the search button stores the
 * trimmed text in key, restarts at page 1 and sends key with every request. Loaded rows are
 * appended to both dataBeans and dataBeans_select, which hold the same beans, and the adapter is
 * given dataBeans_select. Tapping a row flips its selected flag, and confirm posts the selected
 * rows as an event and closes the screen.
 */
package com.lorritra.bsfCoatDealer.composition.nobill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.data.Constant;
import com.lorritra.bsfCoatDealer.entities.DeliverProductData;
import com.lorritra.bsfCoatDealer.rxjava.ErrorDisposableObserver;
import com.lorritra.common.base.BaseActivity;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.base.baseadapter.BaseViewHolder;
import com.lorritra.common.model.Entity.EventBean;
import com.lorritra.common.widget.pulltorefresh.PtrFrameLayout;
import com.lorritra.common.widget.pulltorefresh.PtrHandler;
import com.lorritra.common.widget.pulltorefresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class SelectProductRetrunInActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, PtrHandler, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * page is 1-based and is advanced before each load-more request; isLoadMore tells onNext which
     * spinner to stop.
     */
    boolean isLoadMore = false;
    int page = 1;
    int limit = 10;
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
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.find_pull_refresh_header)
    PtrFrameLayout findPullRefreshHeader;
    ProductAdapter productAdapter;
    List<DeliverProductData.DataBean> dataBeans = new ArrayList<DeliverProductData.DataBean>();
    List<DeliverProductData.DataBean> dataBeans_select = new ArrayList<DeliverProductData.DataBean>();
    String operateType;
    /**
     * Search text sent with each request; set only by the search button and cleared by a refresh.
     */
    String key = "";
    /**
     * Fixed at "2"; the adapter hides the batch row for this type.
     */
    String type = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product_retrun_in);
        unbinder = ButterKnife.bind(this);
        initWidget();
    }

    private void initWidget() {


        operateType = getIntent().getStringExtra("type");

        tv_title.setText("添加产品");
        findPullRefreshHeader.setPtrHandler(this);
        findPullRefreshHeader.setPullToRefresh(true);
        MaterialHeader header = new MaterialHeader(this);
        findPullRefreshHeader.addPtrUIHandler(header);
        findPullRefreshHeader.setHeaderView(header);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new ProductAdapter(R.layout.item_select_product);
        productAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(productAdapter);
        productAdapter.setOnLoadMoreListener(this);
        // Load-more starts enabled; onNext turns it off when a page comes back short.
        productAdapter.setEnableLoadMore(true);
        request();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DeliverProductData.DataBean dataBean = (DeliverProductData.DataBean) adapter.getItem(position);
        // Selection is stored on the bean itself, so it lasts until a search or refresh empties
        // the lists and drops the loaded rows with their flags.
        dataBean.setSelect(!dataBean.isSelect());
        productAdapter.notifyDataSetChanged();
    }

    @OnClick({ R.id.tv_search,R.id.iv_back,R.id.tv_confirm})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_confirm:
                confirm();
                break;

            case R.id.tv_search:
                // A search restarts paging: the lists are emptied and redrawn before the request
                // so old rows are not shown under the new key, then page 1 is requested with that
                // key.
                key = et_select.getText().toString().trim();
                page = 1;
                dataBeans.clear();
                dataBeans_select.clear();
                productAdapter.notifyDataSetChanged();
                request();
                hideKeyboard(et_select);
                break;
        }
    }

    /**
     * Sends only rows flagged as selected; with none, a prompt is shown and the screen stays open.
     */
    private void confirm() {
        List<DeliverProductData.DataBean> dataBeanList = new ArrayList<DeliverProductData.DataBean>();
        for (DeliverProductData.DataBean dataBean : dataBeans_select) {
            if (dataBean.isSelect()) {
                dataBeanList.add(dataBean);
            }
        }
        if (dataBeanList.size() == 0) {
            showShortToast("请选择产品");
            return;
        }

        eventBusBean.setObject(dataBeanList);
        eventBusBean.setId(Constant.EVENTID_SELECT_PRODUCT);
        postEventBus(eventBusBean);
        finish();

    }

    private void request() {
        deliveryProduct(type, page, limit);
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        page++;
        request();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        dataBeans.clear();
        dataBeans_select.clear();
        productAdapter.notifyDataSetChanged();
        // A pull also clears the search text and key, so the reload starts from unfiltered page 1.
        key="";
        et_select.setText("");
        page = 1;
        isLoadMore = false;
        request();
    }

    /**
     * 获取配送产品列表
     */
    public void deliveryProduct(String type, int page, int limit) {
        // key is sent as the last argument, so every page, load-more pages included, stays within
        // the current search.
        addDisposable(MainDataManager.getInstance(mDataManager).deliveryProduct(new ErrorDisposableObserver<DeliverProductData>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(DeliverProductData model) {
                if (model.getData() != null) {
                    if (isLoadMore) {
                        //不是初始化加载，而是分页加载
                        productAdapter.loadMoreComplete();
                    } else {
                        //初始化加载
                        findPullRefreshHeader.refreshComplete();
                    }
                    dataBeans.addAll(model.getData());


                    // Both lists receive the same page, so here they hold the same rows and
                    // nothing is filtered on the device.
                    dataBeans_select.addAll(model.getData());


                    productAdapter.setNewData(dataBeans_select);

                    // dataBeans counts every row since the last search or refresh: with limit 10,
                    // 30 rows after page 3 keep load-more on, while 24 turn it off.
                    if (dataBeans.size() >= page * limit) {
                        productAdapter.setEnableLoadMore(true);
                    } else {
                        productAdapter.setEnableLoadMore(false);
                    }
                } else if (isLoadMore) {
                    // With no data, the matching spinner is still stopped so the list does not
                    // stay in its loading state.
                    productAdapter.loadMoreComplete();
                } else {
                    findPullRefreshHeader.refreshComplete();
                }
            }

            @Override
            public void onComplete() {
            }

        }, type, page, limit,key));
    }

    @Override
    protected void getEventBean(EventBean eventBean) {

    }

    public class ProductAdapter extends BaseQuickAdapter<DeliverProductData.DataBean, BaseViewHolder> {

        public ProductAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeliverProductData.DataBean item, int position) {
            helper.setText(R.id.tv_pro_code, item.getProductCode());
            // type is always "2" in this screen, so the batch row is hidden on every item.
            if (type.equals("2")) {
                helper.setVisible(R.id.linear_batch, false);
            } else {
                helper.setText(R.id.tv_pro_batch, item.getBatch());
            }

            helper.setText(R.id.tv_pro_spec, item.getProductSpec());
            helper.setText(R.id.tv_pro_name, item.getProductName());
            ImageView iv_select = helper.getView(R.id.iv_select);

            if (item.isSelect()) {
                iv_select.setImageResource(R.drawable.icon_selected);
            } else {
                iv_select.setImageResource(R.drawable.icon_unselect);
            }

        }
    }

}
