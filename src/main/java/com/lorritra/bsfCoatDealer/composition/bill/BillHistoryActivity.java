/*
 * Shows inbound bill history as three swipeable tabs, each a BillHistoryFragment built with filter
 * "0", "1" or "2" and titled from mTitles in the same order. A search from the keyboard's search
 * action or the search button is posted to EventBus as an EventBean carrying the current tab index
 * and the trimmed query text, so the receiver can tell which tab asked. The bill-scan icon posts a
 * sticky EVENTID_BILL_HISTORY bean with scan type "1" and opens the camera screen. This activity
 * ignores incoming events.
 */
package com.lorritra.bsfCoatDealer.composition.bill;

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
 * 入库历史单据
 */
public class BillHistoryActivity extends BaseActivity {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_select)
    EditText et_select;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.iv_scan_bill)
    ImageView iv_scan_bill;
    private MyPagerAdapter mAdapter;
    /**
     * Titles pair with mFagments by index, so both must keep the same length or getPageTitle runs
     * past the end of the array.
     */
    private String[] mTitles = {"全部", "未入库", "已入库"};
    private ArrayList<Fragment> mFagments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_history);
        unbinder = ButterKnife.bind(this);
        initWidget();
    }

    @Override
    protected void getEventBean(EventBean eventBean) {

    }

    private void initWidget() {
        tv_title.setText("产品入库");
        mFagments.add(BillHistoryFragment.newInstance("0", null));
        mFagments.add(BillHistoryFragment.newInstance("1", null));
        mFagments.add(BillHistoryFragment.newInstance("2", null));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager);
        // With three pages, a limit of 2 keeps every page alive from any tab.
        viewPager.setOffscreenPageLimit(2);
        // Opens on index 1, the 未入库 tab.
        viewPager.setCurrentItem(1);
        et_select.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other editor action returns false and
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    /*隐藏软键盘*/
                    hideKeyboard(et_select);
                    // An empty field posts an empty string rather than being skipped.
                    EventBus.getDefault().post(new EventBean(viewPager.getCurrentItem(), et_select.getText().toString().trim()));
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_scan_bill, R.id.et_select, R.id.iv_back, R.id.tv_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Clicking the field turns the cursor on.
            case R.id.et_select:
                et_select.setCursorVisible(true);
                break;
            case R.id.tv_search:
                EventBus.getDefault().post(new EventBean(viewPager.getCurrentItem(), et_select.getText().toString().trim()));
                break;
            case R.id.iv_scan_bill://扫描单据号
                eventBusBean.setId(Constant.EVENTID_BILL_HISTORY);
                eventBusBean.setScanType("1");
                // Sticky so the camera screen, started right after, can still read the bean.
                EventBus.getDefault().postSticky(eventBusBean);
                startActivity(new Intent(BillHistoryActivity.this, NewCaptureActivity.class));
                break;
        }
    }

    /**
     * Serves the fixed, prebuilt fragment list; getItem returns those instances instead of
     * creating new ones.
     */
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
}
