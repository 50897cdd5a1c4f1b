/*
 * Stand-in for AgentWeb's WebChromeClient (library com.just.agentweb, not served here): an
 * android.webkit.WebChromeClient that also moves the AgentWeb's progress indicator.
 */
package com.just.agentweb;

import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {
    /** The AgentWeb this client was given to; set when the AgentWeb is created. */
    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (agentWeb != null) {
            agentWeb.showProgress(newProgress);
        }
    }
}
