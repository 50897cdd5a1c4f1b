/*
 * Main screen: on creation it injects its presenter through DaggerMainActivityComponent, reads
 * roles, buttons and the privacy flag from shared data, and shows ProtrolDialog until that flag is
 * 'true'. Its fragments all sit in one container and are shown and hidden, never replaced. When
 * UserUtils.isDealer(roles) holds there are four fragments and four tabs, otherwise home and my
 * with two tabs, and onTabSelected maps tab positions onto them, so tab order and those branches
 * must change together. Each resume requests the unhandled bill count and posts it as an
 * EventBean; confirming the dialog sends privacy consent.
 */
package com.lorritra.bsfCoatDealer.composition.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.common.UserUtils;
import com.lorritra.bsfCoatDealer.common.update.APKUpdate;
import com.lorritra.bsfCoatDealer.composition.WebviewActivity;
import com.lorritra.bsfCoatDealer.composition.main.fragment.HomeFragment;
import com.lorritra.bsfCoatDealer.composition.main.fragment.MyFragment;
import com.lorritra.bsfCoatDealer.composition.main.fragment.OrderFragment;
import com.lorritra.bsfCoatDealer.composition.main.fragment.ReportFragment;
import com.lorritra.bsfCoatDealer.composition.main.fragment.WarehouseFragment;
import com.lorritra.bsfCoatDealer.data.Constant;
import com.lorritra.bsfCoatDealer.dialog.ProtrolDialog;
import com.lorritra.bsfCoatDealer.entities.BaseBean;
import com.lorritra.bsfCoatDealer.entities.NoHandlerCountData;
import com.lorritra.bsfCoatDealer.rxjava.ErrorDisposableObserver;
import com.lorritra.common.base.BaseActivity;
import com.lorritra.common.model.Entity.EventBean;
import com.lorritra.common.util.CommonHelper;
import com.lorritra.common.util.NetworkHelper;
import com.lorritra.common.widget.bottomnavigation.BottomNavigationBar;
import com.lorritra.common.widget.bottomnavigation.BottomNavigationItem;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

@Route(path = "/main/MainActivity")
public class MainActivity
        extends BaseActivity
        implements MainContract.View
        , BottomNavigationBar.OnTabSelectedListener
        , ProtrolDialog.OnDialogClickListener {

    /**
     * Filled by inject in initView; null until then, hence the check in onDestroy.
     */
    @Inject
    MainPresenter presenter;

    @BindView(R.id.bottom_navigation_bar1)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.main_container)
    FrameLayout mainContainer;

    private FragmentManager mFragmentManager;

    private HomeFragment homeFragment;
    private WarehouseFragment warehouseFragment;
    private OrderFragment orderFragment;
    private MyFragment myFragment;
    private ReportFragment reportFragment;

    /**
     * Read from shared data in initView: roles picks the dealer or plain layout, buttons is passed
     * to HomeFragment, and isPrivacy decides whether the consent dialog shows.
     */
    String roles, buttons, isPrivacy;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        initView();
        getPermissons(new RxPermissions(this));
    }

    /**
     * Injection runs first so the presenter exists before the rest of setup; the module gets this
     * activity as the view and the shared MainDataManager.
     */
    public void initView() {
        DaggerMainActivityComponent
                .builder()
                .appComponent(getAppComponent())
                .mainPresenterModule(new MainPresenterModule(this, MainDataManager.getInstance(mDataManager)))
                .build()
                .inject(this);
        roles = mDataManager.getSPData("roles");
        buttons = mDataManager.getSPData("buttons");
        isPrivacy = mDataManager.getSPData("isPrivacy");
        // Any value other than exactly 'true', a missing one included, shows the dialog again, so
        // it reappears on each creation until privacy() saves the flag.
        if (!"true".equals(isPrivacy)) new ProtrolDialog(this).show();
        mFragmentManager = getSupportFragmentManager();
        // A recreated screen gets back the fragments the manager restored under these tags.
        homeFragment = (HomeFragment) mFragmentManager.findFragmentByTag("homeFragment");
        warehouseFragment = (WarehouseFragment) mFragmentManager.findFragmentByTag("warehouseFragment");
        orderFragment = (OrderFragment) mFragmentManager.findFragmentByTag("orderFragment");
        myFragment = (MyFragment) mFragmentManager.findFragmentByTag("myFragment");

        // A new instance is added only when the tag lookup found none, so recreation does not
        // stack a second copy in the container.
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance(buttons, null);
            addFragment(R.id.main_container, homeFragment, "homeFragment");
        }

        if (UserUtils.isDealer(roles)) {
            if (warehouseFragment == null) {
                warehouseFragment = WarehouseFragment.newInstance(null, null);
                addFragment(R.id.main_container, warehouseFragment, "warehouseFragment");
            }

            if (orderFragment == null) {
                orderFragment = OrderFragment.newInstance(null, null);
                addFragment(R.id.main_container, orderFragment, "orderFragment");
            }
            if (myFragment == null) {
                myFragment = MyFragment.newInstance(null, null);
                addFragment(R.id.main_container, myFragment, "myFragment");
            }
            // All fragments share one container, so this transaction picks the visible one, home
            // at first; commitAllowingStateLoss commits even after state was saved, and such a
            // change may then be lost.
            mFragmentManager.beginTransaction()
                    .show(homeFragment)
                    .hide(warehouseFragment)
                    .hide(orderFragment)
                    .hide(myFragment)
                    .commitAllowingStateLoss();
        } else {
            if (myFragment == null) {
                myFragment = MyFragment.newInstance(null, null);
                addFragment(R.id.main_container, myFragment, "myFragment");
            }
            mFragmentManager.beginTransaction()
                    .show(homeFragment)
                    .hide(myFragment)
                    .commitAllowingStateLoss();
        }

        // Tabs are built after the fragments exist because selecting a tab hides and shows them
        // through these fields.
        initBottomNavigation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showProgressDialogView() {
        showProgressDialog();
    }

    @Override
    public void hiddenProgressDialogView() {
        hiddenProgressDialog();
    }

    /**
     * 获取权限
     */
    private void getPermissons(RxPermissions rxPermissions) {
        // Unlike the login screen, the version check runs here only on a granted result, and the
        // combined result is granted only when all five permissions are.
        rxPermissions.requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.CAMERA
                , Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // `permission.name` is granted !
                            if (NetworkHelper.isNetworkAvailable(MainActivity.this) == NetworkHelper.NETWORK_CONNECTED) {
                                //检测APP版本
                                APKUpdate.checkAPKVersion(MainActivity.this, CommonHelper.getAppPackageName(MainActivity.this), false);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                        }
                    }
                });

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work before the activity goes away.
        if (presenter != null)
            presenter.destory();
    }

    @Override
    protected void getEventBean(EventBean eventBean) {
        eventBean.getId();
    }

    /**
     * 返回双击退出
     */
    private long mkeyTime = 0;

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            // Example: presses at 5000 and 6200 ms differ by 1200, not over 2000, so the second
            // finishes; the first press after creation compares against 0 and toasts '再按一次退出'
            // (press again to exit).
            if ((System.currentTimeMillis() - mkeyTime) > 2000) {

                mkeyTime = System.currentTimeMillis();

                Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
            } else {
                finish();
            }
            // Back and unknown keys never reach super.onKeyDown.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initBottomNavigation() {
        bottomNavigationBar.setMode(1);
        bottomNavigationBar.setBackgroundStyle(1);
        bottomNavigationBar.setAutoHideEnabled(false);

        // Dealer tab positions are 0 home, 1 warehouse, 2 order, 3 my; the plain layout has 0
        // home, 1 my. onTabSelected relies on exactly this order.
        if (UserUtils.isDealer(roles)) {
            bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.icon_home_y, "首页").setInactiveIconResource(R.drawable.icon_home_n).setActiveColorResource(R.color.c_blue).setInActiveColor(R.color.c_gray))
                    .addItem(new BottomNavigationItem(R.drawable.icon_warehouse_y, "库存").setInactiveIconResource(R.drawable.icon_warehouse_n).setActiveColorResource(R.color.c_blue).setInActiveColor(R.color.c_gray))
                    .addItem(new BottomNavigationItem(R.drawable.icon_order_y, "订单").setInactiveIconResource(R.drawable.icon_order_n).setActiveColorResource(R.color.c_blue).setInActiveColor(R.color.c_gray))
                    .addItem(new BottomNavigationItem(R.drawable.icon_my_y, "我的").setInactiveIconResource(R.drawable.icon_my_n).setActiveColorResource(R.color.c_blue).setInActiveColor(R.color.c_gray))
                    .setFirstSelectedPosition(0)
                    .initialise();
        } else {
            bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.icon_home_y, "首页").setInactiveIconResource(R.drawable.icon_home_n).setActiveColorResource(R.color.c_blue).setInActiveColor(R.color.c_gray))
                    .addItem(new BottomNavigationItem(R.drawable.icon_my_y, "我的").setInactiveIconResource(R.drawable.icon_my_n).setActiveColorResource(R.color.c_blue).setInActiveColor(R.color.c_gray))
                    .setFirstSelectedPosition(0)
                    .initialise();
        }

        bottomNavigationBar.setTabSelectedListener(this);


    }

    @Override
    public void onTabSelected(int position) {
        // Each branch hides the other fragments of the current layout and shows the one for this
        // position; in a shared container any fragment left unhidden would stay visible.
        if (position == 0) {
            if (UserUtils.isDealer(roles)) {
                mFragmentManager.beginTransaction().hide(warehouseFragment).hide(orderFragment).hide(myFragment).show(homeFragment).commitAllowingStateLoss();
            } else {
                mFragmentManager.beginTransaction().hide(myFragment).show(homeFragment).commitAllowingStateLoss();
            }
        } else if (position == 1) {
            if (UserUtils.isDealer(roles)) {
                mFragmentManager.beginTransaction().hide(homeFragment).hide(orderFragment).hide(myFragment).show(warehouseFragment).commitAllowingStateLoss();
            } else {
                mFragmentManager.beginTransaction().hide(homeFragment).show(myFragment).commitAllowingStateLoss();
            }
        } else if (position == 2) {
            if (UserUtils.isDealer(roles)) {
                mFragmentManager.beginTransaction().hide(homeFragment).hide(warehouseFragment).hide(myFragment).show(orderFragment).commitAllowingStateLoss();
            } else {
                mFragmentManager.beginTransaction().hide(homeFragment).hide(reportFragment).show(myFragment).commitAllowingStateLoss();
            }
        } else if (position == 3) {
            // Position 3 exists only in the dealer layout, so no role check is made.
            mFragmentManager.beginTransaction().hide(homeFragment).hide(warehouseFragment).hide(orderFragment).show(myFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate, so the count refreshes
        // whenever the screen returns.
        noHandleBillNumber();
    }


    @Override
    public void onDialogClick(View view) {
        // Cancel opens WebviewActivity and closes this screen without sending consent; confirm
        // sends it through privacy(true).
        int viewId = view.getId();
        if (viewId == R.id.tv_cancle) {
            startActivity(new Intent(MainActivity.this, WebviewActivity.class));
            finish();
        } else if (viewId == R.id.tv_confirm) {
            privacy(true);
        }
    }


    /**
     * The flag is saved only when the reply reports success; a failed request leaves it unset, so
     * the dialog returns on the next creation.
     */
    public void privacy(boolean isAgree) {
        addDisposable(MainDataManager.getInstance(mDataManager)
                .privacy(new ErrorDisposableObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.isSuccess()) {
                            mDataManager.saveSPData("isPrivacy", "true");
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onComplete() {

                    }
                }, isAgree));
    }

    /**
     * The count is broadcast as an event with id Constant.EVENTID_MAIN_NOHANDLER_COUNT for
     * whichever subscriber handles it; a code other than STATE_RIGHT posts nothing.
     */
    public void noHandleBillNumber() {
        addDisposable(MainDataManager.getInstance(mDataManager)
                .noHandleBillNumber(new ErrorDisposableObserver<NoHandlerCountData>() {
                    @Override
                    public void onNext(NoHandlerCountData data) {
                        if (data.getCode() == Constant.STATE_RIGHT) {
                            EventBean eventBean = new EventBean(Constant.EVENTID_MAIN_NOHANDLER_COUNT);
                            eventBean.setObject(data.getData());
                            postEventBus(eventBean);
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
