/*
 * Shows the device's location, lets the user pick a shop, and opens either a scan screen or a
 * history web page. On create, the views are bound and a LocationOption is started. Its listener
 * writes latitude and longitude into public static fields, shows province and city, keeps the city
 * and stops the refresh icon's spin. Picking a shop goes through ShopListActivity under request
 * code 1, and the returned shop sets the static shopId and the shop label. The scan button is
 * refused until a fix has filled both coordinates.
 */
package com.lorritra.bsfCoatDealer.composition.prevent;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.google.zxing.activity.NewCaptureActivity;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.common.LocationInfoListener;
import com.lorritra.bsfCoatDealer.common.LocationOption;
import com.lorritra.bsfCoatDealer.composition.WebviewActivity;
import com.lorritra.bsfCoatDealer.data.Constant;
import com.lorritra.bsfCoatDealer.entities.ShopListData;
import com.lorritra.common.base.BaseActivity;
import com.lorritra.common.model.Entity.EventBean;

public class PreventActivity extends BaseActivity {

    @BindView(R.id.iv_refrash)
    ImageView iv_refrash;
    @BindView(R.id.linear_shop)
    LinearLayout linear_shop;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_query_history)
    TextView tv_query_history;
    @BindView(R.id.tv_location_des)
    TextView tv_location_des;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.tv_prevent)
    TextView tv_prevent;
    /**
     * Set on each location fix and sent to ShopListActivity as the "city" extra; it stays null
     * until the first fix arrives.
     */
    String city;
    String address;
    LocationOption locationClient;
    /**
     * Static, so the coordinates outlive this activity and are visible to other classes; each fix
     * stores them as decimal strings via String.valueOf.
     */
    public static String longitude;
    public static String latitude;
    /**
     * Starts empty and changes only when a shop is picked here.
     */
    public static String shopId="";
    @Override
    protected void getEventBean(EventBean event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prevent);
        // Binding must follow setContentView so the views exist, and must come before initWeidget
        // because the location listener writes to bound views.
        unbinder= ButterKnife.bind(this);
        initWeidget();
    }

    @Override
    protected void onDestroy() {
        // A fix still awaited would otherwise reach the views after they are unbound.
        locationClient.stopLocationOption();
        super.onDestroy();
    }

    @OnClick({R.id.iv_refrash,R.id.tv_prevent,R.id.iv_back,R.id.linear_shop,R.id.tv_query_history})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_query_history:
                // The event is posted before the web view starts and is tagged with scan type "1".
                EventBean historyEvent=new EventBean(Constant.EVENTID_MENU,Constant.OPERATE_TRANSREGIONAL_CHECK_HISTORY);
                historyEvent.setScanType("1");
                postEventBus(historyEvent);
                startActivity(new Intent(this,WebviewActivity.class));
                break;
            case R.id.tv_prevent:
                // isEmpty is true for null or empty, so before any fix a toast asks the user to
                // locate the current address and nothing starts.
                if (TextUtils.isEmpty(latitude)||TextUtils.isEmpty(longitude)){
                    showShortToast("请定位当前地址");
                    return;
                }
                EventBean eventBean=new EventBean(Constant.EVENTID_MENU,Constant.OPERATE_TRANSREGIONAL_CHECK_RESULT);
                eventBean.setScanType("1");
                postEventBus(eventBean);
                startActivity(new Intent(this,NewCaptureActivity.class));
                break;
            case R.id.linear_shop:
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(new Intent(this,ShopListActivity.class)
                        .putExtra("city",city),1);
                break;
            case R.id.iv_refrash:
                // Asks for a new fix; the icon spins until the listener clears its animation.
                locationClient.initLocationOption();
                startRotate(iv_refrash);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Leaving the list with back returns RESULT_CANCELED, so shopId and the label stay as they
        // were.
        if (RESULT_OK==resultCode&& requestCode==1){
            ShopListData.DataBean shop= (ShopListData.DataBean) data.getSerializableExtra("shop");
            shopId=shop.getId();
            tv_shop.setText(shop.getCompanyName());
        }
    }

    private void startRotate(ImageView view) {

        // A tap during a spin returns here instead of restarting it; clearAnimation in the
        // listener detaches the animation so the next refresh can spin again.
        if (view.getAnimation() != null && view.getAnimation().hasStarted()) {
            return;
        }
        // The pivot is at half the view's width and height, so it turns about its own centre.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        //匀速旋转
        rotateAnimation.setInterpolator(new LinearInterpolator());
        //一秒钟
        rotateAnimation.setDuration(1000);
        //一直旋转下去
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setFillAfter(false);
        view.startAnimation(rotateAnimation);
    }

    private void initWeidget() {
        locationClient = new LocationOption(getApplicationContext());
        locationClient.setLocationInfoListener(new LocationInfoListener() {
            @Override
            public void getLocationInfo(BDLocation bdLocation) {
                latitude=String.valueOf(bdLocation.getLatitude());
                longitude=String.valueOf(bdLocation.getLongitude());
                 address=bdLocation.getProvince()+" "+bdLocation.getCity();
                tv_location_des.setText(address);
                city=bdLocation.getCity();
                iv_refrash.clearAnimation();
            }
        });
        // The first request runs at create, so a fix arrives without tapping refresh.
        locationClient.initLocationOption();
    }
}
