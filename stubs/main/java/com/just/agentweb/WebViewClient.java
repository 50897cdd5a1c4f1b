/*
 * Stand-in for AgentWeb's WebViewClient (library com.just.agentweb, not served here): an
 * android.webkit.WebViewClient that shows the AgentWeb's error view when the main frame fails to
 * load, and hands links with a non-web scheme to another app (asking first with
 * OpenOtherPageWays.ASK) or drops them when no app takes them and the AgentWeb intercepts unknown
 * URLs.
 */
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    /** The AgentWeb this client was given to; set when the AgentWeb is created. */
    AgentWeb agentWeb;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(request.getUrl());
    }

    /** Called instead of the method above before API 24. */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(Uri.parse(url));
    }

    /**
     * Before API 23 the system calls this for main-frame errors only; from API 23 the default
     * onReceivedError(WebView, WebResourceRequest, WebResourceError) calls it for the main frame.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (agentWeb != null) {
            agentWeb.showErrorView();
        }
    }

    private boolean handleUrl(Uri uri) {
        String scheme = uri.getScheme();
        if (agentWeb == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        final Activity activity = agentWeb.activity;
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return agentWeb.interceptUnknownUrl;
        }
        if (agentWeb.openOtherPageWays != DefaultWebClient.OpenOtherPageWays.ASK) {
            activity.startActivity(intent);
            return true;
        }
        new AlertDialog.Builder(activity)
                .setMessage("是否打开其他应用？")
                .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
        return true;
    }
}
