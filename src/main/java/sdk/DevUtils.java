/*
 * Reads the Android id, the IMEI and the id provider's OAID, plus screen size and a SystemInfo,
 * all through the application context that Logs.init stores. getDevId, the screen getters and
 * systemInfo need init to have run first. The two id readers catch any exception and return ""
 * instead.
 */
package sdk;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/** This device's ids and screen, read through the context that Logs.init(Context) keeps. */
public class DevUtils {

    private static final Uri OAID = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");

    public static String getDevId() {
        return Settings.Secure.getString(Logs.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** "" when it can't be read. */
    public static String getIMEI() {
        try {
            // Without the phone-state permission getDeviceId can throw a SecurityException; that
            // and a null result both give "".
            String imei = ((TelephonyManager) Logs.context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /** From the phone's id provider, "" when there is none. */
    public static String getOaid() {
        // try-with-resources closes the cursor. A null cursor, an empty result and a missing
        // "value" column all end in "".
        try (Cursor cursor = Logs.context.getContentResolver().query(OAID, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("value")) : "";
        } catch (Exception e) {
            return "";
        }
    }

    public static int screenHeight() {
        return metrics().heightPixels;
    }

    public static int screenWidth() {
        return metrics().widthPixels;
    }

    public static c.b.a.SystemInfo systemInfo() {
        return new c.b.a.SystemInfo(Logs.context);
    }

    private static DisplayMetrics metrics() {
        return Logs.context.getResources().getDisplayMetrics();
    }
}
