/*
 * Shows an input dialog that collects a whole-number count and hands it to the caller's listener
 * once it passes validation. The caller builds it with a listener and a plan limit, shows it, and
 * only then sets the title, hint or input type, because the views are looked up in onCreate.
 * Confirming checks that the text is non-empty and digits only. Unless inventory mode is on, it
 * also checks that the count does not exceed the limit. Closing dismisses the dialog without any
 * callback.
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

public class ConfirmCountDialog extends Dialog implements View.OnClickListener {
    TextView tvTitle;
    Context context;
    EditText etCode;
    /**
     * Upper bound for the entered count, compared at confirm time; the comparison is skipped when
     * isInventory is true.
     */
    double confirmCount;
/**
 * Off by default; it is read only when confirm is tapped, so it can be changed any time before
 * that.
 */
boolean isInventory = false;
    public boolean isInventory() {
        return isInventory;
    }

    public void setInventory(boolean inventory) {
        isInventory = inventory;
    }

    //数据回调接口
    public interface OnDialogClickListener {
        void onDialogClick(View view, String count);
    }

    private OnDialogClickListener onDialogClickListener;

    public ConfirmCountDialog(Context context, OnDialogClickListener onDialogClickListener, double confirmCount) {
        super(context, R.style.input_dialog);
        this.onDialogClickListener = onDialogClickListener;
        this.context = context;
        this.confirmCount = confirmCount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        Window dialogWindow = getWindow();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The int casts truncate, so the height comes out slightly below the exact fraction; for
        // example, a 1080-pixel-wide display gives a width of 918.
        p.height = (int) (d.getHeight() * 0.60); // 高度设置为屏幕的0.6
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
        dialogWindow.setAttributes(p);

        // The views are bound here, so setTitleText, setHintText and setInputType fail if called
        // before the dialog is first shown.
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
                // isDigitsOnly rejects signs, spaces and decimal points, so input such as "-3" or
                // "2.5" stops here and keeps the dialog open.
                if (TextUtils.isEmpty(code) || !TextUtils.isDigitsOnly(code)) {
                    // The hint doubles as the message for empty input and for text that is not a
                    // whole number, so it should name what must be entered.
                    Toast.makeText(context, etCode.getHint(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // For example, with confirmCount 10.0, entering "12" shows the message and keeps
                // the dialog open, while "10" passes because equality is allowed.
                if (!isInventory && confirmCount < Integer.valueOf(code)) {
                    Toast.makeText(context, "手输数量加扫描数量不能大于计划数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The listener runs before dismiss and receives the trimmed text rather than a
                // parsed number.
                onDialogClickListener.onDialogClick(v, code);
                dismiss();
                break;
        }

    }
}
