/*
 * Shows a short toast through the application context that Logs.init stores, so init must have run
 * first.
 */
package c.c.a;

import android.widget.Toast;

import sdk.Logs;

public class Toasts {

    public static void show(String msg) {
        Toast.makeText(Logs.context, msg, Toast.LENGTH_SHORT).show();
    }
}
