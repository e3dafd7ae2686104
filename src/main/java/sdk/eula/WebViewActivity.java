/*
 * A screen titled by the "title" extra, whose whole content is one WebView; openUrl and openText
 * are the two ways to start it. A "url" extra is loaded as a page. When that extra is absent, the
 * "content" extra is rendered as UTF-8 HTML with no base URL.
 */
package sdk.eula;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/** The user agreement or privacy policy: the title, and the page at url or the text. */
public class WebViewActivity extends Activity {

    public static void openUrl(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("title", title).putExtra("url", url));
    }

    public static void openText(Context context, String title, String content) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("title", title).putExtra("content", content));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        } else {
            // With the "text/html" type, markup in the content string is rendered rather than
            // shown as plain text.
            webView.loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "utf-8", null);
        }
    }
}
