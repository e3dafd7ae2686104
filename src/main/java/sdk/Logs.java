/*
 * Static logging helpers, plus the application context that DevUtils, Prefs and Toasts read, so
 * init must run before any of them. Debug lines are written only when debugMode is set, while info
 * and error lines are always written. Events go to the log under the "Event" tag, and also to a
 * toast when toastMode is on.
 */
package sdk;

import android.content.Context;
import android.util.Log;

import c.c.a.Toasts;

import java.util.HashMap;

/** Log and event reporter. Events go to the log, and to a toast too in toast mode. */
public class Logs {

    private static final String TAG = "SDKMgr";

    public static boolean debugMode;
    public static boolean toastMode;
    public static Context context;

    public static void init(Context context) {
        // The application context is kept rather than the caller's activity, so this static field
        // does not hold on to a finished screen.
        Logs.context = context.getApplicationContext();
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        Log.i(tag == null ? TAG : tag, msg);
    }

    public static void e(String tag, String msg) {
        // A null message is logged as the text "null".
        Log.e(tag, String.valueOf(msg));
    }

    public static void event(String event) {
        event(event, "");
    }

    public static void event(String event, String jsonArgs) {
        // Example: event("level_end", "{\"level\":3}") logs level_end {"level":3}, while empty
        // args log only the name.
        String line = jsonArgs.isEmpty() ? event : event + " " + jsonArgs;
        Log.i("Event", line);
        if (toastMode) {
            Toasts.show(line);
        }
    }

    public static void event(String event, HashMap<String, String> args) {
        // The map is formatted by its toString, for example {level=3}, not as JSON.
        event(event, String.valueOf(args));
    }
}
