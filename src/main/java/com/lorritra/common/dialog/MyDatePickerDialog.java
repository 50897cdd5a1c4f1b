/*
 * A DatePickerDialog subclass: both constructors pass their arguments unchanged to the framework
 * dialog, and the only behaviour it changes is the empty onStop override.
 */
package com.lorritra.common.dialog;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * 日历控件
 */
public class MyDatePickerDialog extends DatePickerDialog {

    public MyDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);

    }

    /**
     * Same as the first constructor, except that theme is passed to the parent as the dialog's
     * style resource.
     */
    public MyDatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, theme, listener, year, monthOfYear, dayOfMonth);

    }

    // Left empty on purpose so the default DatePickerDialog stop handling is skipped.
    @Override
    protected void onStop() {

    }
}
