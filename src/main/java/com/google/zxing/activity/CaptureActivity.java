/*
 * Connects the camera scan loop to the scan screen's presenter. onCreate binds the views, injects
 * the presenter and creates one CameraManager that the viewfinder also reads. onResume opens the
 * camera once the preview surface exists, either directly or through surfaceCreated. Opening it
 * creates a CaptureActivityHandler, which starts the preview and decoding and calls back
 * handleDecode and drawViewfinder. Decoded and typed codes both go through
 * CodeRuleUtils.getCodeWithHttp to the presenter with billID, and all three result callbacks end
 * in showScanInfo. onPause stops the handler before it releases the camera.
 */
package com.google.zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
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

import com.google.zxing.Result;
import com.google.zxing.camera.CameraManager;
import com.google.zxing.decode.CaptureActivityHandler;
import com.google.zxing.decode.CaptureView;
import com.google.zxing.decode.FinishListener;
import com.google.zxing.view.ViewfinderView;
import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.common.CodeRuleUtils;
import com.lorritra.bsfCoatDealer.data.Constant;
import com.lorritra.bsfCoatDealer.dialog.InputIdCodeDialog;
import com.lorritra.bsfCoatDealer.entities.ValidataIsBarCodeData;
import com.lorritra.common.base.BaseActivity;
import com.lorritra.common.dialog.MyDialog;
import com.lorritra.common.model.Entity.EventBean;

import java.io.IOException;

import javax.inject.Inject;

/**
 * The old scan screen: camera preview with the light switch; a decoded or typed code is checked on
 * the server against the bill of the last event, and the result is shown under the preview.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, CaptureContract.View, InputIdCodeDialog.OnDialogClickListener, CaptureView {

    /**
     * Texts of the dialog that initCamera shows when the camera cannot be opened; both of its
     * buttons close this screen through FinishListener.
     */
    private static final String DIALOG_TITLE = "友情提示";
    private static final String DIALOG_MSG = "打开摄像头失败，请开启摄像头权限";
    private static final String BUTTON_CONFIRM = "确定";
    private static final String BUTTON_CANCEL = "取消";

    /**
     * Set by the Dagger component in onCreate; onDestroy still checks it for null before calling
     * destory.
     */
    @Inject
    CapturePresenter presenter;
    @BindView(R.id.svPreview)
    SurfaceView svPreview;
    @BindView(R.id.cvScanView)
    ViewfinderView cvScanView;
    @BindView(R.id.btnEnter)
    Button btnEnter;
    @BindView(R.id.btnLook)
    Button btnLook;
    @BindView(R.id.btnLight)
    ImageButton btnLight;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.layout_scan_info)
    LinearLayout layout_scan_info;
    @BindView(R.id.tv_barcode)
    TextView tv_barcode;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_product_code)
    TextView tv_product_code;
    @BindView(R.id.tv_plan_count)
    TextView tv_plan_count;
    @BindView(R.id.tv_scan_count)
    TextView tv_scan_count;

    /**
     * The viewfinder gets the same instance, so the frame it draws comes from the CameraManager
     * that owns the camera.
     */
    CameraManager mCameraManager;
    /**
     * Set by initCamera and cleared in onPause; handleDecode is only reached through this
     * handler's messages, so it is set whenever handleDecode runs.
     */
    private CaptureActivityHandler mHandler;
    /**
     * True from surfaceCreated until surfaceDestroyed. onResume uses it to decide whether the
     * camera can open at once, and onPause uses it to decide whether the callback may be removed.
     */
    private boolean hasSurface;
    /**
     * Holds the torch state as btnLight last set it and decides which mode the next tap switches
     * to.
     */
    private boolean isOpenLight;
    /**
     * Stays empty until an event arrives through getEventBean; every check sends the current
     * value.
     */
    private String billID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        // Must run before the lines below, which use cvScanView and tv_title.
        unbinder = ButterKnife.bind(this);
        // The module gets this activity as the view, so the presenter's check results come back to
        // the set… callbacks below.
        DaggerCaptureActivityComponet.builder().appComponent(getAppComponent()).capturePresenterModule(new CapturePresenterModule(this, MainDataManager.getInstance(mDataManager))).build().inject(this);
        mCameraManager = new CameraManager(getApplication());
        cvScanView.setCameraManager(mCameraManager);
        tv_title.setText("条码扫描");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A surface that survived the pause opens the camera now; otherwise surfaceCreated does.
        if (hasSurface) {
            initCamera(svPreview.getHolder());
        } else {
            svPreview.getHolder().addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        if (mHandler != null) {
            // Sets the handler to DONE, stops the preview and waits up to 500 ms for the decode
            // thread before closeDriver releases the camera.
            mHandler.quitSynchronously();
            mHandler = null;
        }
        mCameraManager.closeDriver();
        // While the surface lives, the callback stays registered so that surfaceDestroyed can
        // clear hasSurface; only a callback still waiting for a surface is removed.
        if (!hasSurface) {
            svPreview.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null)
            presenter.destory();
        super.onDestroy();
    }

    @Override
    protected void getEventBean(EventBean eventBean) {
        // Following checks run against this bill until a later event replaces it.
        billID = eventBean.getBillId();
    }

    @OnClick({R.id.btnEnter, R.id.btnLook, R.id.iv_back, R.id.btnLight})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnEnter:
                // The dialog reports back through onDialogClick with the typed text.
                InputIdCodeDialog inputIdCodeDialog = new InputIdCodeDialog(this, this);
                inputIdCodeDialog.show();
                break;
            case R.id.btnLook:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnLight:
                // Example: a first tap with isOpenLight false turns the torch on, shows
                // ic_light_on and sets the flag to true; the next tap reverses all three.
                if (isOpenLight) {
                    mCameraManager.offLight();
                    btnLight.setImageResource(R.drawable.ic_light_off);
                } else {
                    mCameraManager.onLight();
                    btnLight.setImageResource(R.drawable.ic_light_on);
                }
                isOpenLight = !isOpenLight;
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogClick(View view, String content) {
        // Only the confirm button starts a check; other clicks from the dialog are ignored.
        if (view.getId() == R.id.tv_sure) {
            presenter.getValidataIsBarCode(billID, CodeRuleUtils.getCodeWithHttp(content));
        }
    }

    /**
     * A decoded code goes the way of a typed one; the next frame is read a second later.
     */
    @Override
    public void handleDecode(Result result, Bitmap barcode, float scaleFactor) {
        presenter.getValidataIsBarCode(billID, CodeRuleUtils.getCodeWithHttp(result.getText()));
        // After a decode the handler is in SUCCESS, which is the only state in which
        // restart_preview requests a new frame.
        mHandler.sendEmptyMessageDelayed(R.id.restart_preview, 1000);
    }

    @Override
    public void drawViewfinder() {
        cvScanView.drawViewfinder();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // A second call, for example from both onResume and surfaceCreated, keeps the open camera
        // and the existing handler.
        if (mCameraManager.isOpen()) {
            return;
        }
        try {
            mCameraManager.openDriver(surfaceHolder);
            // Creating the handler starts the decode thread and the preview and asks for the first
            // frame; null formats and character set leave the decode hints empty.
            mHandler = new CaptureActivityHandler(this, null, null, mCameraManager);
        } catch (IOException | RuntimeException e) {
            // Both buttons close the screen, since nothing can be scanned without the camera.
            MyDialog.showAlertDialog(this, DIALOG_TITLE,
                    DIALOG_MSG, BUTTON_CONFIRM, BUTTON_CANCEL, new FinishListener(this), new FinishListener(this));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Guards against a repeated callback opening the camera twice.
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
        // The camera itself is closed in onPause, not here.
        hasSurface = false;
    }

    @Override
    public void setValidataIsBarCode(ValidataIsBarCodeData vBarCode) {
        // Normal, inventory and no-bill checks all report their result the same way.
        showScanInfo(vBarCode);
    }

    @Override
    public void setInventoryValidataBarCode(ValidataIsBarCodeData vBarCode) {
        showScanInfo(vBarCode);
    }

    @Override
    public void setValidataNoBillBarCode(ValidataIsBarCodeData vBarCode) {
        showScanInfo(vBarCode);
    }

    /**
     * Code 200 shows the checked code and its product; any other code shows the server's message.
     */
    private void showScanInfo(ValidataIsBarCodeData vBarCode) {
        if (vBarCode.getCode() != Constant.STATE_RIGHT) {
            showShortToast(vBarCode.getMessage());
            return;
        }
        ValidataIsBarCodeData.DataBean dataBean = vBarCode.getData();
        layout_scan_info.setVisibility(View.VISIBLE);
        tv_barcode.setText(dataBean.getBarcode());
        tv_product_name.setText(dataBean.getProductName());
        tv_product_code.setText(dataBean.getProductCode());
        // The quantity becomes text by concatenation, because setText with a bare int would treat
        // the number as a string resource id.
        tv_scan_count.setText(dataBean.getSmallQuantity() + "");
    }

    @Override
    public void showProgressDialogView() {
        // Delegates to BaseActivity so the presenter can show loading during a check.
        showProgressDialog();
    }

    @Override
    public void hiddenProgressDialogView() {
        hiddenProgressDialog();
    }
}
