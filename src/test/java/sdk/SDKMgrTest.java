/*
 * Exercises SDKMgr under Robolectric with a running game screen. It covers device ids, system
 * info, toasts and events, the agreement pages, the union SDK calls, and each ad kind's show,
 * hide, click and reload behaviour. Setup stores the agreement flag first so the splash screen
 * skips its dialog, then builds AppActivity, whose content frame is where banner, template and
 * splash views appear. idle() runs the main looper so load callbacks fire before assertions, and
 * the active network is removed to force load failures.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.fd.jxklzb.vivo.R;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import sdk.eula.WebViewActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SDKMgrTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private AppActivity game;
    private ViewGroup content;

    @Before
    public void startGame() {
        // commit writes synchronously, so the flag is stored before the splash screen reads it.
        app.getSharedPreferences("eula", Context.MODE_PRIVATE).edit().putBoolean("eula_agreed", true).commit();
        // The splash screen is built and set up first, as on a real start, before the game screen
        // exists.
        Robolectric.buildActivity(SplashActivity.class).setup();
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
        content = game.findViewById(android.R.id.content);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog shownDialog() {
        // Only a latest dialog that is still showing counts; a dismissed one gives null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Returns the newest message logged under the tag, or null when nothing has been logged under
     * it.
     */
    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void deviceIdsAreEmptyUntilTheDeviceHasThem() {
        // Before any ids are set up, IMEI and OAID come back as empty strings rather than null.
        assertEquals("", SDKMgr.getIMEI());
        assertEquals("", SDKMgr.getOAID());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        // Granting READ_PHONE_STATE lets getDeviceId return the value set on the shadow instead of
        // failing.
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("imei-1");
        RoboCursor oaid = new RoboCursor();
        oaid.setColumnNames(Arrays.asList("value"));
        oaid.setResults(new Object[][] {{"oaid-1"}});
        // The cursor is registered for the exact URI that DevUtils queries, with one "value"
        // column and one row.
        shadowOf(app.getContentResolver()).setCursor(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), oaid);
        assertEquals("android-1", SDKMgr.getDevId());
        assertEquals("imei-1", SDKMgr.getIMEI());
        assertEquals("oaid-1", SDKMgr.getOAID());
    }

    @Test
    public void screenAndSystemInfo() throws Exception {
        JSONObject info = new JSONObject(SDKMgr.getSystemInfoSync());
        assertEquals(String.valueOf(app.getResources().getDisplayMetrics().widthPixels), SDKMgr.getScreenWidth());
        // getString turns the stored int into its decimal text, so it can be compared with the
        // string the getter returns.
        assertEquals(SDKMgr.getScreenHeight(), info.getString("screenHeight"));
        assertEquals("android", info.getString("platform"));
        // The eight keys are brand, model, system, platform, screenWidth, screenHeight, pixelRatio
        // and language.
        assertEquals(8, info.length());
    }

    @Test
    public void toastAndEvents() {
        SDKMgr.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        SDKMgr.onEvent("level_start");
        // Without args, the event line is just the name.
        assertEquals("level_start", lastLog("Event"));
        // toastMode is static, so it is reset straight after the call to keep other tests from
        // toasting.
        Logs.toastMode = true;
        SDKMgr.onEvent("level_end", "{\"level\":3}");
        Logs.toastMode = false;
        // The toast shows the same line as the log: the name, a space, then the JSON args.
        assertEquals("level_end {\"level\":3}", ShadowToast.getTextOfLatestToast());
    }

    private WebView page(String title) {
        // Builds the page screen from the intent the game screen started last, so each check
        // consumes that intent.
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        assertEquals(title, screen.getTitle());
        return (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void pagesShowTheTextOrTheUrl() {
        SDKMgr.showPrivacyPolicy();
        // These calls show the text resources, which the test checks through the data passed to
        // loadDataWithBaseURL.
        assertEquals(app.getString(R.string.privacy_content), shadowOf(page("隐私政策")).getLastLoadDataWithBaseURL().data);
        SDKMgr.showUserAgreement();
        assertEquals(app.getString(R.string.eula_content), shadowOf(page("用户协议")).getLastLoadDataWithBaseURL().data);
        WebViewActivity.openUrl(game, "用户协议", "https://example.com/eula");
        // openUrl with a url loads it as a page instead of as text.
        assertEquals("https://example.com/eula", shadowOf(page("用户协议")).getLastLoadedUrl());
    }

    @Test
    public void signInAndForumReachTheUnionSdk() {
        SDKMgr.certification();
        // The union SDK's calls are observed through its log lines; the last line names the call.
        assertEquals("login", lastLog("VivoUnionSDK"));
        SDKMgr.jumpLeisureSubject();
        assertEquals("jumpTo FORUM", lastLog("VivoUnionSDK"));
    }

    @Test
    public void exitGameFinishesTheGame() {
        SDKMgr.exitGame();
        assertTrue(game.isFinishing());
    }

    @Test
    public void bannerShowsAtTheBottomUntilClosed() {
        // showBanner before any load queues the show; idle lets the load finish, and the view is
        // added at the bottom.
        SDKMgr.showBanner();
        idle();
        assertTrue(SDKMgr.isBannerLoad());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams()).gravity);
        // The view is removed at once, with no idle needed.
        SDKMgr.closeBanner();
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void fullScreenAdsShowOnceLoadedAndCloseLoadsTheNext() {
        // Each full-screen ad appears as a dialog, and dismissing that dialog closes the ad.
        SDKMgr.showFullscreen();
        idle();
        shownDialog().dismiss();
        SDKMgr.showInterstitial();
        idle();
        Dialog first = shownDialog();
        // Dismissing the first interstitial starts a reload. After idle, the next call shows a
        // different dialog at once.
        first.dismiss();
        idle();
        SDKMgr.showInterstitial();
        assertNotSame(first, shownDialog());

        // The reward video is not ready before its first show. After the video is closed, a reward
        // event has been logged and the reload has made it ready again.
        assertFalse(SDKMgr.isRewardReady());
        SDKMgr.showRewardedVideo();
        idle();
        shownDialog().dismiss();
        idle();
        assertEquals("RewardVideo_onRewardVerify", lastLog("Event"));
        assertTrue(SDKMgr.isRewardReady());
    }

    @Test
    public void splashAdCoversTheGameUntilItsTimeIsOver() {
        SDKMgr.showSplashAd();
        idle();
        // The splash view covers the content until five seconds of looper time pass, and then
        // removes itself.
        assertEquals(1, content.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void loadAllAdMakesEveryKindReady() throws Exception {
        SDKMgr.loadAllAd();
        idle();
        assertTrue(SDKMgr.isBannerLoad());
        assertTrue(SDKMgr.isRewardReady());
        // loadAllAd loads three natives, one of each type.
        assertEquals(3, new JSONArray(SDKMgr.availableNative()).length());
        SDKMgr.showInterstitial();
        assertTrue(shownDialog() != null);
    }

    @Test
    public void failedLoadShowsNothingAndTheNextCallTriesAgain() {
        ConnectivityManager network = game.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no network, loads fail: no banner view, no dialog, and the banner is not ready.
        shadowOf(network).setActiveNetworkInfo(null);
        SDKMgr.showBanner();
        SDKMgr.showInterstitial();
        idle();
        assertFalse(SDKMgr.isBannerLoad());
        assertEquals(0, content.getChildCount());
        assertEquals(null, shownDialog());
        // After the network is restored, the next call succeeds, because the failure cleared the
        // loading flag and left nothing pending.
        shadowOf(network).setActiveNetworkInfo(online);
        SDKMgr.showBanner();
        idle();
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void deeplinkOpensTheInstalledAppElseItsStorePage() {
        // The app's own package has a launch intent, so its splash screen opens; an unknown
        // package falls back to the store URL.
        SDKMgr.deeplinkToApp(game.getPackageName());
        assertEquals(SplashActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        SDKMgr.deeplinkToApp("com.example.other");
        assertEquals("market://details?id=com.example.other", shadowOf(game).getNextStartedActivity().getDataString());
    }

    @Test
    public void nativesLoadAndListByType() throws Exception {
        // Nothing is listed before loading; -1 lists every type.
        assertEquals("[]", SDKMgr.getAvailableNative(-1));
        SDKMgr.loadAvailableNative(-1);
        SDKMgr.dN("YOUR_NATIVE_ICON_PLACEMENT_ID", 0);
        idle();
        // The two loads above give two icons, and each icon's JSON carries six fields.
        JSONArray icons = new JSONArray(SDKMgr.getAvailableNative(0));
        assertEquals(2, icons.length());
        assertEquals("icon", icons.getJSONObject(1).getString("type"));
        assertEquals(6, icons.getJSONObject(1).length());
        // An unknown type code lists nothing.
        assertEquals("[]", SDKMgr.getAvailableNative(7));
    }

    @Test
    public void shownNativeReportsExposureAndClickAndCloseLoadsAFreshOne() throws Exception {
        SDKMgr.loadNativeBanner();
        idle();
        // An unknown id shows nothing, so the click that follows reports nothing.
        SDKMgr.showNativeBanner("no-such-id");
        SDKMgr.clickNativeBanner();
        assertEquals(null, lastLog("NativeResponse"));
        String id = new JSONArray(SDKMgr.bannerNativeLoaded()).getJSONObject(0).getString("id");
        SDKMgr.showNative("banner", id);
        // Showing reports an exposure, which the native response logs with its placement id.
        assertEquals("exposure YOUR_NATIVE_BANNER_PLACEMENT_ID", lastLog("NativeResponse"));
        SDKMgr.clickNativeBanner();
        assertEquals("click YOUR_NATIVE_BANNER_PLACEMENT_ID", lastLog("NativeResponse"));
        // Closing drops the ad from the list at once; after idle, a replacement with a new id has
        // loaded.
        SDKMgr.closeNativeBanner();
        assertEquals("[]", SDKMgr.bannerNativeLoaded());
        idle();
        assertFalse(SDKMgr.bannerNativeLoaded().contains("\"" + id + "\""));
        assertEquals(1, new JSONArray(SDKMgr.bannerNativeLoaded()).length());
    }

    @Test
    public void iconsAreKeptByDirection() throws Exception {
        SDKMgr.loadNativeIcon();
        SDKMgr.loadNativeIcon();
        idle();
        String second = new JSONArray(SDKMgr.iconNativeLoaded()).getJSONObject(1).getString("id");
        // The second icon is shown at direction 1, then showIconNative() with no arguments shows
        // another. hideIconNative(1) closes the second icon.
        SDKMgr.showIconNative(second, 1);
        SDKMgr.showIconNative();
        SDKMgr.hideIconNative(1);
        assertFalse(SDKMgr.iconNativeLoaded().contains("\"" + second + "\""));
        SDKMgr.clickIconNative(1);
        // Direction 1 has been closed, so clicking it reports nothing and the last log is still an
        // exposure.
        assertEquals("exposure YOUR_NATIVE_ICON_PLACEMENT_ID", lastLog("NativeResponse"));
        SDKMgr.clickIconNative();
        // The icon shown without a direction is still up, so clicking it reports a click.
        assertEquals("click YOUR_NATIVE_ICON_PLACEMENT_ID", lastLog("NativeResponse"));
    }

    @Test
    public void templateShowsOverTheGameAndCloseReloadsIt() {
        // Ready template ids are joined into one string with a comma after each; the string is
        // empty when no template is ready.
        assertEquals("", SDKMgr.getValidTemplateAdList());
        SDKMgr.showTemplate(1);
        idle();
        assertEquals(1, content.getChildCount());
        assertEquals("YOUR_TEMPLATE_PLACEMENT_ID_1,", SDKMgr.getValidTemplateAdList());
        // Closing removes the view at once. After idle, the reloaded template is ready again, so
        // it is still listed.
        SDKMgr.closeTemplate();
        assertEquals(0, content.getChildCount());
        idle();
        assertEquals("YOUR_TEMPLATE_PLACEMENT_ID_1,", SDKMgr.getValidTemplateAdList());
    }
}
