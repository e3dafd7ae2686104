package sdk;

import android.content.Context;

/** The app's settings, kept in its SharedPreferences. */
public class e {

    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    public String a(String key, String def) {
        return Logs.context.getSharedPreferences("sdk", Context.MODE_PRIVATE).getString(key, def);
    }
}
