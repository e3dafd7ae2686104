/*
 * Singleton reader for the "sdk" shared-preferences file. Each read looks the file up through the
 * context from Logs.init and returns def when the key is absent.
 */
package sdk;

import android.content.Context;

/** The app's settings, kept in its SharedPreferences. */
public class Prefs {

    private static final Prefs INSTANCE = new Prefs();

    public static Prefs get() {
        return INSTANCE;
    }

    public String getString(String key, String def) {
        return Logs.context.getSharedPreferences("sdk", Context.MODE_PRIVATE).getString(key, def);
    }
}
