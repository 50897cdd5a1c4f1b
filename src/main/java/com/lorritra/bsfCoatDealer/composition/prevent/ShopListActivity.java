/*
 * Lists shops page by page for the city passed in, with pull-to-refresh and load-more. Refresh and
 * load-more only adjust page and isLoadMore and call request. The response handler reads those
 * same fields to choose between replacing and appending rows and to stop the matching spinner.
 * Tapping a row returns that shop to the caller with RESULT_OK and closes; tapping a child view in
 * a row opens its details instead.
 */
package com.lorritra.bsfCoatDealer.composition.prevent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.composition.prevent.adapter.ShopListAdapter;
import com.lorritra.bsfCoatDealer.entities.ShopListData;
import com.lorritra.bsfCoatDealer.rxjava.ErrorDisposableObserver;
import com.lorritra.common.base.BaseActivity;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.model.Entity.EventBean;
import com.lorritra.common.widget.pulltorefresh.PtrFrameLayout;
import com.lorritra.common.widget.pulltorefresh.PtrHandler;
import com.lorritra.common.widget.pulltorefresh.header.MaterialHeader;

public class ShopListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener ,PtrHandler, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.find_pull_refresh_header)
    PtrFrameLayout findPullRefreshHeader;
    ShopListAdapter shopListAdapter;
    private String city;
    /**
     * True while the pending request came from load-more; it makes the response append rather than
     * replace.
     */
    boolean isLoadMore=false;
    /**
     * Page numbers start at 1; limit is the page size and also the test for a last page.
     */
    int page=1;
    int limit=10;
    @Override
    protected void getEventBean(EventBean event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        unbinder= ButterKnife.bind(this);
        initWeiget();
    }

    private void initWeiget() {
        // May be null; it is then shown as blank and sent as the provinceId argument of shopList.
        city=getIntent().getStringExtra("city");
        tv_title.setText("门店选择");
        tv_location.setText(TextUtils.isEmpty(city)?"":city);
        // Inflated without a parent, so full-size layout params are set by hand.
        View emptyView=getLayoutInflater().inflate(R.layout.layout_cart_empty,null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Pull-down calls onRefreshBegin; the MaterialHeader is both the drawn header and a
        // registered UI handler that follows the pull.
        findPullRefreshHeader.setPtrHandler(this);
        findPullRefreshHeader.setPullToRefresh(true);
        MaterialHeader materialHeader=new MaterialHeader(this);
        findPullRefreshHeader.addPtrUIHandler(materialHeader);
        findPullRefreshHeader.setHeaderView(materialHeader);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        shopListAdapter=new ShopListAdapter(R.layout.layout_select_shop);
        shopListAdapter.setEmptyView(emptyView);
        shopListAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(shopListAdapter);
        shopListAdapter.setOnLoadMoreListener(this);
        shopListAdapter.setEnableLoadMore(true);
        shopListAdapter.setOnItemChildClickListener(this);
        // First load: page 1 with isLoadMore false, so the result replaces the empty list.
        request();

    }

    @OnClick({R.id.iv_back})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 列表加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadMore=true;
        // The page advances before the request, for example from 1 to 2 after the first page.
        page++;
        request();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Refresh goes back to the first page and clears the flag, so the response replaces the whole list.
        page=1;
        isLoadMore=false;
        request();
    }

    /**
     *  总请求
     */
    private void request(){


        shopList(city,page,limit);
    }

    /**
     * 获取门店列表
     */
    private void shopList(String provinceId, int page,int limit) {
        // The subscription goes to addDisposable; city, page and limit are passed after the
        // observer.
        addDisposable( MainDataManager.getInstance(mDataManager).shopList(new ErrorDisposableObserver<ShopListData>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(ShopListData shopListData) {
                // A response with null data leaves the list unchanged and only stops the pull
                // header or the load-more footer that started the request.
                if (shopListData.getData()!=null){
                    if (isLoadMore){
                        shopListAdapter.addData(shopListData.getData());
                        shopListAdapter.loadMoreComplete();
                    }else {
                        findPullRefreshHeader.refreshComplete();
                        shopListAdapter.setNewData(shopListData.getData());
                    }
                    // Fewer rows than limit marks the last page. With limit 10, 7 rows turn
                    // load-more off, while exactly 10 keep it on, so the next page may come back
                    // empty and turn it off then.
                    if (limit>shopListData.getData().size()){
                        shopListAdapter.setEnableLoadMore(false);
                    }else {
                        shopListAdapter.setEnableLoadMore(true);
                    }
                } else if (isLoadMore) {
                    shopListAdapter.loadMoreComplete();
                } else {
                    findPullRefreshHeader.refreshComplete();
                }
            }
        },provinceId,page,limit));
    }


    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is cast to DataBean and passed as the "shop" extra that ShopDetailActivity
        // reads.
        ShopListData.DataBean dataBean= (ShopListData.DataBean) adapter.getItem(position);
        startActivity(new Intent(this,ShopDetailActivity.class).putExtra("shop",dataBean));
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopListData.DataBean dataBean= (ShopListData.DataBean) adapter.getItem(position);
        // PreventActivity reads the "shop" extra from this result intent.
        setResult(RESULT_OK,new Intent(this,ShopDetailActivity.class).putExtra("shop",dataBean));
        finish();
    }
}
