package c.c.a;

import android.widget.Toast;

import sdk.c_2;

/** Toasts. */
public class k {

    public static void a(String msg) {
        Toast.makeText(c_2.context, msg, Toast.LENGTH_SHORT).show();
    }
}
