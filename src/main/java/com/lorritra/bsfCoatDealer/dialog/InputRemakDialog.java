/*
 * Shows a remark dialog where the user picks a remark type from a spinner and may also type free
 * text. The spinner lists the names of the supplied dictionary entries in list order, and its
 * selection listener stores the code of the chosen entry in remarkType. Confirm requires a type
 * but accepts empty remark text. It passes the type code and the trimmed text to the listener,
 * then closes the dialog.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lorritra.bsfCoatDealer.R;
import com.lorritra.bsfCoatDealer.entities.DownloadDictData;

import java.util.List;

public class InputRemakDialog extends Dialog implements View.OnClickListener {
    EditText etCode;
    Context context;
    Spinner spinner;
    /**
     * Supplies both the spinner labels and the codes, and its order defines the positions used to
     * map a selection back to an entry.
     */
    List<DownloadDictData.DataBean> dataBeans;
    /**
     * Stays null until the spinner reports a selection.
     */
    String remarkType;
    String remark;

    //数据回调接口
    public interface OnRemarkDialogClickListener {
        void onRemarkDialogClick(View view, String type, String remark);
    }

    private OnRemarkDialogClickListener onDialogClickListener;

    public InputRemakDialog(Context context, List<DownloadDictData.DataBean> dataBeans, OnRemarkDialogClickListener onDialogClickListener) {
        super(context, R.style.input_dialog);
        this.onDialogClickListener = onDialogClickListener;
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_remark);
        Window dialogWindow = getWindow();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.60); // 高度设置为屏幕的0.6
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
        dialogWindow.setAttributes(p);
        initWidget();

    }

    private void initWidget() {
        etCode = findViewById(R.id.etCode);
        spinner = findViewById(R.id.spinner);
        ImageView ivClose = findViewById(R.id.iv_closed);
        TextView tvSurere = findViewById(R.id.tv_sure);
        ivClose.setOnClickListener(this);
        tvSurere.setOnClickListener(this);

        // Each label is built at the same index as its entry, so spinner position i resolves to
        // dataBeans.get(i) in the selection listener.
        String[] mItems = new String[dataBeans.size()];
        for (int i = 0; i < dataBeans.size(); i++) {
            mItems[i] = dataBeans.get(i).getName();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.custom_spiner_text_item, mItems);
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new SpinnerSelectedListener());
        // The offset is in pixels; the negative value moves the drop-down 30 pixels up relative to
        // the spinner.
        spinner.setDropDownVerticalOffset(-30);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_closed:
                dismiss();
                break;
            case R.id.tv_sure:
                // Blocks confirm when no selection has been reported, for example with an empty
                // list, and when the chosen entry has an empty code.
                if (TextUtils.isEmpty(remarkType)) {
                    Toast.makeText(context, "请选择备注类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Unlike the other input dialogs, an empty remark is allowed here; only the type
                // is required.
                remark = etCode.getText().toString().trim();
                onDialogClickListener.onRemarkDialogClick(v, remarkType, remark);
                dismiss();
                break;
        }

    }

    /**
     * Spinner选择监听
     */
    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Each report overwrites the previous value, so remarkType holds the code of the last
            // reported selection.
            remarkType = dataBeans.get(position).getCode();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
