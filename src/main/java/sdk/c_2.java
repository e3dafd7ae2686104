package sdk;

import android.content.Context;
import android.util.Log;

import c.c.a.k;

import java.util.HashMap;

/** Log and event reporter. Events go to the log, and to a toast too in toast mode. */
public class c_2 {

    private static final String TAG = "SDKMgr";

    /** Debug mode: debug lines are logged. */
    public static boolean a;
    /** Toast mode: events are toasts too. */
    public static boolean b;
    public static Context context;

    public static void a(Context context) {
        c_2.context = context.getApplicationContext();
    }

    public static void a(String msg) {
        a(TAG, msg);
    }

    public static void a(String tag, String msg) {
        if (a) {
            Log.d(tag, msg);
        }
    }

    public static void b(String tag, String msg) {
        Log.i(tag == null ? TAG : tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void b(String event) {
        event(event, "");
    }

    public static void c(String event, String jsonArgs) {
        event(event, jsonArgs);
    }

    public static void a(String event, HashMap<String, String> args) {
        event(event, String.valueOf(args));
    }

    private static void event(String event, String args) {
        String line = args.isEmpty() ? event : event + " " + args;
        Log.i("Event", line);
        if (b) {
            k.a(line);
        }
    }
}
