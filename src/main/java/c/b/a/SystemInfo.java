/*
 * Gathers the device's brand, model, Android release, platform, pixel screen size, density and
 * default locale tag into one JSON object, once, in the constructor. toJson serialises that same
 * object on each call, so an existing instance does not pick up later changes to the display or
 * locale.
 */
package c.b.a;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/** System info of this device, for the game's getSystemInfoSync. */
public class SystemInfo {

    private final JSONObject info = new JSONObject();

    public SystemInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        try {
            info.put("brand", Build.BRAND).put("model", Build.MODEL).put("system", "Android " + Build.VERSION.RELEASE)
                    .put("platform", "android").put("screenWidth", metrics.widthPixels).put("screenHeight", metrics.heightPixels)
                    .put("pixelRatio", metrics.density).put("language", Locale.getDefault().toLanguageTag());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public String toJson() {
        return info.toString();
    }
}
