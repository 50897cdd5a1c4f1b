/*
 * Shows the privacy agreement at 85% of the screen width and sends taps on its cancel and confirm
 * views to a listener, then closes. The listener is the constructing context cast to
 * OnDialogClickListener, so a context that does not implement it throws ClassCastException when
 * the dialog is built.
 */
package com.lorritra.bsfCoatDealer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorritra.bsfCoatDealer.R;

/**
 * Privacy agreement dialog. The context it is built with is the listener: both buttons pass the
 * tapped view to it, then the dialog closes.
 */
public class ProtrolDialog extends Dialog implements View.OnClickListener {

    //数据回调接口
    public interface OnDialogClickListener {
        void onDialogClick(View view);
    }

    private OnDialogClickListener onDialogClickListener;

    public ProtrolDialog(Context context) {
        super(context, R.style.input_dialog);
        this.onDialogClickListener = (OnDialogClickListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protrol);
        Window dialogWindow = getWindow();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Example: a 1080-pixel-wide display gives (int)(1080 * 0.85) = 918; the height is left as
        // the window already had it.
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
        dialogWindow.setAttributes(p);

        TextView tvCancle = findViewById(R.id.tv_cancle);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvCancle.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both views share this handler, so the listener must check the view's id to tell cancel
        // from confirm. It is called before dismiss().
        onDialogClickListener.onDialogClick(v);
        dismiss();
    }
}
