// Stand-in for AgentWeb's WebViewClient (com.just.agentweb): the plain android.webkit.WebViewClient,
// installed as is on the WebView that AgentWeb creates.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
