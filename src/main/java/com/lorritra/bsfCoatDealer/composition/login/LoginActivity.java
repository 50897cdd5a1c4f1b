/*
 * Login screen: on creation it binds views, keeps any tokenError extra, requests permissions and
 * checks the app version when the network is connected. Tapping login validates the trimmed fields
 * and sends the credentials through MainDataManager, and dealLogin stores the token only for a
 * reply whose code equals Constant.STATE_RIGHT. Remembered credentials saved by dealLogin refill
 * the fields on each resume. Back must be pressed twice within two seconds to close the screen
 * unless tokenError is set, when one press closes it.
 */
package com.lorritra.bsfCoatDealer.composition.login;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.common.update.APKUpdate;
import com.lorritra.bsfCoatDealer.data.Constant;
import com.lorritra.bsfCoatDealer.entities.LoginData;
import com.lorritra.bsfCoatDealer.rxjava.ErrorDisposableObserver;
import com.lorritra.common.base.BaseActivity;
import com.lorritra.common.model.Entity.EventBean;
import com.lorritra.common.util.CommonHelper;
import com.lorritra.common.util.NetworkHelper;

import io.reactivex.functions.Consumer;

@Route(path = "/main/LoginActivity")
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_userName)
    EditText et_userName;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.cb_password)
    CheckBox cb_password;

    /**
     * Non-empty only when the launching intent carried a tokenError extra; onKeyDown then lets a
     * single back press finish the screen.
     */
    String tokenError;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        unbinder = ButterKnife.bind(this);
        tokenError = getIntent().getStringExtra("tokenError");
        getPermissons(new RxPermissions(this));
        if (NetworkHelper.isNetworkAvailable(this) == NetworkHelper.NETWORK_CONNECTED) {
            //检测APP版本
            APKUpdate.checkAPKVersion(this, CommonHelper.getAppPackageName(this), false);
        }
    }

    /**
     * 获取权限
     */
    private void getPermissons(RxPermissions rxPermissions) {
        // requestEachCombined emits one combined Permission for all four; each branch below is
        // empty, so the answer changes nothing on this screen.
        rxPermissions
                .requestEachCombined(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // `permission.name` is granted !
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                        }
                    }
                });
    }

    @OnClick({R.id.tv_login})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_login) {
            loginClick();
        }
    }

    private void loginClick() {
        // Both fields are trimmed first, so input of only spaces counts as empty; the user name is
        // checked before the password, and each gets its own prompt.
        String username = et_userName.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            showShortToast("请输入用户名");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            showShortToast("请输入密码");
            return;
        }
        login(CommonHelper.getIMEI(mContext), username, password);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return, refilling the fields from the saved 'userName'
        // and 'password' entries, which dealLogin blanks when the remember box is unchecked.
        et_userName.setText(mDataManager.getSPData("userName"));
        et_password.setText(mDataManager.getSPData("password"));
    }

    public void login(String imei, String username, String password) {
        // The subscription goes to addDisposable so the base activity holds it; onNext hands the
        // reply and the entered credentials to dealLogin.
        addDisposable(MainDataManager.getInstance(mDataManager).login(new ErrorDisposableObserver<LoginData>() {
            @Override
            public void onNext(LoginData data) {
                dealLogin(data, username, password);
            }

            @Override
            public void onComplete() {
            }
        }, username, password));
    }

    @Override
    protected void getEventBean(EventBean eventBean) {

    }

    /**
     * Success means a code equal to Constant.STATE_RIGHT: the token is saved and the data manager
     * gets the credentials; otherwise the server message is toasted and nothing is stored.
     */
    private void dealLogin(LoginData data, String userName, String password) {
        if (data.getCode() == Constant.STATE_RIGHT) {
            String token = data.getData().getToken();
            mDataManager.saveSPData("token", token);
            mDataManager.setUsername(userName);
            mDataManager.setPassword(password);
            // These saved copies feed onResume: checked keeps them for the next visit, unchecked
            // overwrites them with empty strings.
            if (cb_password.isChecked()) {
                mDataManager.saveSPData("userName", userName);
                mDataManager.saveSPData("password", password);
            } else {
                mDataManager.saveSPData("userName", "");
                mDataManager.saveSPData("password", "");
            }
        } else {
            showShortToast(data.getMessage());
        }
    }

    /**
     * 返回双击退出
     */
    private long mkeyTime = 0;

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            // Example: a press at 10000 ms stores 10000 and toasts; a second at 11500 gives 1500,
            // not over 2000, so finish() runs, while one at 12500 would toast again. With
            // tokenError set the test fails and the first press finishes.
            if ((System.currentTimeMillis() - mkeyTime) > 2000
                    && TextUtils.isEmpty(tokenError)) {
                mkeyTime = System.currentTimeMillis();
                // The hint is Chinese only when the locale's country is 'CN', English otherwise.
                if (getApplicationContext().getResources().getConfiguration().locale.getCountry().equals("CN")) {
                    Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Click again to exit", Toast.LENGTH_SHORT).show();
                }
            } else {
                try {
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Both back and unknown keys stop here and never reach super.onKeyDown.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
