/*
 * Shows a shop's name, address, business hours and contact phone, read from the Serializable
 * "shop" extra; the back icon closes the screen.
 */
package com.lorritra.bsfCoatDealer.composition.prevent;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.entities.ShopListData;
import com.lorritra.common.base.BaseActivity;
import com.lorritra.common.model.Entity.EventBean;

public class ShopDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_link)
    TextView tv_link;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @Override
    protected void getEventBean(EventBean event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        // Views are bound before initWeiget fills them.
        unbinder= ButterKnife.bind(this);
        initWeiget();
    }

    private void initWeiget() {
        // ShopListActivity puts the selected row's DataBean under "shop", and this cast expects
        // that type.
        ShopListData.DataBean shop= (ShopListData.DataBean) getIntent().getSerializableExtra("shop");
        // The title and each line's label are fixed Chinese text placed before the shop's field.
        tv_title.setText("门店详情");
        tv_shop_name.setText(shop.getCompanyName());
        tv_address.setText("当前地址: "+shop.getAddress());
        tv_time.setText("营业时间: "+shop.getBusinessHours());
        tv_link.setText("联系电话: "+shop.getContactMobile());

    }

    /**
     * Only the back icon is routed here.
     */
    @OnClick({R.id.iv_back})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
