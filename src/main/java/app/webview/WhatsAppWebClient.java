/*
 * Web view callback that, each time a page finishes loading, swaps the activity's loading view for
 * its web view. Exceptions from those two calls are printed and not rethrown.
 */
package app.webview;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import era.com.statusdownloader.whatsAppWeb.WhatsAppWebActivity;

public class WhatsAppWebClient extends WebViewClient {

    public final WhatsAppWebActivity activity;

    public WhatsAppWebClient(WhatsAppWebActivity whatsAppWebActivity) {
        this.activity = whatsAppWebActivity;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        // hide the loading indicator and show the page once it has loaded
        try {
            activity.loadingView.setVisibility(View.GONE);
            activity.webView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
