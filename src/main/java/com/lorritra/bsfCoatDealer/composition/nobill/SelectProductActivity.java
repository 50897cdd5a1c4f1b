/*
 * Shows a pick list of delivery products loaded ten per page from the data manager, with
 * pull-to-refresh, load-more and a search box that filters loaded rows on the device. Each server
 * page is appended to dataBeans, the full set loaded so far, and the rows matching key are
 * appended to dataBeans_select, which is what the adapter is given. Tapping a row flips the
 * selected flag on the bean, and both lists hold the same bean objects, so a choice survives later
 * filtering. Confirm posts the selected rows from the shown list as an event and closes the
 * screen.
 */
package com.lorritra.bsfCoatDealer.composition.nobill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class SelectProductActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, PtrHandler, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * page is 1-based and is advanced before each load-more request; isLoadMore tells onNext which
     * spinner to stop and stays true until a refresh resets it.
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
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.find_pull_refresh_header)
    PtrFrameLayout findPullRefreshHeader;
    ProductAdapter productAdapter;
    /**
     * Every product loaded since the last refresh, in server order; the search box rebuilds the
     * shown list from it.
     */
    List<DeliverProductData.DataBean> dataBeans = new ArrayList<DeliverProductData.DataBean>();
    /**
     * Rows currently shown: all of dataBeans when key is empty, otherwise only those whose code or
     * name contains key.
     */
    List<DeliverProductData.DataBean> dataBeans_select = new ArrayList<DeliverProductData.DataBean>();
    String operateType;
    /**
     * Trimmed search text; empty means no filter.
     */
    String key = "";
    /**
     * Product type sent with each request, "1" by default; the adapter also checks it and hides
     * the batch row for "2".
     */
    String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product);
        unbinder = ButterKnife.bind(this);
        initWidget();
    }

    private void initWidget() {

        operateType = getIntent().getStringExtra("type");
        // Only the return-in operation passed in the "type" extra switches the request to type
        // "2".
        if (Constant.OPERATE_RETURN_IN.equals(operateType)) {
            type = "2";
        }

        tv_title.setText("添加产品");
        // The same MaterialHeader is both the header view and a UI handler, so it draws the pull
        // progress, while this activity's onRefreshBegin does the reload.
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
        // Load-more starts enabled; onNext turns it off once a page comes back short.
        productAdapter.setEnableLoadMore(true);
        // Filtering runs on each edit against rows already loaded and sends no request.
        et_select.addTextChangedListener(new MyWatchText());
        // First load runs with page 1 and isLoadMore false, so onNext ends the refresh header.
        request();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DeliverProductData.DataBean dataBean = (DeliverProductData.DataBean) adapter.getItem(position);
        // The flag lives on the bean, which is the same object in dataBeans and dataBeans_select,
        // so it is kept when the filter text changes.
        dataBean.setSelect(!dataBean.isSelect());
        productAdapter.notifyDataSetChanged();
    }

    @OnClick({ R.id.iv_back,R.id.tv_confirm})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_confirm:
                confirm();
                break;
        }
    }

    /**
     * Collects only rows that are both shown under the current filter and selected, so a selected
     * row hidden by the search text is not sent; with none, a prompt is shown and the screen stays
     * open.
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

        // eventBusBean comes from the base activity; receivers tell this event apart by
        // EVENTID_SELECT_PRODUCT and get the list as its object.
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
        // page is advanced before the request, so the first load-more asks for page 2.
        page++;
        request();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Clears both lists and returns to page 1; key is kept, so the reloaded rows are filtered
        // by the text still in the box.
        dataBeans.clear();
        dataBeans_select.clear();
        productAdapter.notifyDataSetChanged();
        page = 1;
        isLoadMore = false;
        request();
    }

    /**
     * 获取配送产品列表
     */
    public void deliveryProduct(String type, int page, int limit) {
        // This screen always passes an empty search string as the last argument; matching by key
        // is done here in onNext and in MyWatchText.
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

                    // Only the new page is filtered and appended, using the same rule as
                    // MyWatchText: rows with an empty code or name are skipped, and a match is a
                    // case-sensitive substring of code or name.
                    if (TextUtils.isEmpty(key)) {
                        dataBeans_select.addAll(model.getData());

                    } else {
                        for (DeliverProductData.DataBean dataBean : model.getData()) {
                            if (TextUtils.isEmpty(dataBean.getProductCode()) || TextUtils.isEmpty(dataBean.getProductName())) {
                                continue;
                            }
                            if (dataBean.getProductCode().contains(key) || dataBean.getProductName().contains(key)) {
                                dataBeans_select.add(dataBean);
                            }
                        }
                    }


                    productAdapter.setNewData(dataBeans_select);

                    // dataBeans holds every page since the refresh, unfiltered, so a full run of
                    // pages reaches page * limit: with limit 10, 20 rows after page 2 keep
                    // load-more on, while 17 mean the last page was short and turn it off.
                    if (dataBeans.size() >= page * limit) {
                        productAdapter.setEnableLoadMore(true);
                    } else {
                        productAdapter.setEnableLoadMore(false);
                    }
                } else if (isLoadMore) {
                    productAdapter.loadMoreComplete();
                } else {
                    findPullRefreshHeader.refreshComplete();
                }
            }

            @Override
            public void onComplete() {
            }

        }, type, page, limit,""));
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
            // Type "2" hides the batch row; any other type fills in the batch text.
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

    public class MyWatchText implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Rebuilds the shown list from all loaded rows on each edit; blank input such as "  "
            // trims to empty and restores every row.
            key = s.toString().trim();
            dataBeans_select.clear();
            if (TextUtils.isEmpty(key)) {
                dataBeans_select.addAll(dataBeans);
            } else {
                for (DeliverProductData.DataBean dataBean : dataBeans) {
                    if (TextUtils.isEmpty(dataBean.getProductCode()) || TextUtils.isEmpty(dataBean.getProductName())) {
                        continue;
                    }
                    if (dataBean.getProductCode().contains(key) || dataBean.getProductName().contains(key)) {
                        dataBeans_select.add(dataBean);
                    }
                }
            }
            productAdapter.notifyDataSetChanged();
        }

    }
}
