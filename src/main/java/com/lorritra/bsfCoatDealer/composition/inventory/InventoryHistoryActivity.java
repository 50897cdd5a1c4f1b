/*
 * Shows inventory bill history as three swipeable tabs: all, not yet counted, and counted. Each
 * tab is backed by an InventoryHistoryFragment built with argument "0", "1" or "2", in that order.
 * onCreate binds the views and then sets up the title, pages and search box. A search, from either
 * the keyboard action or the search button, posts the current page index and the trimmed query on
 * the EventBus, so only the fragment at that position reloads. The scan button posts a scan event
 * from the base class's event bean, then opens the capture screen.
 */
package com.lorritra.bsfCoatDealer.composition.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.zxing.activity.NewCaptureActivity;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.data.Constant;
import com.lorritra.common.base.BaseActivity;
import com.lorritra.common.model.Entity.EventBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 盘点历史
 */
public class InventoryHistoryActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_select)
    EditText et_select;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.iv_scan_bill)
    ImageView iv_scan_bill;

    /**
     * Tab titles are read by position, so their order must match the order in which initWidget
     * adds the fragments.
     */
    private String[] mTitles = {"全部",  "未盘点","已盘点"};
    private ArrayList<Fragment> mFagments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_history);
        // Binding must come before initWidget, which writes to the bound views.
        unbinder = ButterKnife.bind(this);
        initWidget();

    }

    private void initWidget() {
        tv_title.setText("盘点历史");
        // Each argument equals the page position the fragment lands on, which lets the fragment's
        // onGetEvent match the index posted by a search.
        mFagments.add(InventoryHistoryFragment.newInstance("0",null));
        mFagments.add(InventoryHistoryFragment.newInstance("1",null));
        mFagments.add(InventoryHistoryFragment.newInstance("2",null));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager);
        // With three pages, a limit of two keeps every page's view alive whichever page is shown.
        viewPager.setOffscreenPageLimit(2);
        // The screen opens on position 1, the not-yet-counted tab.
        viewPager.setCurrentItem(1);
        et_select.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是“搜索”键
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    hideKeyboard(et_select);
                    EventBus.getDefault().post(new EventBean(viewPager.getCurrentItem(),et_select.getText().toString().trim()));
                    return true;
                }
                return false;
            }
        });


    }

    /**
     * The empty override means this screen takes no data from the base class's event delivery.
     */
    @Override
    protected void getEventBean(EventBean eventBean) {

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFagments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFagments.get(position);
        }
    }

    @OnClick({R.id.iv_back,R.id.et_select,R.id.tv_search,R.id.iv_scan_bill})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_select:
                et_select.setCursorVisible(true);
                break;
            case R.id.tv_search:
                // This posts the same event as the keyboard search action, so the button and the
                // search key behave alike.
                EventBus.getDefault().post(new EventBean(viewPager.getCurrentItem(),et_select.getText().toString().trim()));
                break;

            case R.id.iv_scan_bill:
                // eventBusBean belongs to BaseActivity; it is tagged and posted before the capture
                // screen is started.
                eventBusBean.setScanType("1");
                eventBusBean.setId(Constant.EVENTID_INVENTORY_HISTORY);
                postEventBus(eventBusBean);
                startActivity(new Intent(this, NewCaptureActivity.class));
                break;
        }
    }
}
