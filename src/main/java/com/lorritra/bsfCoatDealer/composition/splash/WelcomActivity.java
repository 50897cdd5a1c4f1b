/*
 * Hosts the guide screen: a ViewPager of remote images with one indicator dot per page, plus skip
 * and experience buttons that both open the main screen and finish. initImages builds one view per
 * SplashData entry from its image URL, then attaches the pager adapter and this page listener.
 * initDots must run after it, because it counts imageViews. Each page change syncs the dots and
 * the buttons. noWelcode opens the main screen after two seconds with no guide shown.
 */
package com.lorritra.bsfCoatDealer.composition.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.composition.main.MainActivity;
import com.lorritra.bsfCoatDealer.entities.SplashData;
import com.lorritra.common.base.BaseActivity;
import com.lorritra.common.model.Entity.EventBean;

import java.util.ArrayList;
import java.util.List;

public class WelcomActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ArrayList<SimpleDraweeView> imageViews; //滑动的图片集合
    /**
     * Indexed by page position; onPageSelected reads its length, so it must be filled before the
     * first page change.
     */
    private ImageView[] dotViews; //小点的图片集合
    private VpAdapter vpAdapter;
    @BindView(R.id.guide_ViewPager)
    ViewPager vPager;
    @BindView(R.id.tv_skip)
    TextView tv_skip;
    @BindView(R.id.tv_experience)
    TextView tv_experience;
    @BindView(R.id.iv_splash)
    ImageView iv_splash;

    @Override
    protected void getEventBean(EventBean eventBean) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcom);
        unbinder = ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_skip, R.id.tv_experience})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
               goLogin();
                break;
            case R.id.tv_experience:
               goLogin();
                break;
        }
    }

    /**
     * 初始化图片
     */
    private void initImages(List<SplashData.DataBean> mImages) {
        // One params object is shared by every page view.
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        imageViews = new ArrayList<>();
        for (int i = 0; i < mImages.size(); i++) {
            SimpleDraweeView imageView = new SimpleDraweeView(this);
            imageView.setLayoutParams(params);
            imageView.setImageURI(mImages.get(i).getImageUrl());
            imageViews.add(imageView);
        }
        vpAdapter = new VpAdapter(imageViews);
        vPager.setAdapter(vpAdapter);
        // This activity receives the page changes, and they drive the dots and the buttons.
        vPager.setOnPageChangeListener(this);

    }

    /**
     * 初始化小点view
     */
    private void initDots(List<SplashData.DataBean> mImages) {
        LinearLayout dotLayout = findViewById(R.id.dot_Layout);
        // Each dot is 20 by 20 pixels with 10 pixels on either side; these are raw pixel values,
        // not dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
        layoutParams.setMargins(10, 0, 10, 0);

        dotViews = new ImageView[mImages.size()];
        // The loop runs over imageViews while the array was sized from mImages; the counts match
        // only when initImages ran on the same list.
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView dotView = new ImageView(this);
            dotView.setLayoutParams(layoutParams);
            // The first dot starts selected to match the pager's initial page 0.
            if (i == 0) {
                dotView.setSelected(true);
            } else {
                dotView.setSelected(false);
            }
            dotViews[i] = dotView;
            dotLayout.addView(dotView);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example: with three pages, position 2 equals length minus one, so experience shows and
        // skip hides; positions 0 and 1 show skip instead.
        if (position == dotViews.length - 1) {
            tv_experience.setVisibility(View.VISIBLE);
            tv_skip.setVisibility(View.GONE);
        } else {
            tv_experience.setVisibility(View.GONE);
            tv_skip.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < dotViews.length; i++) {
            if (position == i) {
                dotViews[i].setSelected(true);
            } else {
                dotViews[i].setSelected(false);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 无引导页
     */
    private void noWelcode(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(WelcomActivity.this,MainActivity.class));
                finish();
            }
        }, 2000);
    }

    private void goLogin() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

}
