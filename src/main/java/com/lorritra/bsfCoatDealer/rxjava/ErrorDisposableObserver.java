package com.lorritra.bsfCoatDealer.rxjava;

import android.content.Intent;
import android.text.TextUtils;

import com.lorritra.bsfCoatDealer.app.MyApplication;
import com.lorritra.bsfCoatDealer.composition.WebviewActivity;
import com.lorritra.common.dialog.MyDialog;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Observer of the API calls with the error handling they share. Callers hide their progress
 * dialog in onComplete, which does not run after an error, so onError hides it. A rejected token
 * (HTTP 401) opens the web login page with the extra "tokenError".
 */
public abstract class ErrorDisposableObserver<T> extends DisposableObserver<T> {
    private static final int CODE_TOKEN_ERROR = 401;

    @Override
    public void onError(Throwable e) {
        MyDialog.dismissProgressDialog();
        String message = e.getMessage();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            String serverMessage = getServerMessage(httpException);
            if (!TextUtils.isEmpty(serverMessage)) {
                message = serverMessage;
            }
            if (httpException.code() == CODE_TOKEN_ERROR) {
                Intent intent = new Intent(MyApplication.mApp, WebviewActivity.class);
                intent.putExtra("tokenError", "1");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.mApp.startActivity(intent);
            }
        }
        if (TextUtils.isEmpty(message)) {
            message = e.toString();
        }
        MyDialog.showToast(MyApplication.mApp, message);
    }

    /**
     * The "message" of the JSON error body, or null when the body has none.
     */
    private String getServerMessage(HttpException httpException) {
        try {
            ResponseBody errorBody = httpException.response().errorBody();
            if (errorBody == null) {
                return null;
            }
            return new JSONObject(errorBody.string()).optString("message", null);
        } catch (Exception ex) {
            return null;
        }
    }
}
