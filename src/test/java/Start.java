/*
 * Walks the app's screens from its launcher activity under Robolectric, printing each screen's
 * class, title and visible text. A dialog on top is printed and answered by pressing the button
 * whose label matches the next entry of the comma-separated "press" system property. The run ends
 * when the presses run out or a press is empty. After each screen the main looper runs five
 * seconds of time, and the next activity started, if any, becomes the next screen.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

/** The start command (README), not a test: the host's part under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // "".split(",") gives one empty entry, so with no "press" property the first dialog ends
        // the run.
        Deque<String> presses = new ArrayDeque<>(Arrays.asList(System.getProperty("press", "").split(",")));
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The loop stops when a screen starts no other activity within the five idled seconds.
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Idling runs work posted to the main thread, so the printed views reflect it.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("[" + intent.getComponent().getClassName() + " " + activity.getTitle() + "]");
            print(activity.getWindow().getDecorView());
            // top() is re-evaluated after each press, so a dialog opened by a press is handled
            // next and a dismissed one is skipped.
            for (Dialog dialog = top(); dialog != null; dialog = top()) {
                System.out.println("[dialog]");
                print(dialog.getWindow().getDecorView());
                String press = presses.poll();
                if (press == null || press.isEmpty()) {
                    return;
                }
                System.out.println("  press " + press);
                // BUTTON_NEGATIVE is -2 and BUTTON_POSITIVE is -1, so this checks the negative
                // button, then the positive one; the neutral button (-3) is not tried. A press
                // that matches neither label clicks nothing, and the same dialog receives the next
                // press.
                for (int which = AlertDialog.BUTTON_NEGATIVE; which <= AlertDialog.BUTTON_POSITIVE; which++) {
                    if (((AlertDialog) dialog).getButton(which).getText().toString().equals(press)) {
                        ((AlertDialog) dialog).getButton(which).performClick();
                    }
                }
                shadowOf(Looper.getMainLooper()).idle();
                print(activity.getWindow().getDecorView());
            }
            // Five seconds of fake time let timed steps finish and start the next activity before
            // it is fetched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Returns the last dialog in shown order that is still showing, or null if none is.
     */
    private static Dialog top() {
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            top = dialog.isShowing() ? dialog : top;
        }
        return top;
    }

    /**
     * Prints visible TextViews depth first, including subclasses such as buttons. A hidden view
     * group hides its whole subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
