/*
 * Gates the game on the user's consent. If the "eula" preferences already record agreement,
 * onAgree is called at once and no dialog appears. Otherwise a non-cancelable dialog shows a
 * message with two clickable titles, which open the agreement and the privacy policy in
 * WebViewActivity. Agreeing stores the flag, dismisses the dialog and calls onAgree. Declining
 * only calls onDecline and leaves the dialog up.
 */
package sdk.eula;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.fd.jxklzb.vivo.R;

/** The user agreement and privacy policy dialog, shown until the user agrees once. */
public class Agreement {

    private static final String AGREED = "eula_agreed";

    /** What the user chose: declined, or agreed (now or before). */
    public interface Listener {
        void onDecline();

        void onAgree();
    }

    public static void show(Activity activity, Listener callback) {
        SharedPreferences prefs = activity.getSharedPreferences("eula", Context.MODE_PRIVATE);
        // The flag is only ever set to true, so once it is stored every later call skips the
        // dialog.
        if (prefs.getBoolean(AGREED, false)) {
            callback.onAgree();
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("请阅读并同意");
        link(activity, text, "用户协议", R.string.eula_url, R.string.eula_content);
        text.append("和");
        link(activity, text, "隐私政策", R.string.privacy_url, R.string.privacy_content);
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(text).setCancelable(false)
                .setPositiveButton("同意", null).setNegativeButton("不同意", null).show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        // Set after show() so that 不同意 leaves the dialog up.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // apply writes to disk in the background, but the in-memory value updates at once, so
            // an immediate second show() already skips the dialog.
            prefs.edit().putBoolean(AGREED, true).apply();
            dialog.dismiss();
            callback.onAgree();
        });
        // The listener decides what happens next; the dialog stays showing, so the user can still
        // agree.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> callback.onDecline());
    }

    /** Appends 《title》, which opens the url when the string has one, else the text. */
    private static void link(Activity activity, SpannableStringBuilder text, String title, int urlId, int contentId) {
        // start is taken before appending, so the span covers both brackets and the title.
        int start = text.length();
        text.append("《").append(title).append("》");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The url is read at click time; an empty url string makes the link open the
                // content string resource instead.
                String url = activity.getString(urlId);
                if (!url.isEmpty()) {
                    WebViewActivity.openUrl(activity, title, url);
                } else {
                    WebViewActivity.openText(activity, title, activity.getString(contentId));
                }
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
