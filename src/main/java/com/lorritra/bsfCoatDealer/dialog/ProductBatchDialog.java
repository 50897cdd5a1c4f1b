/*
 * Shows an input dialog for a product batch and rejects any batch already present for the same
 * product in the given bill detail list. Non-empty input that is not a duplicate goes to the
 * listener as trimmed text, and then the dialog closes. As with the other input dialogs, the
 * title, hint and input type setters need the dialog to have been shown first, so that onCreate
 * has bound the views.
 */
package com.lorritra.bsfCoatDealer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.common.model.Entity.BillDetailBean;

import java.util.List;

public class ProductBatchDialog extends Dialog implements View.OnClickListener {
    TextView tvTitle;
    Context context;
    EditText etCode;
    /**
     * The stored reference is scanned at confirm time, so any changes the caller makes to this
     * list before confirming are taken into account.
     */
    List<BillDetailBean> billDetailBeans;
    /**
     * Product code the batch is being entered for; only lines with this code count as duplicates.
     */
    String productNo;

    //数据回调接口
    public interface OnBatchDialogClickListener {
        void onBatchDialogClick(View view, String batch);
    }

    private OnBatchDialogClickListener onDialogClickListener;

    public ProductBatchDialog(Context context, OnBatchDialogClickListener onDialogClickListener,List<BillDetailBean> billDetailBeans,String productNo) {
        super(context, R.style.input_dialog);
        this.onDialogClickListener = onDialogClickListener;
        this.context = context;
        this.billDetailBeans = billDetailBeans;
        this.productNo = productNo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        Window dialogWindow = getWindow();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.60); // 高度设置为屏幕的0.6
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
        dialogWindow.setAttributes(p);

        etCode = findViewById(R.id.etCode);

        tvTitle = findViewById(R.id.tvTitle);
        ImageView ivClose = findViewById(R.id.iv_closed);
        TextView tvSurere = findViewById(R.id.tv_sure);
        ivClose.setOnClickListener(this);
        tvSurere.setOnClickListener(this);
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setHintText(String hint) {
        etCode.setHint(hint);
    }

    public void setInputType(int inputType) {
        etCode.setInputType(inputType);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_closed:
                dismiss();
                break;
            case R.id.tv_sure:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(context, etCode.getHint(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // For example, with a line holding batch "B1" for product "P1" and productNo "P1",
                // entering "B1" is rejected. The same batch on a line for "P2" does not block it.
                // The comparison is exact and case-sensitive.
                for (BillDetailBean billDetailBean : billDetailBeans) {
                    // The empty check comes first, so lines without a planned batch are skipped
                    // instead of compared.
                    if (!TextUtils.isEmpty(billDetailBean.getPlanBatch() ) && billDetailBean.getPlanBatch().equals(code) && billDetailBean.getProductCode().equals(productNo)) {
                        Toast.makeText(context, "产品批次已存在", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Reached only when no line matched, so the listener never receives a batch
                // already recorded for this product.
                onDialogClickListener.onBatchDialogClick(v, code);
                dismiss();
                break;
        }

    }
}
