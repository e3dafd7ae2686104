import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * The start command (README), not a test: the host's part under Robolectric. Launches the
 * manifest's launcher activity, hands each started activity on as Android would, and prints what
 * each screen and dialog shows. -Dpress=同意,... names the dialog buttons a person presses.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Deque<String> presses = new ArrayDeque<>(Arrays.asList(System.getProperty("press", "").split(",")));
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            print("[" + intent.getComponent().getClassName() + " " + activity.getTitle() + "]", activity.getWindow().getDecorView());
            for (Dialog dialog = top(); dialog != null; dialog = top()) {
                print("[dialog]", dialog.getWindow().getDecorView());
                String press = presses.poll();
                if (press == null || press.isEmpty()) {
                    return;
                }
                System.out.println("  press " + press);
                for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                    if (press.contentEquals(((AlertDialog) dialog).getButton(which).getText())) {
                        ((AlertDialog) dialog).getButton(which).performClick();
                    }
                }
                shadowOf(Looper.getMainLooper()).idle();
                print("[screen]", activity.getWindow().getDecorView());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** The dialog on top, or null. */
    private static Dialog top() {
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            top = dialog.isShowing() ? dialog : top;
        }
        return top;
    }

    private static void print(String title, View view) {
        if (title != null) {
            System.out.println(title);
        }
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            System.out.println("  page: " + (url != null ? url : shadowOf((WebView) view).getLastLoadDataWithBaseURL().data));
        } else if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(null, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
