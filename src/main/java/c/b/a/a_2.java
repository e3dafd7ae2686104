package c.b.a;

import org.json.JSONException;
import org.json.JSONObject;

/** System info of the device, for the game's getSystemInfoSync. */
public class a_2 {

    public String brand;
    public String model;
    public String system;
    public String platform = "android";
    public int screenWidth;
    public int screenHeight;
    public float pixelRatio;
    public String language;

    /** All of it as one JSON object. */
    public String a() {
        try {
            return new JSONObject().put("brand", brand).put("model", model).put("system", system)
                    .put("platform", platform).put("screenWidth", screenWidth).put("screenHeight", screenHeight)
                    .put("pixelRatio", pixelRatio).put("language", language).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
