/*
 * Stand-in for AgentWeb's DefaultWebClient (library com.just.agentweb, not served here): only the
 * choice of how a link that belongs to another app is opened.
 */
package com.just.agentweb;

public final class DefaultWebClient {
    private DefaultWebClient() {
    }

    public enum OpenOtherPageWays {
        /** Ask the user before another app is opened for the link. */
        ASK
    }
}
