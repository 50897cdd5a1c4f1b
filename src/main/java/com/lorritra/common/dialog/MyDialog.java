/*
 * Static helpers that build platform dialogs and toasts on the Context they are given. The
 * progress dialog lives in one static field shared by every caller. showProgressDialog first
 * dismisses whatever that field holds and then creates its own dialog. dismissProgressDialog both
 * hides the dialog and clears the field, so calling it when nothing is showing does nothing.
 */
package com.lorritra.common.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Alert, progress and toast helpers. At most one progress dialog shows at a time.
 */
public class MyDialog {
    /**
     * Null when no progress dialog is held.
     */
    private static ProgressDialog mProgressDialog;

    /**
     * A button whose text is empty is left out.
     */
    public static void showAlertDialog(Context context, String title, String message,
                                       String positiveText, String negativeText,
                                       DialogInterface.OnClickListener positiveListener,
                                       DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message);
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        builder.show();
    }

    /**
     * Replaces a progress dialog that is still showing. Back closes it; a touch outside does not.
     */
    public static void showProgressDialog(Context context, int titleResId, int messageResId) {
        // Without this step the earlier dialog would stay on screen, with no reference left to
        // close it.
        dismissProgressDialog();
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setTitle(context.getString(titleResId));
        mProgressDialog.setMessage(context.getString(messageResId));
        // Indeterminate, so it shows a spinner rather than a percentage bar.
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // Cleared even when the dialog was already closed, for example by back, so the next
            // dismiss is a no-op.
            mProgressDialog = null;
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
