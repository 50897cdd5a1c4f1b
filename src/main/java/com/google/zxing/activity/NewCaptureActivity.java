/*
 * Runs a camera barcode scanner screen and turns each decoded code into either a hand-off to
 * another screen or a locally stored scan record. The camera opens only when the activity is
 * resumed and the preview surface exists. A CaptureActivityHandler built over the CameraManager
 * then drives decoding and calls handleDecode. The scan context (scanType, operateType, bill and
 * organisation fields) comes from getEventBean and the inherited eventBusBean. When scanType is
 * "1", a code is posted back over EventBus or opens another screen. When it is "0", the presenter
 * checks the code on the server, and its set callbacks pass accepted data through product, batch
 * and quantity checks into a new IdCodeBean row.
 */
package com.google.zxing.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.camera.BeepManager;
import com.google.zxing.camera.CameraManager;
import com.google.zxing.decode.CaptureActivityHandler;
import com.google.zxing.decode.CaptureView;
import com.google.zxing.decode.DecodeThread;
import com.google.zxing.decode.FinishListener;
import com.google.zxing.decode.InactivityTimer;
import com.google.zxing.view.ViewfinderView;
import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.common.CodeRuleUtils;
import com.lorritra.bsfCoatDealer.common.DataUtils;
import com.lorritra.bsfCoatDealer.data.Constant;
import com.lorritra.bsfCoatDealer.composition.WebviewActivity;
import com.lorritra.bsfCoatDealer.composition.bill.BillDetailActivity;
import com.lorritra.bsfCoatDealer.composition.bill.BillScanDetailActivity;
import com.lorritra.bsfCoatDealer.composition.inventory.InventoryBillDetailActivity;
import com.lorritra.bsfCoatDealer.dialog.InputIdCodeDialog;
import com.lorritra.bsfCoatDealer.entities.BillDownLoadData;
import com.lorritra.bsfCoatDealer.entities.ValidataIsBarCodeData;
import com.lorritra.common.base.BaseActivity;
import com.lorritra.common.dialog.MyDialog;
import com.lorritra.common.model.Entity.BillDetailBean;
import com.lorritra.common.model.Entity.EventBean;
import com.lorritra.common.model.Entity.IdCodeBean;
import com.lorritra.common.model.dao.greendao.IdCodeBeanDao;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the SurfaceHolder callback that opens the camera, the presenter's view for server
 * checks, the listener for the manual input dialog, and the CaptureView that
 * CaptureActivityHandler is built with.
 */
public class NewCaptureActivity extends BaseActivity implements SurfaceHolder.Callback, NewCaptureContract.View, InputIdCodeDialog.OnDialogClickListener, CaptureView {

    private static final String DIALOG_TITLE = "友情提示";
    private static final String DIALOG_MSG = "打开摄像头失败，请开启摄像头权限";
    private static final String BUTTON_CONFIRM = "确定";
    private static final String BUTTON_CANCEL = "取消";
    /**
     * Bill line picked by the last successful validetaBatch call; validetaCount and
     * refreshScanInfo read it, and nothing in this class resets it.
     */
    BillDetailBean billDetailBean;
    BillDownLoadData.DataBean billData;
    @BindView(R.id.svPreview)
    SurfaceView svPreview;
    @BindView(R.id.cvScanView)
    ViewfinderView cvScanView;
    @BindView(R.id.btnEnter)
    Button btnEnter;
    @BindView(R.id.btnLook)
    Button btnLook;
    @Inject
    NewCapturePresenter presenter;
    @BindView(R.id.btnLight)
    ImageButton btnLight;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.layout_scan_info)
    LinearLayout layout_scan_info;
    @BindView(R.id.tv_barcode)
    TextView tv_barcode;
    @BindView(R.id.tv_product_batch)
    TextView tv_product_batch;
    @BindView(R.id.layout_light)
    LinearLayout layout_light;
    @BindView(R.id.tv_light)
    TextView tv_light;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_plan_count)
    TextView tv_plan_count;
    @BindView(R.id.tv_scan_count)
    TextView tv_scan_count;
    @BindView(R.id.layout_plan_count)
    LinearLayout layout_plan_count;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_product_code)
    TextView tv_product_code;

    /**
     * Torch state as this class last set it; it starts false and openLight flips it.
     */
    private boolean isOpenLight;
    private CameraManager mCameraManager;
    private CaptureActivityHandler mHandler;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to choose between opening
     * the camera at once and waiting for the callback.
     */
    private boolean hasSurface;
    private InactivityTimer mInactivityTimer;
    /**
     * Rebuilt on every onResume; initCamera passes it to a newly created handler, so it must be
     * set before initCamera runs.
     */
    private Vector<BarcodeFormat> mDecodeFormats;
    private String mCharacterSet;
    private BeepManager mBeepManager;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Read in init from the default preferences under "currentState", with "qrcode" when absent;
     * being static, it is shared by all instances.
     */
    public static String mCurrentState;

    public SharedPreferences mSharedPreferences;

    /**
     * Sender and receiver organisation and warehouse fields copied into each saved IdCodeBean; the
     * inbound bill event fills only the sender half, so the receiver half stays empty there.
     */
    private String fromOrgID = "";
    private String fromOrgCode = "";
    private String fromOrgName = "";
    private String fromWHID = "";
    private String fromWHCode = "";
    private String fromWHName = "";
    private String toOrgID = "";
    private String toOrgCode = "";
    private String toOrgName = "";
    private String toWHID = "";
    private String toWHCode = "";
    private String toWHName = "";
    private String billNo = "";
    private String billID = "";
    private String billType = "";
    /**
     * Scanned count already stored for the current bill, product and batch, not counting the code
     * now being saved; refreshScanInfo adds this code's package to it.
     */
    int scanQuantity = 0;
    int inputQuantity = 0;

    String operateType = "";
    /**
     * Set by getEventBean: "1" routes camera decodes to handleNoRepeatDecode, "0" routes them to
     * handleRepeatDecode, and any other value drops them.
     */
    String scanType = "";

    /**
     * Bill lines used by the product and batch checks; set only by the inbound bill event, from
     * getDetailResults or else getDetailList.
     */
    List<BillDetailBean> billDetailBeans;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        // Views must be bound before init, because init writes to tv_title and btnLook.
        unbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mInactivityTimer.onActivity();
        cvScanView.setCameraManager(mCameraManager);
        cvScanView.setVisibility(View.VISIBLE);
        cvScanView.refreshDrawableState();
        //可识别的码制
        mDecodeFormats = new Vector<>(7);
        mDecodeFormats.clear();
        mDecodeFormats.addAll(DecodeThread.ONE_D_FORMATS);
        mDecodeFormats.add(BarcodeFormat.QR_CODE);
        mDecodeFormats.add(BarcodeFormat.DATA_MATRIX);
        // If a handler still exists, it takes the new list; otherwise initCamera passes the list
        // to the handler it creates.
        if (mHandler != null) {
            mHandler.setDecodeFormats(mDecodeFormats);
        }

        mSurfaceHolder = svPreview.getHolder();
        // Opens the camera at once when the surface survived the pause; otherwise opening waits
        // for surfaceCreated.
        if (hasSurface) {
            initCamera(mSurfaceHolder);
        } else {
            mSurfaceHolder.addCallback(this);
        }
        mInactivityTimer.onResume();
    }

    @Override
    protected void onPause() {
        if (mHandler != null) {
            // Decoding stops before the driver closes, and dropping the handler lets initCamera
            // build a fresh one on the next resume.
            mHandler.quitSynchronously();
            mHandler = null;
        }
        mInactivityTimer.onPause();
        mCameraManager.closeDriver();
        // The callback stays registered while a surface exists, so surfaceDestroyed can still
        // clear hasSurface; it is removed only when there is no surface.
        if (!hasSurface) {
            mSurfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mInactivityTimer.shutdown();
        if (presenter != null)
            presenter.destory();
        super.onDestroy();
    }

    private void init() {
        // Dagger builds the presenter with this activity as its view plus the main data manager,
        // so presenter can be used only after this line.
        DaggerNewCaptureActivityComponet.builder().appComponent(getAppComponent()).newCapturePresenterModule(new NewCapturePresenterModule(this, MainDataManager.getInstance(mDataManager))).build().inject(this);
        hasSurface = false;
        mInactivityTimer = new InactivityTimer(this);
        mBeepManager = new BeepManager(this);
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        mCurrentState = mSharedPreferences.getString("currentState", "qrcode");
        mCameraManager = new CameraManager(getApplication());
        mCameraManager.setOffsetY(-300);
        tv_title.setText("条码扫描");
        // Title and btnLook depend on scanType and eventBusBean already holding the scan context;
        // an empty scanType takes the else branch and shows btnLook.
        if ("1".equals(scanType)) {
            if (Constant.EVENTID_BILL_HISTORY == eventBusBean.getId() || Constant.EVENTID_INVENTORY_HISTORY == eventBusBean.getId()) {
                tv_title.setText("单据扫描");
            }
            btnLook.setVisibility(View.GONE);
        } else {
            btnLook.setVisibility(View.VISIBLE);
        }

    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // Returns quietly on a null holder or an already open camera, so the calls from onResume
        // and surfaceCreated cannot open it twice.
        if (surfaceHolder == null) {
            return;
        }
        if (mCameraManager.isOpen()) {
            return;
        }
        try {
            mCameraManager.openDriver(surfaceHolder);
            //创建一个handler对象
            if (mHandler == null) {
                // Created once per open, with the decode formats that onResume set just before.
                mHandler = new CaptureActivityHandler(this, mDecodeFormats, mCharacterSet, mCameraManager);
            }
        } catch (IOException e) {
            // Any IO or runtime failure while opening shows the camera permission alert, with a
            // FinishListener on both buttons.
            MyDialog.showAlertDialog(this, DIALOG_TITLE,
                    DIALOG_MSG, BUTTON_CONFIRM, BUTTON_CANCEL, new FinishListener(this), new FinishListener(this));
        } catch (RuntimeException e) {
            MyDialog.showAlertDialog(this, DIALOG_TITLE,
                    DIALOG_MSG, BUTTON_CONFIRM, BUTTON_CANCEL, new FinishListener(this), new FinishListener(this));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            return;
        }

        // The guard opens the camera once per surface, even if this callback fires again.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(surfaceHolder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Only the flag is reset; the camera itself is closed in onPause.
        hasSurface = false;
    }

    public void drawViewfinder() {
        cvScanView.drawViewfinder();
    }

    public ViewfinderView getViewfinderView() {
        return cvScanView;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public CameraManager getCameraManager() {
        return mCameraManager;
    }

    protected void rescan() {
        // Asks the handler to restart the preview after one second, which lets the same screen
        // read another code; with no handler it does nothing.
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(R.id.restart_preview, 1000);
        }
    }

    protected void stopscan() {
        // Stops decoding but keeps mHandler set, unlike onPause.
        mHandler.quitSynchronously();
    }

    @Override
    protected void getEventBean(EventBean eventBean) {
        // scanType and operateType are taken from every event whatever its id; the bill fields
        // below change only for the two scan-detail ids.
        scanType = eventBean.getScanType();
        operateType = eventBean.getOperateType();
        switch (eventBean.getId()) {
            case Constant.EVENTID_IN_BILL_SCAN_DETAIL:
                billData = (BillDownLoadData.DataBean) eventBean.getObject();
                // Detail lines come from getDetailResults, or from getDetailList when that is
                // null.
                billDetailBeans = billData.getDetailResults();
                if (billDetailBeans == null)
                    billDetailBeans = billData.getDetailList();
                billID = billData.getId();
                billNo = billData.getBillCode();

                // billType is set from operateType in both branches, which is what lets
                // validetaExist filter saved rows by operateType.
                billType = operateType;
                fromOrgID = billData.getOrgId();
                fromOrgCode = billData.getOrgCode();
                fromOrgName = billData.getOrgName();
                fromWHID = billData.getWhId();
                fromWHCode = billData.getWhCode();
                fromWHName = billData.getWhName();


                break;
            case Constant.EVENTID_OUT_BILL_SCAN_DETAIL:
                // Here the object is a comma-joined string of twelve organisation and warehouse
                // fields; billNo and billDetailBeans are left as they were.
                initOrganInfo((String) eventBean.getObject());
                billID = eventBean.getBillId();
                billType = eventBean.getOperateType();

                break;
        }
    }

    private void initOrganInfo(String organInfo) {
        // A limit of 12 keeps trailing empty fields and leaves any extra commas inside the last
        // field; fewer than 12 fields throws ArrayIndexOutOfBoundsException. For example,
        // "1,A,OrgA,2,W1,WhA,3,B,OrgB,4,W2,WhB" sets fromOrgID to "1" and toWHName to "WhB".
        String[] fields = organInfo.split(",", 12);
        fromOrgID = fields[0];
        fromOrgCode = fields[1];
        fromOrgName = fields[2];
        fromWHID = fields[3];
        fromWHCode = fields[4];
        fromWHName = fields[5];
        toOrgID = fields[6];
        toOrgCode = fields[7];
        toOrgName = fields[8];
        toWHID = fields[9];
        toWHCode = fields[10];
        toWHName = fields[11];
    }

    @OnClick({R.id.btnLook, R.id.btnEnter, R.id.iv_back, R.id.btnLight, R.id.layout_light})
    void onClick(View view) {
        // btnLook and iv_back both just finish, and the torch button and its row both toggle the
        // light.
        switch (view.getId()) {
            case R.id.btnEnter:
                showDialog();
                break;
            case R.id.btnLook:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnLight:
                openLight();
                break;
            case R.id.layout_light:
                openLight();
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        // Title and hint are set only for the two listed event ids; other ids keep the dialog's
        // own text.
        InputIdCodeDialog inputIdCodeDialog = new InputIdCodeDialog(this, this);
        inputIdCodeDialog.show();
        if (Constant.EVENTID_IN_BILL_DETAIL == eventBusBean.getId()) {
            inputIdCodeDialog.setTitleText("手动输入条码");
            inputIdCodeDialog.setHintText("请输入条码");
        } else if (Constant.EVENTID_SCAN_BILL == eventBusBean.getId()) {
            inputIdCodeDialog.setTitleText("手动输入单据");
            inputIdCodeDialog.setHintText("请输入单据");
        }
        // Dismissing the dialog calls onResume directly, which reopens the camera that was paused
        // below.
        inputIdCodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onResume();
            }
        });
        // Camera and decoding stop while the user types, through the same teardown as a real
        // pause.
        onPause();
    }

    private void openLight() {
        // The label and icon are switched to match the new torch state.
        if (isOpenLight) {
            tv_light.setText("轻触打开");
            mCameraManager.offLight();
            btnLight.setImageResource(R.drawable.ic_light_off);
            isOpenLight = false;
        } else {
            tv_light.setText("轻触关闭");
            mCameraManager.onLight();
            btnLight.setImageResource(R.drawable.ic_light_on);
            isOpenLight = true;
        }
    }

    public void handleDecode(Result result, Bitmap barcode, float scaleFactor) {
        // Each decode counts as activity for the inactivity timer, and the beep plays only when a
        // bitmap came with the result.
        mInactivityTimer.onActivity();
        if (barcode != null) {
            mBeepManager.playBeepSoundAndVibrate();
        }
        // The decoded text is normalised by getCodeWithHttp before routing, the same step
        // onDialogClick applies to typed codes.
        String retStr = CodeRuleUtils.getCodeWithHttp(result.toString());
        if ("1".equals(scanType)) {
            handleNoRepeatDecode(retStr, barcode);
        } else if ("0".equals(scanType)) {
            handleRepeatDecode(retStr, barcode);
        }


    }

    private void handleNoRepeatDecode(String code, Bitmap barcode) {
        // Event-id branches come first: each puts the code in eventBusBean, changes its id to
        // EVENTID_SCAN_BACK, posts it and closes this screen; the two history branches first open
        // their detail screen.
        if (Constant.EVENTID_SCAN_DELETE == eventBusBean.getId()) {
            eventBusBean.setMsg(code);
            eventBusBean.setId(Constant.EVENTID_SCAN_BACK);
            EventBus.getDefault().post(eventBusBean);
            finish();
        } else if (Constant.EVENTID_BILL_HISTORY == eventBusBean.getId()) {
            eventBusBean.setMsg(code);
            eventBusBean.setId(Constant.EVENTID_SCAN_BACK);
            EventBus.getDefault().post(eventBusBean);
            startActivity(new Intent(NewCaptureActivity.this, BillDetailActivity.class));
            finish();
        } else if (Constant.EVENTID_INVENTORY_HISTORY == eventBusBean.getId()) {
            eventBusBean.setId(Constant.EVENTID_SCAN_BACK);
            eventBusBean.setMsg(code);
            postEventBus(eventBusBean);
            startActivity(new Intent(NewCaptureActivity.this, InventoryBillDetailActivity.class));
            finish();
        } else if (Constant.OPERATE_CHECK.equals(operateType)) {
            // The check branches keep scanning: rescan is queued first, then the code is posted
            // with its operate type and a web view opens.
            rescan();
            eventBusBean.setOperateType(Constant.OPERATE_CHECK);
            eventBusBean.setMsg(code);
            postEventBus(eventBusBean);
            startActivity(new Intent(NewCaptureActivity.this, WebviewActivity.class));
        } else if (Constant.OPERATE_TRACE_CHECK_RESULT.equals(operateType)) {
            rescan();
            eventBusBean.setOperateType(Constant.OPERATE_TRACE_CHECK_RESULT);
            eventBusBean.setMsg(code);
            postEventBus(eventBusBean);
            startActivity(new Intent(NewCaptureActivity.this, WebviewActivity.class));
        } else if (Constant.OPERATE_TRANSREGIONAL_CHECK_RESULT.equals(operateType)) {
            rescan();
            // Only this check validates the code format; a bad code shows a toast, and the queued
            // rescan reads again.
            if (CodeRuleUtils.isvalid(code)) {
                eventBusBean.setOperateType(Constant.OPERATE_TRANSREGIONAL_CHECK_RESULT);
                eventBusBean.setMsg(code);
                postEventBus(eventBusBean);
                startActivity(new Intent(NewCaptureActivity.this, WebviewActivity.class));
            } else {
                showShortToast("条码不符合规则");
            }
        } else {
            // Any other case returns the code to the caller the same way as a delete scan.
            eventBusBean.setMsg(code);
            eventBusBean.setId(Constant.EVENTID_SCAN_BACK);
            EventBus.getDefault().post(eventBusBean);
            finish();
        }

    }


    protected void handleRepeatDecode(String code, Bitmap barcode) {
        // rescan is queued before any check, so the camera reads again after a second whether the
        // code is accepted, a duplicate or invalid.
        rescan();
        if (CodeRuleUtils.isvalid(code)) {
            // A code already stored for this operate type and user is rejected locally, without
            // asking the server.
            if (validetaExist(code)) {
                showShortToast("条码已扫描");
                return;
            }
            // The inOrOut argument "2" for 12 and 14, and "1" for 16, matches the InOrOut value
            // saveIdeCode stores for those types. Any other operateType sends nothing.
            if (operateType.equals(Constant.OPERATE_IN)) {
                // Each operate type has its own server check, and its reply comes back through the
                // matching set callback below.
                presenter.getValidataIsBarCode(billID, code);
            } else if (operateType.equals(Constant.OPERATE_INVENTORY)) {
                presenter.getInventoryValidataBarCode(billID, code);
            } else if (operateType.equals(Constant.OPERATE_OUT)) {
                presenter.getValidataNoBillBarCode(fromWHID, "12", code, "2", billID);
            } else if (operateType.equals(Constant.OPERATE_RETURN_OUT)) {
                presenter.getValidataNoBillBarCode(fromWHID, "14", code, "2", billID);
            } else if (operateType.equals(Constant.OPERATE_RETURN_IN)) {
                presenter.getValidataNoBillBarCode(fromWHID, "16", code, "1", billID);
            }
        } else {
            showShortToast("码不符合规则");
        }
    }

    @Override
    public void setValidataIsBarCode(ValidataIsBarCodeData validataIsBarCodeData) {
        // Only a reply whose code equals STATE_RIGHT goes on to the local checks; otherwise the
        // server message is shown.
        if (validataIsBarCodeData.getCode() == Constant.STATE_RIGHT) {
            dealScanedCode(validataIsBarCodeData.getData());
        } else {
            showShortToast(validataIsBarCodeData.getMessage());
        }
    }

    @Override
    public void setValidataNoBillBarCode(ValidataIsBarCodeData validataIsBarCodeData) {
        // Same handling as the inbound check, for the out and return checks made without a bill.
        if (validataIsBarCodeData.getCode() == Constant.STATE_RIGHT) {
            dealScanedCode(validataIsBarCodeData.getData());
        } else {
            showShortToast(validataIsBarCodeData.getMessage());
        }
    }

    @Override
    public void setInventoryValidataBarCode(ValidataIsBarCodeData validataIsBarCodeData) {
        // Same handling again, for inventory checks.
        if (validataIsBarCodeData.getCode() == Constant.STATE_RIGHT) {
            dealScanedCode(validataIsBarCodeData.getData());
        } else {
            showShortToast(validataIsBarCodeData.getMessage());
        }
    }

    private void dealScanedCode(ValidataIsBarCodeData.DataBean dataBean) {
        // The camera reads a code again a second after sending it, so a slow reply can come for a
        // code that an earlier reply has saved already.
        if (validetaExist(dataBean.getBarcode())) {
            showShortToast("条码已扫描");
            return;
        }
        // A package of zero would add nothing to the count, so it is refused before any bill
        // checks.
        if (dataBean.getSmallQuantity() == 0) {
            showShortToast("最小包装数不能为0");
            return;
        }

        //判断产品
        if (Constant.OPERATE_INVENTORY.equals(operateType) || Constant.OPERATE_IN.equals(operateType)) {
            // Product and batch must match a bill line only for inventory and inbound types; other
            // types skip both checks and keep the old billDetailBean.
            if (!validetaProductCode(dataBean.getProductCode())) {
                showShortToast("产品不匹配");
                return;
            }
        }

        //判断批次
        if (Constant.OPERATE_INVENTORY.equals(operateType) || Constant.OPERATE_IN.equals(operateType)) {
            // validetaBatch also sets billDetailBean to the matching line, which the count check
            // and refreshScanInfo then read.
            if (!validetaBatch(dataBean.getProductCode(), getBatch(dataBean))) {
                showShortToast("批次不匹配");
                return;
            }
        }

        //获取已保存的条码数量
        int[] counts = DataUtils.getScanProductCount(mDataManager, billType, billID, dataBean.getProductCode(), getBatch(dataBean), mDataManager.getUsername());
        // Counts come back as [all rows, scanned rows] and do not yet include the code being saved now.
        scanQuantity = counts[1];
        inputQuantity = counts[0];


        //验证判断是否大于计划数量
        if (Constant.OPERATE_IN.equals(operateType)) {
            // The plan limit applies only to inbound bills; it needs both scanQuantity from the
            // counts just read and the line chosen by validetaBatch.
            if (validetaCount(dataBean.getSmallQuantity())) {
                showShortToast("扫描数量不能大于计划数量");
                return;
            }
        }
        // The row is saved first, then the panel shows scanQuantity plus this package rather than
        // a fresh count.
        saveIdeCode(dataBean);
        //刷新扫描详情界面
        refreshScanInfo(dataBean);

    }

    private String getBatch(ValidataIsBarCodeData.DataBean dataBean) {
        // A batch from the server wins; when it is empty, the batch is taken from the barcode
        // itself.
        return TextUtils.isEmpty(dataBean.getBatch()) ? CodeRuleUtils.getProductBatch(dataBean.getBarcode()) : dataBean.getBatch();
    }

    /**
     * 判断是否存在条码
     */
    private boolean validetaExist(String code) {
        // Matches on barcode, operateType and user, not on bill, so a code saved under another
        // bill of the same type counts as scanned; unique() expects at most one such row.
        IdCodeBean idCodeBean = mDataManager.getDaoSession().getIdCodeBeanDao().queryBuilder().where(IdCodeBeanDao.Properties.Barcode.eq(code)
                , IdCodeBeanDao.Properties.BillType.eq(operateType)
                , IdCodeBeanDao.Properties.UserName.eq(mDataManager.getUsername())).build().unique();
        if (idCodeBean != null && !TextUtils.isEmpty(idCodeBean.getBarcode())) {
            return true;
        }
        return false;
    }


    /**
     * 判断是否匹配产品
     *
     * @param productCode 产品代码
     */
    private boolean validetaProductCode(String productCode) {
        // True as soon as any bill line has exactly this product code.
        for (BillDetailBean detailResultsBean : billDetailBeans) {
            if (detailResultsBean.getProductCode().equals(productCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断批次是否匹配
     *
     * @param productCode 产品代码
     * @param batch 批次
     */
    private boolean validetaBatch(String productCode, String batch) {
        // A line matches only when its plan batch and its product code both equal the scanned
        // ones.
        for (BillDetailBean detailResultsBean : billDetailBeans) {
            // Lines without a plan batch take their batch, which changes the shared list entries
            // for later scans. The first line of this product and batch wins.
            if (TextUtils.isEmpty(detailResultsBean.getPlanBatch())) {
                detailResultsBean.setPlanBatch(detailResultsBean.getBatch());
            }
            if (!TextUtils.isEmpty(detailResultsBean.getPlanBatch())) {
                if (detailResultsBean.getPlanBatch().equals(batch) && detailResultsBean.getProductCode().equals(productCode)) {
                    billDetailBean = detailResultsBean;
                    return true;
                }
            }

        }
        // With no match, billDetailBean keeps its earlier value.
        return false;
    }

    /**
     * 验证判断是否大于计划数量
     */
    private boolean validetaCount(int quantity) {
        // Rejects when the stored count plus this code's package would pass the plan. For example,
        // with a plan of 10 and 9 stored, a package of 1 is accepted and a package of 2 is rejected.
        if (scanQuantity + quantity > billDetailBean.getPlanQuantity()) {
            return true;
        }
        return false;
    }


    private void saveIdeCode(ValidataIsBarCodeData.DataBean dataBean) {
        IdCodeBean bean = new IdCodeBean();
        // InOrOut is "1" for inbound and return-in, "2" for outbound and return-out, and left
        // unset for other types such as inventory.
        if (Constant.OPERATE_IN.equals(operateType) || Constant.OPERATE_RETURN_IN.equals(operateType)) {
            bean.setInOrOut("1");
        } else if (Constant.OPERATE_OUT.equals(operateType) || Constant.OPERATE_RETURN_OUT.equals(operateType)) {
            bean.setInOrOut("2");
        }
        bean.setUnitName(dataBean.getSmallUnitName());
        // The small package size fills all three quantity fields, as text.
        bean.setSmallQuantity(dataBean.getSmallQuantity() + "");
        bean.setMeasureQuantity(dataBean.getSmallQuantity() + "");
        bean.setQuantity(dataBean.getSmallQuantity() + "");
        bean.setBarcode(dataBean.getBarcode());
        bean.setBatch(getBatch(dataBean));
        //单据信息
        bean.setBillCode(billNo);
        bean.setBillId(billID);
        // billType holds operateType, which is the value validetaExist filters on.
        bean.setBillType(billType);

        bean.setFromOrgId(fromOrgID);
        bean.setFromOrgCode(fromOrgCode);
        bean.setFromOrgName(fromOrgName);
        bean.setFromWarehouseId(fromWHID);
        bean.setFromWarehouseCode(fromWHCode);
        bean.setFromWarehouseName(fromWHName);

        bean.setToOrgId(toOrgID);
        bean.setToOrgCode(toOrgCode);
        bean.setToOrgName(toOrgName);
        bean.setToWarehouseId(toWHID);
        bean.setToWarehouseCode(toWHCode);
        bean.setToWarehouseName(toWHName);
        bean.setIsInput("0");
        bean.setBillUploadLocalId("");
        bean.setOwnId("");

        //产品信息
        bean.setProductCode(dataBean.getProductCode());
        bean.setProductId(dataBean.getProductId());
        bean.setProductName(dataBean.getProductName());

        bean.setUserName(mDataManager.getUsername());
        //经纬度
        bean.setLng(BillScanDetailActivity.longitude);
        bean.setLat(BillScanDetailActivity.latitude);

        // Inserted as a new row; only the duplicate checks made earlier keep a barcode from being
        // stored twice.
        mDataManager.getDaoSession().getIdCodeBeanDao().insert(bean);
    }

    private void refreshScanInfo(ValidataIsBarCodeData.DataBean dataBean) {
        layout_scan_info.setVisibility(View.VISIBLE);
        tv_barcode.setText(dataBean.getBarcode());
        tv_product_batch.setText(getBatch(dataBean));
        tv_product_name.setText(dataBean.getProductName());
        tv_product_code.setText(dataBean.getProductCode());
        // billDetailBean stays null until a batch check succeeds, and while it is null the plan
        // count row is hidden; inventory shows the line's total, other types its plan quantity.
        if (billDetailBean != null) {
            if (Constant.OPERATE_INVENTORY.equals(operateType)) {
                tv_plan_count.setText(billDetailBean.getTotalNum() + "");
            } else {
                tv_plan_count.setText(billDetailBean.getPlanQuantity() + "");
            }
        } else {
            layout_plan_count.setVisibility(View.GONE);
        }
        // Shows the stored count plus this package: with 9 scanned and a package of 1, it shows
        // 10.
        tv_scan_count.setText((scanQuantity + dataBean.getSmallQuantity()) + "");
    }

    @Override
    public void showProgressDialogView() {
        showProgressDialog();
    }

    @Override
    public void hiddenProgressDialogView() {
        hiddenProgressDialog();
    }

    @Override
    public void onDialogClick(View view, String content) {
        // Only the confirm button is handled. The typed code is normalised like a camera result
        // and routed by the event's own scanType, where anything but "1" takes the repeat path,
        // with no bitmap.
        switch (view.getId()) {
            case R.id.tv_sure:
                content = CodeRuleUtils.getCodeWithHttp(content);
                if ("1".equals(eventBusBean.getScanType())) {
                    handleNoRepeatDecode(content, null);
                } else {
                    handleRepeatDecode(content, null);
                }

                break;
        }
    }
}
