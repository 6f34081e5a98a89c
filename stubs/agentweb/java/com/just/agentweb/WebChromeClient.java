// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb): the plain android.webkit.WebChromeClient,
// installed as is on the WebView that AgentWeb creates.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
