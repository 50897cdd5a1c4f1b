/*
 * Stand-in for AgentWeb's AbsAgentWebSettings (library com.just.agentweb, not served here):
 * base settings for the WebView an AgentWeb creates. The pages need JavaScript (they call the
 * objects added through AgentWeb.getJsInterfaceHolder) and DOM storage.
 */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings {
    private WebSettings webSettings;

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }

    /** Called once the AgentWeb that uses these settings has been created. */
    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);
}
