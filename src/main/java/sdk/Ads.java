/*
 * Manages the ad placements for the current game screen. Each Slot owns one banner, template or
 * full-screen placement and tracks whether it is loading, ready or waiting to be shown. Native ads
 * are loaded into a list, given generated ids, and tracked in a map of the ones currently shown.
 * The public methods show, hide, click or close ads, and the SDK's listener callbacks update this
 * state later. Views are added to the content frame of AppActivity.that, so that activity must
 * exist before get() is first called.
 */
package sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.UnifiedAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.nativead.NativeAdListener;
import com.vivo.mobilead.unified.nativead.NativeResponse;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The ad manager: ads over the game screen, one instance a screen (AppActivity.that). */
public class Ads {

    private static final String TAG = "SDKMgr";
    /**
     * Native type codes are indexes into this array and into NATIVE_IDS: 0 icon, 1 banner, 2
     * interstitial. Native.json reports the type name by the same index.
     */
    private static final String[] NATIVE_TYPES = {"icon", "banner", "interstitial"};
    private static final String[] NATIVE_IDS = {"YOUR_NATIVE_ICON_PLACEMENT_ID", "YOUR_NATIVE_BANNER_PLACEMENT_ID",
            "YOUR_NATIVE_INTERSTITIAL_PLACEMENT_ID"};
    private static final String[] TEMPLATE_IDS = {"YOUR_TEMPLATE_PLACEMENT_ID_0", "YOUR_TEMPLATE_PLACEMENT_ID_1"};
    private static Ads instance;

    private final AppActivity activity = AppActivity.that;
    private final Slot banner = new Slot("YOUR_BANNER_PLACEMENT_ID", Gravity.BOTTOM, UnifiedVivoBannerAd::new);
    /**
     * Filled in the constructor with one Slot per TEMPLATE_IDS entry, in the same order, so index
     * i in both arrays refers to one placement.
     */
    private final Slot[] templates = new Slot[TEMPLATE_IDS.length];
    private final Slot interstitial = new Slot("YOUR_INTERSTITIAL_PLACEMENT_ID", 0, UnifiedVivoInterstitialAd::new);
    private final Slot fullscreen = new Slot("YOUR_FULLSCREEN_PLACEMENT_ID", 0, UnifiedVivoInterstitialAd::new);
    private final Slot reward = new Slot("YOUR_REWARD_PLACEMENT_ID", 0, UnifiedVivoRewardVideoAd::new);
    /**
     * Loaded native ads in the order they arrived; lookups by id and by type walk this list from
     * the front.
     */
    private final List<Native> natives = new ArrayList<>();
    /** Shown native ads: icons by direction, banner at -1, interstitial at -2. */
    private final Map<Integer, Native> shown = new HashMap<>();
    /**
     * Counter behind Native ids, shared by all natives of this instance; the first ad gets "1".
     */
    private int lastNativeId;

    private Ads() {
        for (int i = 0; i < templates.length; i++) {
            templates[i] = new Slot(TEMPLATE_IDS[i], Gravity.CENTER, UnifiedVivoBannerAd::new);
        }
    }

    public static Ads get() {
        // A new instance is built when the screen has been recreated, so slots add views to the
        // current activity. The old instance's loaded ads and shown map are dropped with it.
        if (instance == null || instance.activity != AppActivity.that) {
            instance = new Ads();
        }
        return instance;
    }

    public void z() {
        banner.show();
    }

    public void e() {
        banner.hide(false);
    }

    /**
     * True once a banner view has loaded; e() hides the view but keeps it, so this stays true.
     */
    public boolean q() {
        return banner.ready;
    }

    public void B() {
        interstitial.show();
    }

    public void A() {
        fullscreen.show();
    }

    public void C() {
        reward.show();
    }

    public boolean r() {
        return reward.ready;
    }

    /**
     * The splash ad is not a Slot. It loads once per call, adds its view to the content frame when
     * ready, and removes it on skip or when its time runs out; a failure is only logged.
     */
    public void m() {
        new UnifiedVivoSplashAd(activity, new UnifiedVivoSplashAdListener() {
            private View view;

            @Override
            public void onAdReady(View view) {
                this.view = view;
                content().addView(view);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Logs.e(TAG, "splash: " + vivoAdError);
            }

            @Override
            public void onAdSkip() {
                content().removeView(view);
            }

            @Override
            public void onAdTimeOver() {
                content().removeView(view);
            }
        }, params("YOUR_SPLASH_PLACEMENT_ID")).loadAd();
    }

    /**
     * Slot.load skips slots that are already loading or ready, so repeated calls add no duplicate
     * slot loads. v(), however, starts three new native loads on every call.
     */
    public void s() {
        banner.load();
        interstitial.load();
        fullscreen.load();
        reward.load();
        v();
        for (Slot template : templates) {
            template.load();
        }
    }

    public void b(String pkg) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(pkg);
        activity.startActivity(intent != null ? intent : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
    }

    public void x() {
        b(NATIVE_IDS[0], 0);
    }

    public void w() {
        b(NATIVE_IDS[1], 1);
    }

    public void y() {
        b(NATIVE_IDS[2], 2);
    }

    /**
     * Each call adds one more native of each type to the list once it loads; nothing here limits
     * how long the list grows.
     */
    public void v() {
        x();
        w();
        y();
    }

    /**
     * Loads one native ad for the placement. On success the ad is appended with the given type
     * code; on failure only a log line is written, and nothing retries.
     */
    public void b(String adSlot, int adType) {
        new UnifiedVivoNativeAd(activity, params(adSlot), new NativeAdListener() {
            @Override
            public void onAdReady(NativeResponse response) {
                natives.add(new Native(adType, response));
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Logs.e(TAG, adSlot + ": " + vivoAdError);
            }
        }).loadAd();
    }

    public String o() {
        return list(0);
    }

    public String a() {
        return list(1);
    }

    public String p() {
        return list(2);
    }

    /**
     * A negative type lists every loaded native, whatever its type.
     */
    public String k() {
        return list(-1);
    }

    /**
     * The type name maps to its code by position in NATIVE_TYPES. An unknown name gives -1, which
     * matches no ad, so only the "no native ad" log is written.
     */
    public void a(String type, String id, int left, int top, int direction) {
        show(Arrays.asList(NATIVE_TYPES).indexOf(type), id, direction);
    }

    /**
     * Icons are kept per direction, so several icons can be shown at once, one for each direction
     * value.
     */
    public void d(String id, int direction) {
        show(0, id, direction);
    }

    public void c(String id) {
        show(1, id, 0);
    }

    public void d(String id) {
        show(2, id, 0);
    }

    /**
     * Click and close act on the ad shown under that key. A key with nothing shown yields null,
     * which click and close ignore.
     */
    public void a(int direction) {
        click(shown.get(direction));
    }

    public void c() {
        click(shown.get(-1));
    }

    public void d() {
        click(shown.get(-2));
    }

    public void b(int direction) {
        close(shown.get(direction));
    }

    public void f() {
        close(shown.get(-1));
    }

    public void g() {
        close(shown.get(-2));
    }

    /**
     * Closes by id whether or not the ad is shown; an unknown id finds null and is ignored.
     */
    public void a(String id) {
        close(find(id));
    }

    public void a(String id, int direction) {
        close(find(id));
    }

    /**
     * reference indexes TEMPLATE_IDS, so it must be 0 or 1; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public void f(int reference) {
        templates[reference].show();
    }

    /**
     * Hiding a template drops its view and loads a fresh one. The banner, by contrast, keeps its
     * view for the next show.
     */
    public void h() {
        for (Slot template : templates) {
            template.hide(true);
        }
    }

    /**
     * Returns the placement ids of loaded templates in TEMPLATE_IDS order. For example, with only
     * template 1 loaded the result is a one-element array holding TEMPLATE_IDS[1].
     */
    public String[] l() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < templates.length; i++) {
            if (templates[i].ready) {
                ids.add(TEMPLATE_IDS[i]);
            }
        }
        return ids.toArray(new String[0]);
    }

    private static AdParams params(String placementId) {
        return new AdParams.Builder(placementId).build();
    }

    /**
     * The activity's content frame: the root to which slot views and the splash view are added and
     * from which they are removed.
     */
    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    private String list(int type) {
        JSONArray array = new JSONArray();
        for (Native ad : natives) {
            if (type < 0 || ad.type == type) {
                array.put(ad.json());
            }
        }
        return array.toString();
    }

    private Native find(String id) {
        for (Native ad : natives) {
            if (ad.id.equals(id)) {
                return ad;
            }
        }
        return null;
    }

    /** The loaded ad with id (the first of the type when id is null) is shown. */
    private void show(int type, String id, int direction) {
        for (Native ad : natives) {
            // With a null id the first loaded ad of the type wins. The ad stays in natives, so it
            // can still be listed and shown again.
            if (ad.type == type && (id == null || id.equals(ad.id))) {
                ad.response.reportExposure();
                // Showing again under the same key replaces the earlier ad in the map, without
                // reporting anything for the replaced one.
                shown.put(type == 0 ? direction : -type, ad);
                return;
            }
        }
        Logs.e(TAG, "no native ad " + id + " of type " + type);
    }

    private void click(Native ad) {
        if (ad != null) {
            ad.response.reportClick();
        }
    }

    /**
     * Closing removes the ad from the list and from every key it is shown under, then loads a
     * replacement of the same type, which is appended when it arrives.
     */
    private void close(Native ad) {
        if (ad == null) {
            return;
        }
        natives.remove(ad);
        // removeIf on the values view deletes the map entries themselves, which also covers an ad
        // shown under more than one direction.
        shown.values().removeIf(ad::equals);
        b(NATIVE_IDS[ad.type], ad.type);
    }

    private class Native {
        /**
         * The id is the string form of a counter bumped once per Native, so ids are unique within
         * one Ads instance. Native is an inner class, so it uses the outer instance's counter.
         */
        final String id = String.valueOf(++lastNativeId);
        final int type;
        final NativeResponse response;

        Native(int type, NativeResponse response) {
            this.type = type;
            this.response = response;
        }

        JSONObject json() {
            try {
                return new JSONObject().put("id", id).put("type", NATIVE_TYPES[type]).put("title", response.title)
                        .put("desc", response.desc).put("icon", response.iconUrl).put("image", response.imageUrl);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Lets a Slot build its ad through a constructor reference, so banner, interstitial and reward
     * video placements share one load path.
     */
    private interface Maker {
        BaseAd<?> make(Activity activity, AdParams params, UnifiedAdListener listener);
    }

    /** One placement, shown once loaded: a view over the game at gravity, or a full-screen ad. */
    private class Slot implements UnifiedAdListener {
        private final String placementId;
        private final int gravity;
        private final Maker maker;
        private BaseAd<?> ad;
        private View view;
        /**
         * Together, loading and ready keep at most one request in flight per slot and stop a
         * reload while a loaded ad still waits to be shown.
         */
        private boolean loading;
        private boolean ready;
        /**
         * Set when show() is called before the ad has loaded; onAdReady then shows the ad once and
         * clears the flag.
         */
        private boolean showWhenReady;

        Slot(String placementId, int gravity, Maker maker) {
            this.placementId = placementId;
            this.gravity = gravity;
            this.maker = maker;
        }

        void load() {
            if (loading || ready) {
                return;
            }
            loading = true;
            ad = maker.make(activity, params(placementId), this);
            ad.loadAd();
        }

        /**
         * There are three cases. If nothing has loaded, the request is remembered and a load
         * starts. If the ad is loaded with no view, it is a full-screen ad, so it is shown and
         * marked not ready. If the view is loaded but not attached, it is added full width at the
         * slot's gravity. A view that is already attached is left alone, so repeated calls add it
         * only once.
         */
        void show() {
            if (!ready) {
                showWhenReady = true;
                load();
            } else if (view == null) {
                // ready is cleared before showing, so the load that onAdClose starts is not
                // skipped by load()'s guard.
                ready = false;
                ((UnifiedVivoInterstitialAd) ad).showAd();
            } else if (view.getParent() == null) {
                content().addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
            }
        }

        /** With reload, the view is dropped and loaded anew. */
        void hide(boolean reload) {
            // Clearing the flag also cancels a show that is still waiting for its load.
            showWhenReady = false;
            if (view == null || view.getParent() == null) {
                return;
            }
            content().removeView(view);
            if (reload) {
                view = null;
                ready = false;
                load();
            }
        }

        @Override
        public void onAdReady(View view) {
            loading = false;
            ready = true;
            this.view = view;
            if (showWhenReady) {
                showWhenReady = false;
                show();
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // Clearing loading lets the next load() or show() try again. ready stays false, and
            // the pending show is dropped rather than retried.
            loading = showWhenReady = false;
            Logs.e(TAG, placementId + ": " + vivoAdError);
        }

        @Override
        public void onAdClose() {
            // A closed full-screen ad has been used up, so a new one is loaded right away.
            load();
        }

        @Override
        public void onRewardVerify() {
            // The reward is only reported as an event; nothing is granted here.
            Logs.event("RewardVideo_onRewardVerify");
        }
    }
}
