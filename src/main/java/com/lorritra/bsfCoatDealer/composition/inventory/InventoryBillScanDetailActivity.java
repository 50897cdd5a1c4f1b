/*
 * Shows the lines of an inventory-count bill, tallies what has been counted against each line's
 * book quantity, and uploads the result. getEventBean must deliver the bill before the screen is
 * used, because refreshBillData reads billData on every onResume. refreshBillData sums the locally
 * stored IdCodeBean rows for this bill, type and user into each line, and shows total surplus and
 * shortage. Tapping a line opens a count dialog whose value replaces that line's manual row.
 * upload checks the lines, asks for a difference reason when counts don't match, writes a file on
 * a worker thread, and hands it through mHandler to uplaodFile, which deletes the uploaded rows on
 * success.
 */
package com.lorritra.bsfCoatDealer.composition.inventory;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.activity.NewCaptureActivity;
import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.common.DataUtils;
import com.lorritra.bsfCoatDealer.common.UploadFileInfo;
import com.lorritra.bsfCoatDealer.composition.bill.ScanRecordActivity;
import com.lorritra.bsfCoatDealer.data.Constant;
import com.lorritra.bsfCoatDealer.dialog.ConfirmCountDialog;
import com.lorritra.bsfCoatDealer.dialog.InputRemakDialog;
import com.lorritra.bsfCoatDealer.entities.BaseBean;
import com.lorritra.bsfCoatDealer.entities.BillDownLoadData;
import com.lorritra.bsfCoatDealer.entities.DownloadDictData;
import com.lorritra.bsfCoatDealer.rxjava.ErrorDisposableObserver;
import com.lorritra.common.base.BaseActivity;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.base.baseadapter.BaseViewHolder;
import com.lorritra.common.dialog.MyDialog;
import com.lorritra.common.model.Entity.BillDetailBean;
import com.lorritra.common.model.Entity.EventBean;
import com.lorritra.common.model.Entity.IdCodeBean;
import com.lorritra.common.model.dao.greendao.IdCodeBeanDao;
import com.lorritra.common.util.CommonHelper;
import com.lorritra.common.util.FileHelper;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Three dialog and adapter callbacks come back here: onItemChildClick opens the count dialog,
 * onDialogClick stores its number, and onRemarkDialogClick resumes upload with a reason.
 */
public class InventoryBillScanDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, ConfirmCountDialog.OnDialogClickListener, InputRemakDialog.OnRemarkDialogClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_scan_idcode)
    TextView tv_scan_idcode;
    @BindView(R.id.iv_scan_idCode)
    ImageView iv_scan_idCode;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.tv_inventroy_extra)
    TextView tv_inventroy_extra;
    @BindView(R.id.tv_inventroy_lose)
    TextView tv_inventroy_lose;

    BillAdapter billAdapter;
    /**
     * Null until an event with EVENTID_IN_BILL_DETAIL arrives; refreshBillData, upload and the
     * record button all dereference it.
     */
    BillDownLoadData.DataBean billData;
    /**
     * The bill's own detail list. refreshBillData writes scan and confirm quantities into these
     * items in place, and upload later reads those same values.
     */
    List<BillDetailBean> billDetailBeans;
    /**
     * Taken from every event received, not only the bill event; saveIdeCode uses it to pick
     * inOrOut, and the worker thread uses it to build the file name.
     */
    String operateType;
    /**
     * The line last tapped in the list; saveIdeCode uses it to know which product and batch the
     * entered count belongs to.
     */
    BillDetailBean billDetailBean;
    //盘点差异上传
    List<IdCodeBean> uploadIdCodeBeans;
    /**
     * Set on the upload worker thread and read by uplaodFile to delete the local file after a
     * successful upload.
     */
    String mFileName;
    /**
     * Null until the remark dialog returns a value; once it is non-empty, upload skips the
     * completeness check. Sent with the upload together with remark.
     */
    String remarkType;
    String remark;

    // 2：上传文件已生成，开始上传；3：生成文件失败，提示错误信息
    private Handler mHandler = new Handler(new Handler.Callback() {
        // Runs on the thread that created the activity, so the upload worker thread can hand its
        // result back to UI code. The progress dialog is dismissed first because both outcomes end
        // the file-building stage.
        @Override
        public boolean handleMessage(Message msg) {
            MyDialog.dismissProgressDialog();
            switch (msg.what) {
                case Constant.MAKE_FILE_SUCCESS:
                    uplaodFile(UploadFileInfo.getMultipartBodyParts((File) msg.obj));
                    break;
                case Constant.MAKE_FILE_FAILURE:
                    MyDialog.showToast(mContext, (String) msg.obj);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well; it is not
            // overridden here.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_bill_scan_detail);
        unbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    protected void getEventBean(EventBean eventBean) {
        operateType = eventBean.getOperateType();
        if (eventBean.getId() == Constant.EVENTID_IN_BILL_DETAIL) {
            billData = (BillDownLoadData.DataBean) eventBean.getObject();
            billDetailBeans = billData.getDetailList();
        }
    }

    private void init() {
        tv_title.setText("扫码盘点");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        billAdapter = new BillAdapter(R.layout.item_bill_inventory_scan_detail);
        billAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(billAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshBillData();
    }

    @OnClick({R.id.iv_back, R.id.iv_scan_idCode, R.id.tv_record, R.id.tv_scan_idcode})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan_idCode:
                // eventBusBean is one shared instance reused by every button, so fields set for
                // one button, such as bill id from tv_record, stay set for the next post.
                eventBusBean.setId(Constant.EVENTID_IN_BILL_SCAN_DETAIL);
                eventBusBean.setScanType("0");
                postEventBus(eventBusBean);
                startActivity(new Intent(this, NewCaptureActivity.class));
                break;
            case R.id.tv_scan_idcode:
                upload();
                break;
            case R.id.tv_record:
                // The scan-record screen receives the bill id, the bill type as a string in msg,
                // and OPERATE_INVENTORY as the operation.
                eventBusBean.setId(Constant.EVENTID_SCAN_RECORD);
                eventBusBean.setBillId(billData.getId());
                eventBusBean.setMsg(billData.getBillType() + "");
                eventBusBean.setOperateType(Constant.OPERATE_INVENTORY);
                postEventBus(eventBusBean);
                startActivity(new Intent(this, ScanRecordActivity.class));
                break;
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item is kept in a field so the dialog callback, onDialogClick, knows which
        // line the number is for.
        billDetailBean = (BillDetailBean) adapter.getItem(position);
        showConfirmDialog(billDetailBean.getTotalNum());
        return false;
    }

    /**
     * The dialog is created with the line's book quantity as its starting count and accepts digits
     * only.
     */
    private void showConfirmDialog(int currentCount) {
        ConfirmCountDialog confirmCountDialog = new ConfirmCountDialog(this, this, currentCount);
        confirmCountDialog.show();
        confirmCountDialog.setTitleText("输入盘点数量");
        confirmCountDialog.setHintText("请输入盘点数量");
        confirmCountDialog.setInventory(true);
        confirmCountDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void onDialogClick(View view, String number) {
        // Refreshing right after saving makes the new manual count appear in the row and in the
        // surplus and shortage totals.
        saveIdeCode(number);
        refreshBillData();
    }

    private void saveIdeCode(String confirmNum) {
        // Deletes any earlier manual count for this bill, product, batch and user first, so a new
        // count replaces the old one instead of adding to it. Example: a stored count of 3
        // followed by an entry of 5 gives confirmQuantity 5, not 8.
        DataUtils.deleteConfirmCount(mDataManager, billData.getBillType() + "", billData.getId(), billDetailBean.getProductCode(), billDetailBean.getBatch(), mDataManager.getUsername());
        // Entering 0 only clears the line's manual count. confirmNum must parse as an int;
        // otherwise Integer.valueOf throws NumberFormatException.
        if (Integer.valueOf(confirmNum) == 0) return;
        IdCodeBean idCodeBean = new IdCodeBean();
        if (Constant.OPERATE_IN.equals(operateType)) {
            idCodeBean.setInOrOut("1");
        } else {
            idCodeBean.setInOrOut("2");
        }
        // isInput "1" marks a manual entry; refreshBillData adds such rows to confirmQuantity
        // instead of scanQuantity.
        idCodeBean.setIsInput("1");
        idCodeBean.setMeasureQuantity(confirmNum);
        idCodeBean.setSmallQuantity(confirmNum);
        idCodeBean.setQuantity(confirmNum);
        // Manual rows carry this fixed barcode text in place of a scanned code.
        idCodeBean.setBarcode("无二维码管理");
        idCodeBean.setBatch(billDetailBean.getBatch());
        idCodeBean.setBillCode(billData.getBillCode());
        idCodeBean.setBillId(billData.getId());
        idCodeBean.setBillType(billData.getBillType() + "");
        idCodeBean.setBillUploadLocalId("");
        idCodeBean.setFromOrgId(billData.getOrgId());
        idCodeBean.setFromOrgName(billData.getOrgName());
        idCodeBean.setFromWarehouseId(billData.getWhId());
        idCodeBean.setFromWarehouseName(billData.getWhName());
        idCodeBean.setToOrgId("");
        idCodeBean.setToOrgName("");
        idCodeBean.setToWarehouseId("");
        idCodeBean.setToWarehouseName("");
        idCodeBean.setOwnId("");
        idCodeBean.setProductCode(billDetailBean.getProductCode());
        idCodeBean.setProductId(billDetailBean.getProductId());
        idCodeBean.setProductName(billDetailBean.getProductName());
        idCodeBean.setUserName(mDataManager.getUsername());
        mDataManager.getDaoSession().getIdCodeBeanDao().insert(idCodeBean);
    }

    private void refreshBillData() {
        // Same filter as upload, so what is displayed here is exactly the set of rows that would
        // be sent.
        List<IdCodeBean> idCodeBeans = mDataManager.getDaoSession().getIdCodeBeanDao()
                .queryBuilder().
                        where(IdCodeBeanDao.Properties.BillId.eq(billData.getId()),
                                IdCodeBeanDao.Properties.BillType.eq(billData.getBillType()),
                                IdCodeBeanDao.Properties.UserName.eq(mDataManager.getUsername()))
                .build().list();
        int lostProduct = 0;
        int extraProduct = 0;
        // Each line is matched to rows by equal batch and product code. Rows whose isInput is not
        // "1", including null, count as scanned.
        for (BillDetailBean billDetailBean : billDetailBeans) {
            int scanQuantity = 0;
            int confirmQuantity = 0;
            for (IdCodeBean idCodeBean : idCodeBeans) {
                if (idCodeBean.getBatch().equals(billDetailBean.getBatch()) &&
                        idCodeBean.getProductCode().equals(billDetailBean.getProductCode())
                        ) {
                    if ("1".equals(idCodeBean.getIsInput())) {
                        confirmQuantity += Integer.valueOf(idCodeBean.getQuantity());
                    } else {
                        scanQuantity += Integer.valueOf(idCodeBean.getQuantity());
                    }
                }
            }
            billDetailBean.setScanQuantity(scanQuantity);
            billDetailBean.setConfirmQuantity(confirmQuantity);
            // Example: a line with book quantity 10, 6 scanned and 3 entered gives -1, adding 1 to
            // the shortage. A line with book quantity 4 and 5 scanned gives +1 surplus. Surplus
            // and shortage are summed separately, so these two lines do not cancel out and both
            // labels show 1.
            int extra = scanQuantity + confirmQuantity - billDetailBean.getTotalNum();
            if (extra >= 0) {
                extraProduct = extraProduct + extra;
            } else {
                lostProduct = lostProduct + extra;
            }
        }
        tv_inventroy_extra.setText(extraProduct + "");
        tv_inventroy_lose.setText(Math.abs(lostProduct) + "");
        // Passing the same list, now updated, redraws every row with the quantities just computed.
        billAdapter.setNewData(billDetailBeans);
    }

    private void upload() {
        // This query matches on bill id, type and the user name used in refreshBillData. Every row
        // it returns is uploaded and, on success, deleted.
        uploadIdCodeBeans = mDataManager.getDaoSession().getIdCodeBeanDao()
                .queryBuilder().where(IdCodeBeanDao.Properties.BillId.eq(billData.getId()), IdCodeBeanDao.Properties.BillType.eq(billData.getBillType()),
                        IdCodeBeanDao.Properties.UserName.eq(mDataManager.getUsername())).build().list();
        // With no stored rows there is nothing to send, so upload stops here.
        if (uploadIdCodeBeans.size() == 0) {
            MyDialog.showToast(InventoryBillScanDetailActivity.this, "请先扫描条码");
            return;
        }
        //判断是否全部盘点完
        for (BillDetailBean billDetailBean : billDetailBeans) {
            if (TextUtils.isEmpty(remarkType))
                if (billDetailBean.getTotalNum() != (billDetailBean.getScanQuantity() + billDetailBean.getConfirmQuantity())) {
                    downLoadDictType();
                    return;
                }
        }
        // After confirmation, the file is built off the UI thread. The result is always posted to
        // mHandler, either the File or an error text, so the progress dialog shown here is
        // dismissed on both paths.
        DialogInterface.OnClickListener confirmClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                MyDialog.showProgressDialog(InventoryBillScanDetailActivity.this, R.string.progress_title, R.string.progress_uploadidcode_msg);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mFileName = UploadFileInfo.getFileName(mDataManager.getUsername(), operateType);
                            // The content is built from the rows loaded by upload's query above,
                            // so the file holds the same rows that are deleted after a successful
                            // send.
                            String content = UploadFileInfo.getUploadContent(mContext, uploadIdCodeBeans, "1", mDataManager.getUsername());
                            FileHelper.writeFile(mContext, mFileName, content);
                            // The path is getFilesDir()/mFileName, the location the File passed to
                            // the handler points at.
                            String filePath = String.format("%s/%s", getFilesDir(), mFileName);
                            File file = new File(filePath);
                            // A backup copy goes to the external upload backup folder only when an
                            // external storage path is available, meaning the returned path is not
                            // empty.
                            if (!CommonHelper.getExternalStoragePath().equalsIgnoreCase(""))
                                FileHelper.copyFile(filePath, String.format("%s/%s/%s/%s", CommonHelper.getExternalStoragePath(), Constant.ROOTFOLDER, Constant.UPLOADBACKUPFOLDER, mFileName));
                            mHandler.sendMessage(Message.obtain(mHandler, Constant.MAKE_FILE_SUCCESS, file));
                        } catch (Exception e) {
                            mHandler.sendMessage(Message.obtain(mHandler, Constant.MAKE_FILE_FAILURE, getStringById(R.string.toast_makefileerror)));
                        }
                    }
                }).start();
            }
        };
        DialogInterface.OnClickListener cancelClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.cancel();
            }
        };
        MyDialog.showAlertDialog(InventoryBillScanDetailActivity.this, getStringById(R.string.alertdialog_uploadtitle), getStringById(R.string.alertdialog_uploadmessage_inventory),
                getStringById(R.string.alertdialog_uploadconfirm), getStringById(R.string.alertdialog_uploadcancel), confirmClickListener, cancelClickListener);
    }

    /**
     * Sends the parts with the bill id, the bill code and the difference reason. remarkType and
     * remark are still null if no reason was asked for. The progress dialog is shown again on
     * start because the handler dismissed it.
     */
    private void uplaodFile(MultipartBody.Part[] parts) {
        addDisposable(MainDataManager.getInstance(mDataManager).inventoryTakeTicketconfirm(new ErrorDisposableObserver<BaseBean>() {
            @Override
            protected void onStart() {
                super.onStart();
                MyDialog.showProgressDialog(InventoryBillScanDetailActivity.this, R.string.progress_title, R.string.progress_uploadidcode_msg);
            }

            @Override
            public void onComplete() {
                MyDialog.dismissProgressDialog();
            }

            @Override
            public void onNext(BaseBean responseBody) {
                // Only a STATE_RIGHT code removes local data. Any other code shows the server
                // message and keeps the rows and the file, so the upload can be tried again.
                if (responseBody.getCode() == Constant.STATE_RIGHT) {
                    showShortToast("上传成功");
                    FileHelper.delFile(mContext, mFileName);
                    mDataManager.getDaoSession().getIdCodeBeanDao().deleteInTx(uploadIdCodeBeans);
                    // Clearing the session drops greenDAO's cached entities, so later queries do
                    // not return instances of the rows just deleted.
                    mDataManager.getDaoSession().clear();
                    // RESULT_OK lets the screen that started this one know the bill was uploaded.
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    showShortToast(responseBody.getMessage());
                }
            }
        }, parts, billData.getId(), billData.getBillCode(), remarkType, remark));

    }


    /**
     * Renders one bill line. Its numbers come from the quantities refreshBillData wrote before
     * calling setNewData.
     */
    class BillAdapter extends BaseQuickAdapter<BillDetailBean, BaseViewHolder> {
        public BillAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BillDetailBean item, int position) {
            helper.setText(R.id.tv_pro_name, item.getProductName());
            helper.setText(R.id.tv_pro_code, item.getProductCode());
            helper.setText(R.id.tv_pro_batch, item.getBatch());
            helper.setText(R.id.tv_pro_num, item.getTotalNum() + " " + item.getProductUnitName());
            // Registers the count area as a child click, which reaches onItemChildClick and opens
            // the count dialog.
            helper.addOnClickListener(R.id.layout_scan_count);
            helper.setText(R.id.tv_pro_scan_num, item.getScanQuantity() + " " + item.getProductUnitName());
            helper.setText(R.id.tv_inventory_num, item.getConfirmQuantity() + "");
            helper.setText(R.id.tv_uint_name, item.getProductUnitName());
            // Same formula as refreshBillData: negative means fewer counted than the book
            // quantity, positive means more.
            int extraProduct = item.getScanQuantity() + item.getConfirmQuantity() - item.getTotalNum();
            helper.setText(R.id.tv_inventory_result, extraProduct + "");
        }
    }

    //下载盘点差异原因字典
    private void downLoadDictType() {
        // Fetches the difference-reason dictionary and shows its entries in the remark dialog. If
        // the response is not successful, nothing is shown and the upload stays stopped until
        // upload is triggered again.
        addDisposable(MainDataManager.getInstance(mDataManager).downloadDict(new ErrorDisposableObserver<DownloadDictData>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(DownloadDictData responseBody) {
                if (responseBody.isSuccess()) {
                    new InputRemakDialog(InventoryBillScanDetailActivity.this, responseBody.getData(), InventoryBillScanDetailActivity.this).show();
                }
            }
        }, "INVENTORY_CHECK_DIFFER_REASON"));
    }

    @Override
    public void onRemarkDialogClick(View view, String remarkType, String remark) {
        this.remark = remark;
        this.remarkType = remarkType;
        upload();
    }
}
