package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.fd.jxklzb.vivo.R;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import sdk.eula.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class SDKMgrTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private AppActivity game;

    @Before
    public void startGame() {
        c_2.a(app);
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The phone's OAID provider. */
    public static class IdProvider extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"value"});
            cursor.addRow(new Object[] {"oaid-1"});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void deviceIdsAreEmptyUntilTheDeviceHasThem() {
        assertEquals("", SDKMgr.getIMEI());
        assertEquals("", SDKMgr.getOAID());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("imei-1");
        Robolectric.setupContentProvider(IdProvider.class, "com.vivo.vms.IdProvider");
        assertEquals("android-1", SDKMgr.getDevId());
        assertEquals("imei-1", SDKMgr.getIMEI());
        assertEquals("oaid-1", SDKMgr.getOAID());
    }

    @Test
    public void screenAndSystemInfo() throws Exception {
        JSONObject info = new JSONObject(SDKMgr.getSystemInfoSync());
        assertEquals(SDKMgr.getScreenWidth(), info.getString("screenWidth"));
        assertEquals(SDKMgr.getScreenHeight(), info.getString("screenHeight"));
        assertEquals(app.getResources().getDisplayMetrics().heightPixels, info.getInt("screenHeight"));
        assertEquals("android", info.getString("platform"));
        assertEquals(8, info.length());
    }

    @Test
    public void toastAndEvents() {
        SDKMgr.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        SDKMgr.onEvent("level_start");
        c_2.b = true;
        SDKMgr.onEvent("level_end", "{\"level\":3}");
        c_2.b = false;
        assertEquals("level_end {\"level\":3}", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowLog.getLogsForTag("Event").size());
        assertEquals("level_start", ShadowLog.getLogsForTag("Event").get(0).msg);
    }

    private WebView page(String title) {
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        assertEquals(title, screen.getTitle());
        return (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void pagesShowTheTextOrTheUrl() {
        SDKMgr.showPrivacyPolicy();
        assertEquals(app.getString(R.string.privacy_content), shadowOf(page("隐私政策")).getLastLoadDataWithBaseURL().data);
        SDKMgr.showUserAgreement();
        assertEquals(app.getString(R.string.eula_content), shadowOf(page("用户协议")).getLastLoadDataWithBaseURL().data);
        WebViewActivity.b(game, "用户协议", "https://example.com/eula");
        assertEquals("https://example.com/eula", shadowOf(page("用户协议")).getLastLoadedUrl());
    }

    @Test
    public void accountJobsReachTheUnionSdk() {
        SDKMgr.certification();
        SDKMgr.jumpLeisureSubject();
        assertEquals("login", ShadowLog.getLogsForTag("VivoUnionSDK").get(0).msg);
        assertEquals("jumpTo FORUM", ShadowLog.getLogsForTag("VivoUnionSDK").get(1).msg);
    }

    @Test
    public void exitGameFinishesTheGame() {
        SDKMgr.exitGame();
        assertTrue(game.isFinishing());
    }
}
