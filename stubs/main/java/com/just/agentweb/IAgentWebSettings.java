/*
 * Stand-in for AgentWeb's IAgentWebSettings (library com.just.agentweb, not served here):
 * the settings of the WebView an AgentWeb creates.
 */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings {
    /** Applies the settings to the given WebView and returns the object that holds them. */
    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
