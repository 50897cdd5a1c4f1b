/*
 * Shows a list of companies, or the warehouses of one company, downloaded from the server, lets
 * the user filter it by typed text, and hands the chosen entry back to the calling activity as
 * result extras. The mode depends on organID: when it is empty the companies are listed, otherwise
 * the warehouses of the company whose ID equals it. organID is set in getEventBean. onCreate binds
 * the views, initWidget picks the title and adapter, and getWarehouse then downloads the data into
 * a master list plus the "_change" lists that the adapters display. The text watcher rebuilds a
 * displayed list from its master list on each edit, and onItemClick returns the tapped entry with
 * RESULT_OK.
 */
package com.lorritra.bsfCoatDealer.composition.nobill;

import android.content.Intent;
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
import com.lorritra.bsfCoatDealer.rxjava.ErrorDisposableObserver;
import com.lorritra.common.base.BaseActivity;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.base.baseadapter.BaseViewHolder;
import com.lorritra.common.model.Entity.EventBean;
import com.lorritra.common.model.Entity.WarehouseBean;
import com.lorritra.common.model.Entity.WarehouseData;

import java.util.ArrayList;
import java.util.List;

public class SelectOrganActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_select)
    EditText et_select;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Company ID that switches the screen to warehouse mode; it is assigned only in getEventBean.
     */
    String organID;
    /**
     * Read from the launching intent's "operateType" extra and used only to choose warehouseType.
     */
    String operateType;
    OrganAdapter organAdapter;
    WarehouseAdapter warehouseAdapter;
    /**
     * Sent to warehouseDownLoad; it is "3" unless operateType equals Constant.OPERATE_RETURN_OUT,
     * in which case it is "1".
     */
    String warehouseType = "3";
    /**
     * The "_change" lists are what the adapters display; the plain lists hold the full download
     * (companies) or the matched company's warehouses, and the filtered lists are built from them.
     */
    private List<WarehouseBean> selectOrganBeans_change = new ArrayList<>();
    private List<WarehouseBean> selectOrganBeans = new ArrayList<>();
    private List<WarehouseBean.WarehouseListBean> selectWarehouseBeans_change = new ArrayList<>();
    private List<WarehouseBean.WarehouseListBean> selectWarehouseBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_organ);
        // The Unbinder is stored in the unbinder field, which this class inherits.
        unbinder = ButterKnife.bind(this);
        initWidget();
        // The download starts after initWidget, so the adapter that onNext fills already exists;
        // "visit" is passed as the operate argument together with warehouseType.
        getWarehouse("visit");
    }

    @OnClick({R.id.iv_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initWidget() {
        operateType = getIntent().getStringExtra("operateType");
        // The isEmpty check runs first so that a missing extra never reaches equals on a null
        // string.
        if (!TextUtils.isEmpty(operateType) && operateType.equals(Constant.OPERATE_RETURN_OUT)) {
            warehouseType = "1";
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Without an organ ID the organs are listed, otherwise the warehouses of that organ
        if (TextUtils.isEmpty(organID)) {
            tv_title.setText("选择机构");
            organAdapter = new OrganAdapter(R.layout.item_select_organ);
            recyclerView.setAdapter(organAdapter);
            organAdapter.setOnItemClickListener(this);
        } else {
            tv_title.setText("选择仓库");
            warehouseAdapter = new WarehouseAdapter(R.layout.item_select_organ);
            recyclerView.setAdapter(warehouseAdapter);
            warehouseAdapter.setOnItemClickListener(this);
        }
        et_select.addTextChangedListener(new MyTextWater());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        if (TextUtils.isEmpty(organID)) {
            // The cast matches the adapter chosen in initWidget, because both branches depend on
            // organID being empty.
            WarehouseBean organBean = (WarehouseBean) adapter.getItem(position);
            intent.putExtra("dealer", organBean.getCompanyName());
            intent.putExtra("dealerId", organBean.getCompanyId());
            intent.putExtra("dealerCode", organBean.getCompanyCode());
            // Warehouse extras are added only when the company has exactly one warehouse. For a
            // company with two warehouses, the caller gets only dealer, dealerId and dealerCode.
            if (organBean.getWarehouseList().size() == 1) {
                intent.putExtra("warehouse", organBean.getWarehouseList().get(0).getWarehouseName());
                intent.putExtra("warehouseId", organBean.getWarehouseList().get(0).getWarehouseId());
                intent.putExtra("warehouseCode", organBean.getWarehouseList().get(0).getWarehouseCode());
            }
        } else {
            WarehouseBean.WarehouseListBean warehouseListBean = (WarehouseBean.WarehouseListBean) adapter.getItem(position);
            // In warehouse mode the warehouse's name, ID and code go under the dealer keys, so the
            // caller reads the same keys in both modes.
            intent.putExtra("dealer", warehouseListBean.getWarehouseName());
            intent.putExtra("dealerId", warehouseListBean.getWarehouseId());
            intent.putExtra("dealerCode", warehouseListBean.getWarehouseCode());
        }
        // The caller gets this intent through its activity result, and finishing closes the
        // picker.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void getEventBean(EventBean bean) {
        // Casts the event payload to String; a payload of any other type throws
        // ClassCastException.
        organID = (String) bean.getObject();
    }

    private void getWarehouse(String operate) {
        addDisposable(MainDataManager.getInstance(mDataManager)
                .warehouseDownLoad(new ErrorDisposableObserver<WarehouseData>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The progress dialog shown at the start is hidden in onComplete.
                        showProgressDialog();
                    }

                    @Override
                    public void onNext(WarehouseData mWarehouseData) {
                        // An unsuccessful response adds nothing, so the displayed list stays
                        // empty.
                        if (mWarehouseData.isSuccess()) {
                            // The master company list is filled only here, by appending the server
                            // data.
                            selectOrganBeans.addAll(mWarehouseData.getData());
                            if (TextUtils.isEmpty(organID)) {
                                selectOrganBeans_change.addAll(selectOrganBeans);
                                organAdapter.setNewData(selectOrganBeans_change);
                            } else {
                                // In warehouse mode only the matched company's warehouses are
                                // copied into the displayed list.
                                selectWarehouseBeans_change.addAll(getWarehouseBean());
                                warehouseAdapter.setNewData(selectWarehouseBeans_change);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        hiddenProgressDialog();
                    }
                }, operate, warehouseType));
    }

    /**
     * Walks every company and copies the warehouse list of the one whose ID equals organID.
     * Because the list is cleared before each copy, the last match wins, and with no match the
     * list is returned unchanged. organID is non-empty here, so calling equals on it is valid.
     */
    private List<WarehouseBean.WarehouseListBean> getWarehouseBean() {
        for (WarehouseBean bean : selectOrganBeans) {
            if (organID.equals(bean.getCompanyId())) {
                selectWarehouseBeans.clear();
                selectWarehouseBeans.addAll(bean.getWarehouseList());
            }
        }
        return selectWarehouseBeans;
    }

    class OrganAdapter extends BaseQuickAdapter<WarehouseBean, BaseViewHolder> {
        public OrganAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, WarehouseBean item, int positon) {
            // Each row shows the code, a space, then the name; for example, code "A01" and name
            // "North" show as "A01 North".
            helper.setText(R.id.tv_name, item.getCompanyCode() + " " + item.getCompanyName());
        }
    }

    class WarehouseAdapter extends BaseQuickAdapter<WarehouseBean.WarehouseListBean, BaseViewHolder> {
        public WarehouseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, WarehouseBean.WarehouseListBean item, int pos) {
            // Warehouse rows use the same code-space-name format as company rows.
            helper.setText(R.id.tv_name, item.getWarehouseCode() + " " + item.getWarehouseName());
        }
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are empty.
     */
    class MyTextWater implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            selectWarehouseBeans_change.clear();
            // Trimming makes the filter ignore surrounding spaces, so " A0 " still matches code
            // "A01".
            String key = et_select.getText().toString().trim();
            if (TextUtils.isEmpty(organID)) {
                if (key == null) {
                    selectOrganBeans_change.addAll(selectOrganBeans);
                    organAdapter.setNewData(selectOrganBeans_change);
                } else {
                    selectOrganBeans_change.clear();
                    // Rebuilds the displayed company list by case-sensitive substring match on
                    // name or code. An empty key matches every entry because contains("") is true,
                    // so clearing the field shows the full list again.
                    for (int i = 0; i < selectOrganBeans.size(); i++) {
                        if (selectOrganBeans.get(i).getCompanyName().contains(key) || selectOrganBeans.get(i).getCompanyCode().contains(key)) {
                            selectOrganBeans_change.add(selectOrganBeans.get(i));
                        }
                    }
                    organAdapter.setNewData(selectOrganBeans_change);
                }
            } else {
                if (key == null) {
                    selectWarehouseBeans_change.addAll(selectWarehouseBeans);
                    warehouseAdapter.setNewData(selectWarehouseBeans_change);
                } else {
                    selectOrganBeans_change.clear();
                    // Warehouses are filtered the same way, by name or code, from the matched
                    // company's list; an empty key restores all of them.
                    for (int i = 0; i < selectWarehouseBeans.size(); i++) {
                        if (selectWarehouseBeans.get(i).getWarehouseName().contains(key) || selectWarehouseBeans.get(i).getWarehouseCode().contains(key)) {
                            selectWarehouseBeans_change.add(selectWarehouseBeans.get(i));
                        }
                    }
                    warehouseAdapter.setNewData(selectWarehouseBeans_change);
                }
            }
        }
    }


}
