/*
 * Shows a four-column grid of menu entries for the user's role, headed by a "my apps" block, and
 * lets the user search it, open a feature, or, in edit mode, add, remove and reorder "my apps"
 * entries. totalMenuBeans holds the whole grid, totalMenuBeansSelect holds the rows the adapter
 * shows, and myMenuBeans mirrors the "my apps" block in order. Each entry's states value decides
 * what a click does: 0 marks a "my apps" copy, 1 an entry that can be added, and 2 one already
 * added. Changes are stored under "menu" as a comma-joined name string and sent to the server
 * through initUpdate. confirm posts them back to the home screen on leaving.
 */
package com.lorritra.bsfCoatDealer.composition.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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

import com.google.zxing.activity.NewCaptureActivity;
import com.lorritra.bsfCoatDealer.MainDataManager;
import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.common.UserUtils;
import com.lorritra.bsfCoatDealer.composition.WebviewActivity;
import com.lorritra.bsfCoatDealer.composition.bill.BillHistoryActivity;
import com.lorritra.bsfCoatDealer.composition.inventory.InventoryHistoryActivity;
import com.lorritra.bsfCoatDealer.composition.log.LogsActivity;
import com.lorritra.bsfCoatDealer.composition.nobill.NoBillProductOutActivity;
import com.lorritra.bsfCoatDealer.composition.nobill.NobillReturnInActivity;
import com.lorritra.bsfCoatDealer.composition.nobill.NobillScanActivity;
import com.lorritra.bsfCoatDealer.composition.prevent.PreventActivity;
import com.lorritra.bsfCoatDealer.data.Constant;
import com.lorritra.bsfCoatDealer.entities.AppInitButton;
import com.lorritra.bsfCoatDealer.entities.BaseBean;
import com.lorritra.bsfCoatDealer.entities.MenuBean;
import com.lorritra.bsfCoatDealer.rxjava.ErrorDisposableObserver;
import com.lorritra.common.base.BaseActivity;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.base.baseadapter.callback.ItemDragAndSwipeCallback;
import com.lorritra.common.base.baseadapter.listener.OnItemDragListener;
import com.lorritra.common.model.Entity.EventBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoreActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, TextWatcher {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.et_select)
    EditText et_select;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * True while the grid is in edit mode. It decides whether a click edits "my apps" or opens a
     * feature, and it blocks search filtering.
     */
    boolean isEdit = false;
    /**
     * Every grid row in display order: the title at 0, then myMenuBeans, then the role's entries.
     * It is rebuilt by bindToMenu and kept in step with totalMenuBeansSelect after edits and
     * drags.
     */
    List<MenuBean> totalMenuBeans;
    /**
     * Rows the adapter shows: either all of totalMenuBeans or only the rows matching the search.
     */
    List<MenuBean> totalMenuBeansSelect = new ArrayList<>();
    MoreMenuAdapter adapter;
    /**
     * The user's chosen menus in their saved order. Index i here matches index i + 1 in
     * totalMenuBeans.
     */
    List<MenuBean> myMenuBeans = new ArrayList<>();
    List<MenuBean> menuBeans = new ArrayList<>();
    ItemTouchHelper itemTouchHelper;
    /**
     * Adapter position recorded when a drag begins, compared with the drop position when the drag
     * ends.
     */
    int startPostion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        unbinder = ButterKnife.bind(this);
        initWidget();
    }

    @Override
    protected void getEventBean(EventBean eventBusBean) {
        // Replaces myMenuBeans with the menus sent from the home screen, leaving out the received
        // list's last element, and clears each entry's edit flag. bindToMenu copies myMenuBeans
        // only once, during onCreate, so entries set after that don't reach the grid.
        if (Constant.OPERATE_MORE.equals(eventBusBean.getOperateType())) {
            myMenuBeans.clear();
            myMenuBeans.addAll((Collection<MenuBean>) eventBusBean.getObject());
            myMenuBeans.remove(myMenuBeans.size() - 1);
            for (MenuBean menu : myMenuBeans) {
                menu.setEdit(false);
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.et_select, R.id.tv_edit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                confirm();
                break;
            case R.id.tv_edit:
                // Editing works on the whole list: the search is cleared before edit mode starts.
                et_select.setText("");
                // The text is cleared while isEdit still holds its old value, because
                // afterTextChanged returns early in edit mode. Flipping the flag first would leave
                // a filtered list on screen when editing starts.
                isEdit = !isEdit;
                if (isEdit) {
                    tv_edit.setText("完成");
                    adapter.enableDragItem(itemTouchHelper, R.id.layout_menu, true);
                } else {
                    tv_edit.setText("编辑");
                    adapter.disableDragItem();
                    // Leaving edit mode sends the "my apps" names to the server, with the id,
                    // roles and userId read from stored preferences. The local copy is replaced
                    // only once that call reports success.
                    initUpdate(getMenus(), (String) mDataManager.getSPMapData().get("id"), (String) mDataManager.getSPMapData().get("roles"), (String) mDataManager.getSPMapData().get("userId"));
                }
                // The flags are set on totalMenuBeans, which holds the same MenuBean objects as
                // the shown list, so the refresh below picks them up.
                for (MenuBean bean : totalMenuBeans) {
                    bean.setEdit(isEdit);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.et_select:
                et_select.setCursorVisible(true);
                break;
        }

    }

    private void initWidget() {
        et_select.addTextChangedListener(this);
        bindToMenu();
    }

    @Override
    public void onBackPressed() {
        // super is not called here. confirm posts the result and finishes the activity itself.
        confirm();
    }

    public void confirm() {
        // Closing always reports the current "my apps" names to the home screen, whether or not
        // the server saved them.
        eventBusBean.setId(Constant.EVENTID_MORE_MENU_TO_HOME);
        eventBusBean.setObject(getMenus());
        postEventBus(eventBusBean);
        finish();
    }

    private String getMenus() {
        // Joins the "my apps" names with a trailing comma: entries named A and B give "A,B,", and
        // an empty list gives an empty string. A name already found anywhere in the string, even
        // inside a longer earlier name, is not added again.
        String string = "";
        for (MenuBean menu : myMenuBeans) {
            if (!string.contains(menu.getName())) {
                string += menu.getName() + ",";
            }
        }
        return string;
    }

    private void bindToMenu() {
        // Dealers get the inventory and order sections, and any other role gets only the
        // verification section. Each entry starts at state 1, meaning it can be added to "my
        // apps".
        if (UserUtils.isDealer(mDataManager.getSPData("roles"))) {
            MenuBean title = new MenuBean();
            title.setName("库存");
            title.setTitle(true);
            menuBeans.add(title);
            menuBeans.add(new MenuBean(R.drawable.icon_menu_in, "产品入库", Constant.OPERATE_IN, 1));
            menuBeans.add(new MenuBean(R.drawable.icon_menu_out, "产品出库", Constant.OPERATE_OUT, 1));
            menuBeans.add(new MenuBean(R.drawable.icon_menu_return_in, "退货入库", Constant.OPERATE_RETURN_IN, 1));
            menuBeans.add(new MenuBean(R.drawable.icon_menu_return_out, "退货出库", Constant.OPERATE_RETURN_OUT, 1));
            menuBeans.add(new MenuBean(R.drawable.icon_menu_inventory, "库存盘点", Constant.OPERATE_INVENTORY, 1));
            menuBeans.add(new MenuBean(R.drawable.icon_menu_warehouse_stock, "库存查看", "6", 1));
            menuBeans.add(new MenuBean(R.drawable.icon_menu_warehouse_stock, "日志查看", "13", 1));
            MenuBean bill = new MenuBean();
            bill.setName("订单");
            bill.setTitle(true);
            menuBeans.add(bill);
            // The order entries use the plain types "101" to "103", which onItemClick matches by
            // the same literals and opens in the web view.
            menuBeans.add(new MenuBean(R.drawable.icon_menu_creat, "创建订单", "101", 1));
            menuBeans.add(new MenuBean(R.drawable.icon_menu_template, "订单模板", "102", 1));
            menuBeans.add(new MenuBean(R.drawable.icon_menu_list, "订单列表", "103", 1));

        } else {
            MenuBean save = new MenuBean();
            save.setName("验证");
            save.setTitle(true);
            menuBeans.add(save);
            menuBeans.add(new MenuBean(R.drawable.icon_menu_check, "防伪查询", Constant.OPERATE_CHECK, 1));
            menuBeans.add(new MenuBean(R.drawable.icon_fang_cuan_huo, "防窜货", "8", 1));
            menuBeans.add(new MenuBean(R.drawable.icon_su_yuan, "溯源", Constant.OPERATE_TRACE_CHECK, 1));

        }
        // Mark menus already in "my apps" as selected
        for (MenuBean myMenu : myMenuBeans) {
            // Matching is by operate type, with title rows skipped. The first match is set to
            // state 2 so the click handler treats it as already added.
            for (MenuBean menu : menuBeans) {
                if (!menu.isTitle() && !myMenu.isTitle()) {
                    if (myMenu.getOperateType().equals(menu.getOperateType())) {
                        menu.setStates(2);
                        break;
                    }
                }
            }
        }
        // Grid order is fixed here: the "my apps" title at 0, then myMenuBeans, then the role's
        // entries. onItemDragEnd relies on that offset of one.
        totalMenuBeans = new ArrayList<>();
        totalMenuBeansSelect.clear();
        MenuBean my = new MenuBean();
        my.setName("我的应用");
        my.setTitle(true);
        totalMenuBeans.add(0, my);
        totalMenuBeans.addAll(myMenuBeans);
        totalMenuBeans.addAll(menuBeans);
        totalMenuBeansSelect.addAll(totalMenuBeans);
        // The touch helper is built on the adapter's callback and supplies drag support, which the
        // edit button switches on and off.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new MoreMenuAdapter(totalMenuBeansSelect);
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.setOnItemDragListener(onItemDragListener);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Counts state-0 rows, the "my apps" copies, among the shown rows. In edit mode the search is
     * empty, so this is the full "my apps" count.
     */
    private int getMyCount() {
        int count = 0;
        for (MenuBean menu : totalMenuBeansSelect) {
            if (!menu.isTitle() && menu.getStates() == 0) {
                count++;
            }
        }
        return count;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MenuBean menu = (MenuBean) adapter.getItem(position);
        if (menu.isTitle()) return;
        // In edit mode a click changes "my apps" instead of opening a feature. Each branch stores
        // the name list locally but does not call the server.
        if (isEdit) {
            if (menu.getStates() == 2) {
                showShortToast("此功能已为我的应用");
                return;
            } else if (menu.getStates() == 0) {
                // Removing needs at least three entries so that two remain: with a count of 3 one
                // is removed, and with 2 the toast shows instead.
                if (getMyCount()<3){
                    showShortToast("我的应用不能少于2个");
                    return;
                }
                // Removes the copy from both lists, then sets the matching role entry from 2 back
                // to 1 so it can be added again.
                totalMenuBeansSelect.remove(menu);
                myMenuBeans.remove(menu);
                mDataManager.saveSPData("menu",
                        getMenus());
                for (MenuBean select : totalMenuBeansSelect) {
                    if (!select.isTitle() && select.getOperateType().equals(menu.getOperateType())) {
                        select.setStates(1);
                    }
                }
            } else if (menu.getStates() == 1) {
                // Adding is refused at 8 entries: a count of 7 becomes 8, and a count of 8 shows
                // the toast.
                if (getMyCount()>7){
                    showShortToast("我的应用不能多于8个");
                    return;
                }
                menu.setStates(2);
                // The original stays in its section at state 2. A state-0 copy goes in at index 1,
                // right after the "my apps" title, and at the front of myMenuBeans, which keeps
                // the one-row offset.
                MenuBean my = new MenuBean(menu.getMenu(), menu.getName(), menu.getOperateType(), 0, "0");
                my.setEdit(true);
                totalMenuBeansSelect.add(1, my);
                myMenuBeans.add(0, my);
                mDataManager.saveSPData("menu",
                        getMenus());
            }
            // totalMenuBeans is rebuilt from the shown list, which is unfiltered in edit mode, so
            // the two lists stay identical.
            adapter.setNewData(totalMenuBeansSelect);
            totalMenuBeans.clear();
            totalMenuBeans.addAll(totalMenuBeansSelect);
            return;
        }
        // A shared event preset to the check type. Several cases below reuse it with their own
        // operate type set.
        EventBean eventBean = new EventBean(Constant.EVENTID_MENU, Constant.OPERATE_CHECK);
        // A type with no matching case does nothing.
        switch (menu.getOperateType()) {
            case Constant.OPERATE_IN:
                postEventBus(new EventBean(Constant.EVENTID_MENU, Constant.OPERATE_IN));
                startActivity(new Intent(this, BillHistoryActivity.class));
                break;
            case Constant.OPERATE_OUT:
                postEventBus(new EventBean(Constant.EVENTID_MENU, Constant.OPERATE_OUT));
                startActivity(new Intent(this, NoBillProductOutActivity.class));
                break;
            case Constant.OPERATE_RETURN_IN:
                postEventBus(new EventBean(Constant.EVENTID_MENU, Constant.OPERATE_RETURN_IN));
                startActivity(new Intent(this, NobillReturnInActivity.class));
                break;
            case Constant.OPERATE_RETURN_OUT:
                postEventBus(new EventBean(Constant.EVENTID_MENU, Constant.OPERATE_RETURN_OUT));
                startActivity(new Intent(this, NobillScanActivity.class));
                break;
            case Constant.OPERATE_CHECK:
                eventBean.setScanType("1");
                postEventBus(eventBean);
                startActivity(new Intent(this, NewCaptureActivity.class));
                break;
            case Constant.OPERATE_INVENTORY:
                postEventBus(new EventBean(Constant.EVENTID_MENU, Constant.OPERATE_INVENTORY));
                startActivity(new Intent(this, InventoryHistoryActivity.class));
                break;
            case "6":
                eventBean.setOperateType("6");
                // Type "6" is posted as a sticky event, so a subscriber that registers after
                // WebviewActivity starts still receives it.
                EventBus.getDefault().postSticky(eventBean);
                startActivity(new Intent(this, WebviewActivity.class));
                break;
            // Type "8" opens its screen without posting any event.
            case "8":
                startActivity(new Intent(this, PreventActivity.class));
                break;
            case Constant.OPERATE_TRACE_CHECK: {
                EventBean soYuan = new EventBean(Constant.EVENTID_MENU, Constant.OPERATE_TRACE_CHECK);
                soYuan.setScanType("1");
                postEventBus(soYuan);
                startActivity(new Intent(this, WebviewActivity.class));
                break;
            }
            case Constant.OPERATE_MORE:
                postEventBus(new EventBean(Constant.EVENTID_MENU, Constant.OPERATE_MORE));
                startActivity(new Intent(this, MoreActivity.class));
                break;
            case "101":
                eventBean.setOperateType("101");
                postEventBus(eventBean);
                startActivity(new Intent(this, WebviewActivity.class));
                break;
            case "102":
                eventBean.setOperateType("102");
                postEventBus(eventBean);
                startActivity(new Intent(this, WebviewActivity.class));
                break;
            case "103":
                eventBean.setOperateType("103");
                postEventBus(eventBean);
                startActivity(new Intent(this, WebviewActivity.class));
                break;
            case "104":
                eventBean.setOperateType("104");
                postEventBus(eventBean);
                startActivity(new Intent(this, WebviewActivity.class));
                break;
            case "105":
                eventBean.setOperateType("105");
                postEventBus(eventBean);
                startActivity(new Intent(this, WebviewActivity.class));
                break;
            case "13":
                eventBean.setOperateType("13");
                postEventBus(eventBean);
                startActivity(new Intent(this, LogsActivity.class));
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // In edit mode the list stays whole, so drag positions and the "my apps" count match
        // totalMenuBeans.
        if (isEdit) return;
        totalMenuBeansSelect.clear();
        // The key is trimmed, so whitespace alone counts as empty and shows every row.
        String key = editable.toString().trim();
        for (MenuBean bean : totalMenuBeans) {
            if (TextUtils.isEmpty(key)) {
                totalMenuBeansSelect.add(bean);
            } else if (bean.getName().contains(key)) {
                totalMenuBeansSelect.add(bean);
            } else if (bean.isTitle()) {
                totalMenuBeansSelect.add(bean);
            }
        }
        adapter.notifyDataSetChanged();

    }

    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int po) {
            // po is the adapter position. Drag runs only in edit mode, where the shown list equals
            // totalMenuBeans.
            startPostion = po;
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int po) {
            // Dropping where the drag started changes nothing and skips the server call.
            if (startPostion == po) return;
            // Position 0 is the "my apps" title, so myMenuBeans is offset by one
            MenuBean my = myMenuBeans.get(startPostion - 1);
            // Both positions must lie in the "my apps" block, 1 to myMenuBeans.size(), for the
            // shifted indices to be valid. For example, moving row 3 to row 1 moves myMenuBeans
            // index 2 to 0 and totalMenuBeans index 3 to 1.
            MenuBean my2 = totalMenuBeans.get(startPostion);
            myMenuBeans.remove(startPostion - 1);
            totalMenuBeans.remove(startPostion);
            myMenuBeans.add(po - 1, my);
            totalMenuBeans.add(po, my2);
            // The shown list is rebuilt from totalMenuBeans so that it follows the new order.
            totalMenuBeansSelect.clear();
            totalMenuBeansSelect.addAll(totalMenuBeans);
            // Each completed reorder is sent to the server straight away.
            initUpdate(getMenus(), (String) mDataManager.getSPMapData().get("id"), (String) mDataManager.getSPMapData().get("roles"), (String) mDataManager.getSPMapData().get("userId"));
        }
    };

    public void initUpdate(String buttons, String id, String roles, String userId) {
        // Wraps the four values in an AppInitButton request and hands the subscription to
        // addDisposable. buttons is the comma-joined name string from getMenus.
        AppInitButton appInitMM = new AppInitButton(buttons, id, roles, userId);
        addDisposable(MainDataManager.getInstance(mDataManager).initUpdate(new ErrorDisposableObserver<BaseBean>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(BaseBean data) {
                // Only a successful response stores buttons under "menu". A response without
                // success leaves the stored string unchanged.
                if (data.isSuccess()) {
                    mDataManager.saveSPData("menu",
                            buttons);
                }
            }

        }, appInitMM));
    }
}
