/*
 * Takes a barcode, either typed into the input field or delivered as a scan result, classifies it
 * as pallet, carton, box or other, and hands the code and its type to showCodes. init must run
 * after ButterKnife binding because it configures the bound toolbar and list. initItem turns a
 * CheckData reply into up to three rows, each pairing a code with its level label, and the inner
 * CodeAdapter draws them.
 */
package com.lorritra.bsfCoatDealer.composition.codecheck;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.app.BaseResultActivity;
import com.lorritra.bsfCoatDealer.common.CodeRuleUtils;
import com.lorritra.bsfCoatDealer.entities.CheckData;
import com.lorritra.bsfCoatDealer.entities.ShowCodesBean;
import com.lorritra.common.base.baseadapter.BaseQuickAdapter;
import com.lorritra.common.base.baseadapter.BaseViewHolder;
import com.lorritra.common.model.Entity.EventBean;

import java.util.ArrayList;
import java.util.List;

public class CodeCheckActivity extends BaseResultActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.iv_input)
    ImageView iv_input;
    /**
     * Created in init. initItem replaces its contents wholesale.
     */
    CodeAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_check);
        // Binding must come before init, which reads the bound toolbar and recyclerView.
        unbinder = ButterKnife.bind(this);
        init();
    }

    private void init() {
        toolbar.setTitle("码检查");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CodeAdapter(R.layout.item_check_code);
        recyclerView.setAdapter(adapter);
     }

    public void showCodes(String code, String type) {
    }

    /**
     * Adds a row only for each non-empty code, in pallet, carton, box order, so a reply with just
     * a carton code yields one row. setNewData discards any earlier rows.
     */
    private void initItem(CheckData data) {
        List<ShowCodesBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getData().getPalletCode()))
            list.add(new ShowCodesBean(data.getData().getPalletCode(), "托"));
        if (!TextUtils.isEmpty(data.getData().getCartonCode()))
            list.add(new ShowCodesBean(data.getData().getCartonCode(), "箱"));
        if (!TextUtils.isEmpty(data.getData().getBoxCode()))
            list.add(new ShowCodesBean(data.getData().getBoxCode(), "中箱"));
        adapter.setNewData(list);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @OnClick({R.id.iv_input})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_input:
                // Trimmed, so whitespace-only input counts as empty and gets the prompt toast
                // instead of a lookup.
                String inputCode = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(inputCode)) {
                    showShortToast("请输入条码");
                } else {
                    // Manual entry takes the same path as a scanner result.
                    getScanResult(inputCode);
                }
                break;
        }
    }

    @Override
    protected void getEventBean(EventBean eventBean) {

    }

    @Override
    protected void getScanResult(String code) {
        // Echoes the code into the field so a scanned code is visible to the user.
        et_code.setText(code);
        showCodes(code, getType(code));
    }

    /**
     * Rules are tried from pallet downward and the first match wins. An unmatched code is type 1;
     * a code passing only isBox returns "2".
     */
    private String getType(String code) {
        int type = 1;
        if (CodeRuleUtils.isPallet(code)) {
            type = 4;
        } else if (CodeRuleUtils.isCarton(code)) {
            type = 3;
        } else if (CodeRuleUtils.isBox(code)) {
            type = 2;
        }
        return type + "";
    }

    class CodeAdapter extends BaseQuickAdapter<ShowCodesBean, BaseViewHolder> {


        public CodeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShowCodesBean item, int pos) {
            // Shows the code beside the level label that initItem attached to it.
            helper.setText(R.id.tv_code, item.getIdCode());
            helper.setText(R.id.tv_type, item.getType());
        }
    }
}
