/*
 * Shows an input dialog that collects a free-text code and hands the trimmed text to the caller's
 * listener. It uses the same layout and window sizing as the count dialog but rejects only empty
 * input, so any non-blank string is accepted. The title, hint and input type setters work only
 * after the dialog has been shown, because the views are bound in onCreate.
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

public class InputIdCodeDialog extends Dialog implements View.OnClickListener {
    TextView tvTitle;
    Context context;
    EditText etCode;

    //数据回调接口
    public interface OnDialogClickListener {
        void onDialogClick(View view, String code);
    }

    private OnDialogClickListener onDialogClickListener;

    public InputIdCodeDialog(Context context, OnDialogClickListener onDialogClickListener) {
        super(context, R.style.input_dialog);
        this.onDialogClickListener = onDialogClickListener;
        this.context = context;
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

        // Bound here rather than in the constructor because the layout views exist only after
        // setContentView.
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

    /**
     * Takes InputType flags, which lets a caller restrict the keyboard, for example to numbers; no
     * other format check is made on confirm.
     */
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
                // Text made only of whitespace is empty after trim, so it is rejected too, and the
                // hint doubles as the prompt.
                if (TextUtils.isEmpty(code)){
                    Toast.makeText(context, etCode.getHint(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The listener is called before dismiss, so it runs while the dialog is still
                // showing.
                onDialogClickListener.onDialogClick(v, code);
                dismiss();
                break;
        }

    }
}
