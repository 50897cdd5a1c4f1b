/*
 * Shows the lines of one bill and tallies, per product and batch, how much the current user has
 * hand-entered and how much has been scanned, using rows in the local IdCodeBean table.
 * getEventBean supplies the bill and its detail list; refreshBillData (run on every onResume and
 * after each hand entry) recounts the rows and writes the totals back into those detail beans,
 * which the adapter shows and upload checks. Tapping a line opens a count dialog whose value
 * replaces that line's hand-entered row. Upload checks that every line adds up to its plan, asks
 * for a reason when any row was hand-entered, then writes a file off the main thread, hands it to
 * mHandler, and sends it to the server. A location listener keeps static coordinates that are
 * stamped on hand-entered rows.
 */
package com.lorritra.bsfCoatDealer.composition.bill;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.google.zxing.activity.NewCaptureActivity;
import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.common.DataUtils;
import com.lorritra.bsfCoatDealer.common.LocationInfoListener;
import com.lorritra.bsfCoatDealer.common.LocationOption;
import com.lorritra.bsfCoatDealer.common.UploadFileInfo;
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
 * 扫码入库   详情
 */

public class BillScanDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener
        , ConfirmCountDialog.OnDialogClickListener, InputRemakDialog.OnRemarkDialogClickListener {
    /**
     * Views are filled by ButterKnife.bind in onCreate and cleared by the binding's unbind.
     */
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

    @BindView(R.id.tv_confirm_num)
    TextView tv_confirm_num;
    @BindView(R.id.tv_scan_num)
    TextView tv_scan_num;

    /**
     * Set only by getEventBean when the event id matches; refreshBillData, upload and the record
     * button all read it.
     */
    BillDownLoadData.DataBean billData;
    BillAdapter billAdapter;
    /**
     * Filters the local rows by BillType and picks the in/out flag in saveIdeCode by comparison
     * with Constant.OPERATE_IN.
     */
    String operateType;

    /**
     * Reset to zero and rebuilt by every refreshBillData call.
     */
    int confirmQuantity = 0;    //确认总数量（手输+扫码）
    /**
     * Sum of the lines' plan quantities, truncated to int after each addition.
     */
    int planScanQuantity = 0;    //计划总数量

    /**
     * The same list object held by billData; refreshBillData writes counts into its beans and the
     * adapter displays it.
     */
    List<BillDetailBean> billDetailBeans;
    /**
     * The line last tapped; saveIdeCode reads its product code and plan batch.
     */
    BillDetailBean billDetailBean;

    /**
     * Rows picked by upload; after a successful server reply exactly these rows are deleted.
     */
    List<IdCodeBean> uploadIdCodeBeans;
    /**
     * Set on the worker thread before the file is written, and used after a successful upload to
     * delete that file.
     */
    String mFileName;

    /**
     * Reason code and name from the remark dialog; while remarkType is empty, an upload with
     * hand-entered rows stops to fetch the reason list.
     */
    String remarkType;
    String remark;
/**
 * Static, so the last fix is shared by all instances and kept across screens; until the first
 * callback, rows get the initial value.
 */
public static String latitude = "";
    public static String longitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_scan_detail);
        // Binding must happen before init, which uses tv_title and recyclerView.
        unbinder = ButterKnife.bind(this);
        init();

    }

    @Override
    protected void getEventBean(EventBean eventBean) {
        // operateType is taken from every event, but the bill only from the in-bill-detail event.
        operateType = eventBean.getOperateType();
        if (eventBean.getId() == Constant.EVENTID_IN_BILL_DETAIL) {
            billData = (BillDownLoadData.DataBean) eventBean.getObject();
            // Detail lines are the bill's own list, so count updates made later land in billData's
            // beans.
            billDetailBeans = billData.getDetailResults();
        }
    }

    private void init() {
        tv_title.setText("扫码入库");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        billAdapter = new BillAdapter(R.layout.item_bill_scan_detail);
        // Child clicks come from layout_confirm, the only child the adapter registers.
        billAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(billAdapter);

        LocationOption option = new LocationOption(getApplicationContext());
        option.setLocationInfoListener(new LocationInfoListener() {
            @Override
            public void getLocationInfo(BDLocation location) {
                // Each location callback overwrites both static strings; saveIdeCode reads
                // whatever is there at save time.
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
            }
        });
        option.initLocationOption();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounting here picks up rows added while another screen, such as the scanner, was in
        // front.
        refreshBillData();
    }

    @OnClick({R.id.tv_record, R.id.iv_back, R.id.iv_scan_idCode, R.id.tv_scan_idcode})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:  //返回
                finish();
                break;
            case R.id.iv_scan_idCode:   //点击扫码
                // The event with scan type "0" is posted before the capture screen is started.
                eventBusBean.setId(Constant.EVENTID_IN_BILL_SCAN_DETAIL);
                eventBusBean.setScanType("0");
                postEventBus(eventBusBean);
                startActivity(new Intent(this, NewCaptureActivity.class));
                break;
            case R.id.tv_scan_idcode:   //点击上传
                upload();
                break;
            case R.id.tv_record: //点击记录
                eventBusBean.setId(Constant.EVENTID_SCAN_RECORD);
                // The record screen is given the bill id and the operate type through the posted
                // event.
                eventBusBean.setBillId(billData.getId());
                eventBusBean.setMsg(operateType);
                postEventBus(eventBusBean);
                startActivity(new Intent(this, ScanRecordActivity.class));
                break;
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Worked example: plan 10 and scan 4 give 6 as the dialog's starting amount; hand-entered
        // counts are not subtracted.
        billDetailBean = (BillDetailBean) adapter.getItem(position);
        double noConfirmAmount = billDetailBean.getPlanQuantity() - Double.valueOf(billDetailBean.getScanQuantity());

        showConfirmDialog(noConfirmAmount);
        return false;
    }

    private void showConfirmDialog(double noConfirmAmount) {
        ConfirmCountDialog confirmCountDialog = new ConfirmCountDialog(this, this, noConfirmAmount);
        confirmCountDialog.show();
        confirmCountDialog.setTitleText("输入确认数量");
        confirmCountDialog.setHintText("请输入确认数量");
        confirmCountDialog.setInputType(2);
    }

    /**
     * 确认数量点击事件
     */
    @Override
    public void onDialogClick(View view, String confirmCount) {
        // Saving comes first so the recount right after includes the new row.
        saveIdeCode(confirmCount);
        refreshBillData();
    }

    /**
     * Replaces, rather than adds to, the hand-entered count for this bill, type, product, batch
     * and user; amount must be an integer string.
     */
    private void saveIdeCode(String amount) {
        //先删除对应批号的数量
        DataUtils.deleteConfirmCount(mDataManager, operateType, billData.getId(),
                billDetailBean.getProductCode(), billDetailBean.getPlanBatch(), mDataManager.getUsername());

        // Zero only clears: the old count is already deleted and no new row is stored.
        if (Integer.valueOf(amount) == 0)
            return;

        //保存对应的数量
        IdCodeBean idCodeBean = new IdCodeBean();
        // In-bills store "1", every other operate type stores "2".
        if (Constant.OPERATE_IN.equals(operateType))
            idCodeBean.setInOrOut("1");
        else
            idCodeBean.setInOrOut("2");
        // IsInput "1" is what refreshBillData counts as a confirm (hand) quantity instead of a
        // scan quantity.
        idCodeBean.setIsInput("1");
        // All three quantity fields carry the same typed amount.
        idCodeBean.setMeasureQuantity(amount);
        idCodeBean.setSmallQuantity(amount);
        idCodeBean.setQuantity(amount);
        // Fixed text stands in the barcode field since the row has no scanned code.
        idCodeBean.setBarcode("无二维码管理");
        idCodeBean.setBatch(billDetailBean.getPlanBatch());
        idCodeBean.setBillCode(billData.getBillCode());
        idCodeBean.setBillId(billData.getId());
        idCodeBean.setBillType(operateType);
        idCodeBean.setBillUploadLocalId("");
        idCodeBean.setFromOrgId(billData.getOrgId());
        idCodeBean.setFromOrgName(billData.getOrgName());
        idCodeBean.setFromWarehouseId(billData.getWhId());
        idCodeBean.setFromWarehouseName(billData.getWhName());
        // Destination fields are left empty; only the source org and warehouse come from the bill.
        idCodeBean.setToOrgId("");
        idCodeBean.setToOrgName("");
        idCodeBean.setToWarehouseId("");
        idCodeBean.setToWarehouseName("");
        idCodeBean.setOwnId("");
        idCodeBean.setProductCode(billDetailBean.getProductCode());
        idCodeBean.setProductId(billDetailBean.getProductId());

        idCodeBean.setProductName(billDetailBean.getProductName());
        idCodeBean.setUserName(mDataManager.getUsername());
        // Coordinates are the static values at the moment of saving.
        idCodeBean.setLat(latitude);
        idCodeBean.setLng(longitude);


        mDataManager.getDaoSession().getIdCodeBeanDao().insert(idCodeBean);
    }

    @Override
    public void onRemarkDialogClick(View view, String code, String name) {
        remark = name;
        remarkType = code;
        upload();
    }

    /**
     * Recounts every line from the local rows and refreshes both totals and the list.
     */
    private void refreshBillData() {
        confirmQuantity = 0;
        planScanQuantity = 0;

        List<IdCodeBean> scanDatas = mDataManager.getDaoSession().getIdCodeBeanDao().queryBuilder().where(IdCodeBeanDao.Properties.
                BillId.eq(billData.getId()), IdCodeBeanDao.Properties.BillType.eq(operateType),
                IdCodeBeanDao.Properties.UserName.eq(mDataManager.getUsername())).build().list();

        // Rows match a line by plan batch and product code; a row matching no line adds to no
        // total.
        for (BillDetailBean billDetailBean : billDetailBeans) {
            int detailConfirmCount = 0;
            int detailScanCount = 0;
            for (IdCodeBean idCodeBean : scanDatas) {
                if (idCodeBean.getBatch().equals(billDetailBean.getPlanBatch()) &&
                        idCodeBean.getProductCode().equals(billDetailBean.getProductCode())) {
                    if ("1".equals(idCodeBean.getIsInput())) {
                        // Quantities are stored as strings and parsed as ints here; worked
                        // example: rows hand 3, scan 4 and scan 2 give confirm 3 and scan 6, so
                        // confirmQuantity grows by 9.
                        detailConfirmCount = detailConfirmCount + Integer.valueOf(idCodeBean.getQuantity());
                    } else {
                        detailScanCount = detailScanCount + Integer.valueOf(idCodeBean.getQuantity());
                    }
                }
            }

            //添加数量
            confirmQuantity = confirmQuantity + detailConfirmCount + detailScanCount;
            // The double plan is cast after each addition, so 2.5 and 2.5 give 2 and then 4.
            planScanQuantity = (int) (planScanQuantity + billDetailBean.getPlanQuantity());

            // These stored counts are what upload's check and the adapter read.
            billDetailBean.setScanQuantity(detailScanCount);
            billDetailBean.setConfirmQuantity(detailConfirmCount);
        }

        // The int addition runs before the string concatenation, so only the number is shown.
        tv_confirm_num.setText(0 + confirmQuantity + "");
        tv_scan_num.setText(planScanQuantity + "");

        // Rebinds the adapter with the same list so the new counts appear.
        billAdapter.setNewData(billDetailBeans);
    }

    /**
     * 校验数量并生成上传文件
     */
    private void upload() {
        // Rows are selected by bill, operate type and current user, as counted in refreshBillData;
        // none at all stops with a prompt to scan.
        uploadIdCodeBeans = mDataManager.getDaoSession().getIdCodeBeanDao().queryBuilder().where(IdCodeBeanDao.Properties.
                BillId.eq(billData.getId()), IdCodeBeanDao.Properties.BillType.eq(operateType),
                IdCodeBeanDao.Properties.UserName.eq(mDataManager.getUsername())).build().list();
        if (uploadIdCodeBeans.size() == 0) {
            showShortToast("请先扫描条码");
            return;
        }

        //校验数量
        for (BillDetailBean billDetailBean : billDetailBeans) {
            if (billDetailBean.getConfirmQuantity() + billDetailBean.getScanQuantity()
                    != billDetailBean.getPlanQuantity()) {
                showShortToast("手输数量和扫描数量应等于订单数量");
                return;
            }
        }

        // One hand-entered row without a reason is enough to stop and fetch the reason list; the
        // remark dialog's callback starts upload again.
        for (IdCodeBean checkDetailBean : uploadIdCodeBeans) {
            if ("1".equals(checkDetailBean.getIsInput())) {
                if (TextUtils.isEmpty(remarkType)) {
                    downLoadDictType();
                    return;
                }
            }
        }

        // Confirming shows a progress dialog and builds the file on a new thread so file work
        // stays off the main thread.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MyDialog.showProgressDialog(BillScanDetailActivity.this, R.string.progress_title,
                        R.string.progress_uploadidcode_msg);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mFileName = UploadFileInfo.getFileName(mDataManager.getUsername(), operateType);
                            String content = UploadFileInfo.getUploadContent(mContext, uploadIdCodeBeans,
                                    operateType, mDataManager.getUsername());

                            // The written content lists the rows in uploadIdCodeBeans for this
                            // operate type and user.
                            FileHelper.writeFile(mContext, mFileName, content);

                            // The file to send is addressed under the app's files directory by the
                            // same name.
                            String file = String.format("%s/%s", BillScanDetailActivity.this.getFilesDir(), mFileName);
                            File file2Upload = new File(file);
                            // A backup copy is made only when an external storage path is
                            // available.
                            if (!CommonHelper.getExternalStoragePath().equalsIgnoreCase("")) {
                                String targetPath = String.format("%s/%s/%s/%s", CommonHelper.getExternalStoragePath(),
                                        Constant.ROOTFOLDER, Constant.UPLOADBACKUPFOLDER, mFileName);

                                FileHelper.copyFile(file, targetPath);
                            }
                            // Results go back through mHandler so the dialog and the upload run on
                            // the main thread; any exception in these steps sends the failure
                            // message instead.
                            mHandler.sendMessage(Message.obtain(mHandler,
                                    Constant.MAKE_FILE_SUCCESS, file2Upload));
                        } catch (Exception ex) {
                            mHandler.sendMessage(Message.obtain(mHandler,
                                    Constant.MAKE_FILE_FAILURE, BillScanDetailActivity.this.getStringById(
                                            R.string.toast_makefileerror)));
                        }
                    }
                }).start();
            }
        };
        DialogInterface.OnClickListener onCancelClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };

        // The message's "#" is replaced by the row count, so 5 rows show 5.
        MyDialog.showAlertDialog(this, getStringById(
                R.string.alertdialog_uploadtitle), getStringById
                (R.string.alertdialog_uploadmessage)
                        .replace("#", String.valueOf(uploadIdCodeBeans
                                .size())), getStringById(
                R.string.alertdialog_uploadconfirm), getStringById(
                R.string.alertdialog_uploadcancel), onClickListener,
                onCancelClickListener);
    }

    /**
     * 上传
     */
    private void uplaodFile(MultipartBody.Part[] multipartBody) {
        // Sends the file parts with the bill id, bill code, device IMEI and the chosen reason; the
        // progress dialog opens in onStart and closes in onComplete.
        addDisposable(MainDataManager.getInstance(mDataManager).takeTicketconfirm(new
                ErrorDisposableObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Only a success code deletes the file and the uploaded rows; any other
                        // code shows the server's message and keeps both.
                        if (baseBean.getCode() == Constant.STATE_RIGHT) {
                            showShortToast("上传成功");

                            //删除该文件
                            FileHelper.delFile(mContext, mFileName);
                            //删除数据库中的数据
                            mDataManager.getDaoSession().getIdCodeBeanDao().deleteInTx(uploadIdCodeBeans);
                            // Clears the DAO session so cached entities of the deleted rows are
                            // not returned later.
                            mDataManager.getDaoSession().clear();
                            // The caller gets RESULT_OK before this screen closes.
                            setResult(RESULT_OK, new Intent());
                            finish();
                        } else
                            showShortToast(baseBean.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();

                        MyDialog.showProgressDialog(BillScanDetailActivity.this, R.string.progress_title,
                                R.string.progress_uploadidcode_msg);
                    }

                    @Override
                    public void onComplete() {
                        MyDialog.dismissProgressDialog();
                    }
                }, multipartBody, "12", billData.getId(),
                "1", CommonHelper.getIMEI(mContext), billData.getBillCode(), remarkType, remark));
    }

    /**
     * 处理上传文件生成的结果
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Closes the dialog opened when file writing began, whichever message arrives.
            MyDialog.dismissProgressDialog();
            switch (msg.what) {
                case Constant.MAKE_FILE_SUCCESS: //创建文件成功
                    // 上传文件到服务器
                    uplaodFile(UploadFileInfo.getMultipartBodyParts((File) msg.obj));
                    break;

                case Constant.MAKE_FILE_FAILURE: //错误信息
                    MyDialog.showToast(mContext, (String) msg.obj);
                    break;
            }
            // Returning false lets the Handler run its own handleMessage after this callback.
            return false;
        }
    });

    /**
     * Binds each detail line's names, batch and counts; the counts shown are those written by the
     * last refreshBillData.
     */
    class BillAdapter extends BaseQuickAdapter<BillDetailBean, BaseViewHolder> {

        public BillAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final BillDetailBean item, int position) {
            helper.setText(R.id.tv_pro_name, item.getProductName());
            helper.setText(R.id.tv_pro_code, item.getProductCode());
            helper.setText(R.id.tv_pro_batch, item.getPlanBatch());
            helper.setText(R.id.tv_confirm_num, item.getConfirmQuantity() + "");
            helper.setText(R.id.tv_scan_num, item.getScanQuantity() + "");

            // Registers layout_confirm so its taps reach onItemChildClick with the row's position.
            helper.addOnClickListener(R.id.layout_confirm);
            LinearLayout view = helper.getView(R.id.layout_scan);
            // Plan quantity is shown together with the product unit name.
            helper.setText(R.id.tv_pro_num, item.getPlanQuantity() + " " + item.getProductUnitName());
            helper.setText(R.id.tv_uint_name, item.getProductUnitName());
            view.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 下载字典中的异常原因
     */
    private void downLoadDictType() {
        // Fetches the reason list of the named dictionary type and shows the remark dialog with it
        // only when the reply reports success; otherwise nothing is shown and the upload stays
        // stopped.
        addDisposable(MainDataManager.getInstance(mDataManager).downloadDict(new ErrorDisposableObserver<DownloadDictData>() {
                    @Override
                    public void onNext(DownloadDictData dataBean) {
                        if (dataBean.isSuccess()) {
                            new InputRemakDialog(BillScanDetailActivity.this, dataBean.getData(),
                                    BillScanDetailActivity.this).show();
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onComplete() {

                    }
                }
                , "INVENTORY_CHECK_DIFFER_REASON"));
    }
}
