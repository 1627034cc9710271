/*
 * A web page screen. onCreate enables JavaScript and DOM storage, attaches a client that holds
 * this activity, then picks a string resource from the "type" extra and loads the URL it contains.
 */
package era.com.statusdownloader.whatsAppWeb;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.webview.WhatsAppWebClient;

import era.com.statusdownloader.R;

/**
 * Web screen: WhatsApp Web when started without "type", else the "policy", "about_us" or
 * "terms_condition" page. The loading view shows until WhatsAppWebClient swaps in the web view.
 */
public class WhatsAppWebActivity extends AppCompatActivity {

    public View loadingView;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_app_web);
        loadingView = findViewById(R.id.loading_view);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The client is set before loadUrl so that it also sees this first load.
        webView.setWebViewClient(new WhatsAppWebClient(this));

        String type = getIntent().getStringExtra("type");
        // The default page. Any type not matched below, including null, keeps it.
        int page = R.string.whats_app_web_page;
        if ("policy".equals(type)) {
            page = R.string.policy_page;
        } else if ("about_us".equals(type)) {
            page = R.string.about_us_page;
        } else if ("terms_condition".equals(type)) {
            page = R.string.terms_condition_page;
        }
        // Page addresses live in string resources, so changing a page needs no code change here.
        webView.loadUrl(getString(page));
    }
}
