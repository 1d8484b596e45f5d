// Stands in for the User Messaging Platform's web view client: hands consent:// messages to the form client, opens other links outside.
package webclient;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.consent.ConsentWebView;

public final class FormWebViewClient extends WebViewClient {
    public final ConsentWebView view;

    public FormWebViewClient(ConsentWebView view) {
        this.view = view;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (!view.client.handleMessage(url)) {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        return true;
    }
}
