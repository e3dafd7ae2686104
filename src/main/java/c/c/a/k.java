package c.c.a;

import android.widget.Toast;

import sdk.Logs;

/** Toasts. */
public class k {

    public static void a(String msg) {
        Toast.makeText(Logs.context, msg, Toast.LENGTH_SHORT).show();
    }
}
