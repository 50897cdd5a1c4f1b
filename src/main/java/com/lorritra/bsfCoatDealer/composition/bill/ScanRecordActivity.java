/*
 * Shows the current user's locally stored scan records for one bill type, optionally narrowed to
 * one bill, and lets the user select rows and delete them. init queries the greenDAO store once
 * into idCodeBeans, and the adapter holds that same list. Selection flags set by the select-all
 * checkbox, by row taps or by a scanned code are therefore seen by both the list and
 * getSelectCount. showAlert copies the selected rows into idCodeBeanList_delete and, on
 * confirmation, removes them from the database and from the in-memory list. The two batch-delete
 * helpers send non-placeholder barcodes to the server first and delete locally only on a success
 * code.
 */
package com.lorritra.bsfCoatDealer.composition.bill;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.zxing.activity.NewCaptureActivity;
import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.composition.bill.adapter.RecordAdapter;
import com.lorritra.bsfCoatDealer.data.Constant;
import com.lorritra.bsfCoatDealer.entities.BaseBean;
import com.lorritra.bsfCoatDealer.rxjava.ErrorDisposableObserver;
import com.lorritra.common.base.BaseActivity;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.dialog.MyDialog;
import com.lorritra.common.model.Entity.EventBean;
import com.lorritra.common.model.Entity.IdCodeBean;
import com.lorritra.common.model.dao.greendao.IdCodeBeanDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史扫码记录
 */
public class ScanRecordActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener{

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_select_count)
    TextView tv_select_count;

    @BindView(R.id.iv_scan)
    ImageView iv_scan;

    @BindView(R.id.et_idcode)
    EditText et_idcode;

    //单据id
    String billId;
    //单据类型
    String billType;
    //操作类型
    String operateType;

    RecordAdapter adapter;

    /**
     * Rows loaded by init; the same list instance is handed to the adapter, so a position from the
     * adapter indexes straight into it.
     */
    List<IdCodeBean> idCodeBeans;
    /**
     * Filled by showAlert with the selected rows; kept as a field because the dialog callback and
     * both delete helpers read it after showAlert has returned.
     */
    List<IdCodeBean> idCodeBeanList_delete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_record);
        unbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    protected void getEventBean(EventBean eventBean) {
        // Any event other than a scan result carries the bill context; init reads billId and
        // billType, so they narrow the query only if they were set before init runs.
        if(eventBean.getId() != Constant.EVENTID_SCAN_BACK) {
            billId = eventBean.getBillId();
            billType = eventBean.getMsg();
            operateType = eventBean.getOperateType();
        } else {
            // Scan result: every row whose barcode equals the scanned text is selected and none is
            // deselected, so two rows with barcode A both become selected and the count rises by
            // two.
            String idcode = eventBean.getMsg();
            et_idcode.setText(idcode);
            boolean isFound = false;
            for(IdCodeBean bean : idCodeBeans) {
                if(idcode.equals(bean.getBarcode())) {
                    isFound = true;
                    bean.setSelect(true);
                }
            }
            // An unmatched code still fills the input box but changes no selection and skips the
            // refresh.
            if(!isFound) {
                showShortToast("条码不存在");
            } else {
                tv_select_count.setText("选择" + getSelectCount() + "条");
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void init() {
        tv_title.setText("扫码记录");
        if(TextUtils.isEmpty(billId)) {
            // Without a bill id, every row with IsInput "0" for this user and bill type is listed;
            // with one, the list is narrowed to that bill as well.
            idCodeBeans = mDataManager.getDaoSession().getIdCodeBeanDao().queryBuilder().where(IdCodeBeanDao.Properties.IsInput.eq("0"), IdCodeBeanDao.Properties.UserName.eq(mDataManager.getUsername()), IdCodeBeanDao.Properties.BillType.eq(billType)).build().list();
        } else {
            idCodeBeans = mDataManager.getDaoSession().getIdCodeBeanDao().queryBuilder().where(IdCodeBeanDao.Properties.IsInput.eq("0"), IdCodeBeanDao.Properties.UserName.eq(mDataManager.getUsername()), IdCodeBeanDao.Properties.BillId.eq(billId), IdCodeBeanDao.Properties.BillType.eq(billType)).build().list();
        }
        // Clearing the session's entity cache means a later query builds fresh objects, so the
        // instances in idCodeBeans are not the ones it would return.
        mDataManager.getDaoSession().clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new RecordAdapter(R.layout.item_scan_record);
        adapter.setNewData(idCodeBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @OnCheckedChanged(R.id.checkBox)
    void onCheckChange(CompoundButton buttonView,boolean isChecked) {
        // Select-all overwrites every row's flag with the checkbox state, discarding choices made
        // by taps or scans.
        for(IdCodeBean bean : idCodeBeans) {
            bean.setSelect(isChecked);
        }
        tv_select_count.setText("选择" + getSelectCount() + "条");
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Toggles only the tapped row, then refreshes the list and the count label.
        idCodeBeans.get(position).setSelect(!idCodeBeans.get(position).isSelect());
        adapter.notifyDataSetChanged();
        tv_select_count.setText("选择" + getSelectCount() + "条");
        return false;
    }

    private int getSelectCount() {
        // Counts by a full pass over the list; it runs after every selection change to refresh the
        // label "选择N条".
        int count = 0;
        for(IdCodeBean bean : idCodeBeans) {
            if(bean.isSelect()) {
                count ++;
            }
        }
        return count;
    }

    @OnClick({R.id.iv_back, R.id.iv_scan, R.id.btn_delete})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.iv_scan: {
                // Before the scanner opens, an event with EVENTID_SCAN_DELETE and scan type "1" is
                // posted; a scanned code is handled in getEventBean when it arrives as
                // EVENTID_SCAN_BACK.
                eventBusBean.setId(Constant.EVENTID_SCAN_DELETE);
                eventBusBean.setScanType("1");
                postEventBus(eventBusBean);
                startActivity(new Intent(this, NewCaptureActivity.class));
                break;
            }
            case R.id.btn_delete: {
                showAlert();
                break;
            }
        }
    }

    private void showAlert() {
        idCodeBeanList_delete = new ArrayList<>();
        for(IdCodeBean bean : idCodeBeans) {
            if(bean.isSelect()) {
                idCodeBeanList_delete.add(bean);
            }
        }
        // With nothing selected, only a toast is shown and no dialog opens.
        if(idCodeBeanList_delete.size() == 0) {
            showShortToast("请选择要删除的条码");
            return;
        }

        DialogInterface.OnClickListener positiver = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirm deletes the selected rows from the database in one transaction, clears
                // the session cache, drops them from the shown list and recounts the selection.
                showShortToast("删除成功");
                mDataManager.getDaoSession().getIdCodeBeanDao().deleteInTx(idCodeBeanList_delete);
                mDataManager.getDaoSession().clear();
                idCodeBeans.removeAll(idCodeBeanList_delete);
                adapter.setNewData(idCodeBeans);
                tv_select_count.setText("选择" + getSelectCount() + "条");
            }
        };
        DialogInterface.OnClickListener negative = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };

        String message = getStringById(R.string.alertdialog_deletemessage);
        // Every "#" in the template becomes the selection size, so with three rows selected the
        // message reads "3" in each place.
        message = message.replace("#", String.valueOf(idCodeBeanList_delete.size()));
        MyDialog.showAlertDialog(this,
                getStringById(R.string.alertdialog_deletetitle),
                message,
                getStringById(R.string.alertdialog_uploadconfirm),
                getStringById(R.string.alertdialog_uploadcancel),
                positiver, negative);
    }

    /**
     * 删除单据下的二维码，"无二维码管理"的条码不提交后台，只删除本地记录
     */
    private void deleteBtachBarCode(String orderId,List<IdCodeBean> barcodeList) {
        // Rows whose barcode is the placeholder "无二维码管理" stay out of the request, so [A, 无二维码管理]
        // sends only [A].
        List<String> deleteList = new ArrayList<>();
        for(IdCodeBean idcode : barcodeList) {
            if(!"无二维码管理".equals(idcode.getBarcode())) {
                deleteList.add(idcode.getBarcode());
            }
        }
        // If only placeholders were given, nothing is sent and the same local removal as in
        // showAlert runs at once; the rows removed are those in idCodeBeanList_delete, filled by
        // showAlert.
        if(deleteList.size() == 0) {
            showShortToast("删除成功");
            mDataManager.getDaoSession().getIdCodeBeanDao().deleteInTx(idCodeBeanList_delete);
            mDataManager.getDaoSession().clear();
            idCodeBeans.removeAll(idCodeBeanList_delete);
            adapter.setNewData(idCodeBeans);
            tv_select_count.setText("选择" + getSelectCount() + "条");
            return;
        }
        addDisposable(MainDataManager.getInstance(mDataManager).deleteBtachBarCode(new ErrorDisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Local rows are removed only when the server answers STATE_RIGHT; any other code
                // shows the server message and leaves database and list unchanged.
                if(baseBean.getCode() == Constant.STATE_RIGHT) {
                    showShortToast("删除成功");
                    mDataManager.getDaoSession().getIdCodeBeanDao().deleteInTx(idCodeBeanList_delete);
                    mDataManager.getDaoSession().clear();
                    idCodeBeans.removeAll(idCodeBeanList_delete);
                    adapter.setNewData(idCodeBeans);
                    tv_select_count.setText("选择" + getSelectCount() + "条");
                } else {
                    showShortToast(baseBean.getMessage());
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                // The progress dialog appears when the request is subscribed and is hidden in
                // onComplete.
                showProgressDialog();
            }

            @Override
            public void onComplete() {
                hiddenProgressDialog();
            }
        },orderId,deleteList));
    }

    /**
     * 删除无单入库二维码，"无二维码管理"的条码不提交后台，只删除本地记录
     */
    private void deleteNoBillBarCode(String barCodeIds,List<IdCodeBean> barcodeList) {
        // Same placeholder filtering as deleteBtachBarCode, for rows stored without a bill.
        List<String> deleteList = new ArrayList<>();
        for(IdCodeBean idcode : barcodeList) {
            if(!"无二维码管理".equals(idcode.getBarcode())) {
                deleteList.add(idcode.getBarcode());
            }
        }
        if(deleteList.size() == 0) {
            showShortToast("删除成功");
            mDataManager.getDaoSession().getIdCodeBeanDao().deleteInTx(idCodeBeanList_delete);
            mDataManager.getDaoSession().clear();
            idCodeBeans.removeAll(idCodeBeanList_delete);
            adapter.setNewData(idCodeBeans);
            tv_select_count.setText("选择" + getSelectCount() + "条");
            return;
        }

        // barCodeIds is passed as the first request argument, followed by the filtered barcodes.
        addDisposable(MainDataManager.getInstance(mDataManager).deleteNoBillBarCode(new ErrorDisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // As in deleteBtachBarCode, a success code is the only case that removes rows
                // locally.
                if(baseBean.getCode() == Constant.STATE_RIGHT) {
                    showShortToast("删除成功");
                    mDataManager.getDaoSession().getIdCodeBeanDao().deleteInTx(idCodeBeanList_delete);
                    mDataManager.getDaoSession().clear();
                    idCodeBeans.removeAll(idCodeBeanList_delete);
                    adapter.setNewData(idCodeBeans);
                    tv_select_count.setText("选择" + getSelectCount() + "条");
                } else {
                    showShortToast(baseBean.getMessage());
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onComplete() {
                hiddenProgressDialog();
            }
        },barCodeIds,deleteList));
    }
}
