/*
 * Static methods that let the game control ads, read device details, log events and open the
 * agreement pages. Each method carries @Keep so code shrinking leaves it in place under its own
 * name. Methods that change views or SDK state wrap their work in a Runnable posted through
 * AppActivity.that.runOnUiThread, so a call from another thread returns at once and the work runs
 * later on the main thread. Methods that must return a value call Ads or DevUtils directly on the
 * caller's thread. The integer adType codes are shared by getAvailableNative and
 * loadAvailableNative: 0 icon, 1 banner, 2 interstitial, -1 every native kind.
 */
package sdk;

import androidx.annotation.Keep;

import c.c.a.Toasts;

import com.fd.jxklzb.vivo.R;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.javascript.AppActivity;

import sdk.eula.WebViewActivity;

/**
 * Every posting method reads the static AppActivity.that, so that field must refer to a live
 * activity before any of them is called.
 */
@Keep
public class SDKMgr {

    @Keep
    public static String availableNative() {
        // Runs on the caller's thread and returns the string from Ads.get().k(). It is not posted
        // to the UI thread because a posted Runnable cannot hand a value back to the caller.
        return Ads.get().k();
    }

    @Keep
    public static String bannerNativeLoaded() {
        return Ads.get().a();
    }

    @Keep
    public static void certification(){
        Logs.i("实名认证", "===========================>其实就是实名认证");
        // Logs the step first, then hands AppActivity.loginSDK to the UI thread. When called from
        // another thread, this method returns before the login call runs.
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.loginSDK();
            }
        });
    }

    @Keep
    public static void clickIconNative(){
        // Uses 4 as the default direction, the same default that hideIconNative() and
        // showIconNative(String) pass on.
        clickIconNative(4);
    }

    @Keep
    public static void clickIconNative(final int direction){
        // Parameters used inside these anonymous Runnables are declared final because an anonymous
        // class can only capture final or effectively final locals.
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().a(direction);
            }
        });
    }

    @Keep
    public static void clickNativeBanner(){
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().c();
            }
        });
    }

    @Keep
    public static void clickNativeInterstitial(){
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().d();
            }
        });
    }

    @Keep
    public static void clickTemplate(){
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Keep
    public static void closeBanner() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().e();
            }
        });
    }

    @Keep
    public static void closeNative(final String id) {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().a(id);
            }
        });
    }

    @Keep
    public static void closeNative(final String id, final int direction) {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().a(id, direction);
            }
        });
    }

    @Keep
    public static void closeNativeBanner() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().f();
            }
        });
    }

    @Keep
    public static void closeNativeInterstitial() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().g();
            }
        });
    }

    @Keep
    public static void closeTemplate() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().h();
            }
        });
    }

    @Keep
    public static void dN(final String adSlot, final int adType){
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // adSlot and adType are passed unchanged and in the same order to Ads.get().b on
                // the UI thread.
                Ads.get().b(adSlot ,adType);
            }
        });
    }

    @Keep
    public static void deeplinkToApp(final String appPkgName) {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().b(appPkgName);
            }
        });
    }

    @Keep
    public static void exitGame() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // finish() ends only the game activity. Unlike the confirm path in SplashActivity,
                // it does not kill the process.
                AppActivity.that.finish();
            }
        });
    }

    @Keep
    public static String getAvailableNative(int adType){
        // Maps the integer code to one of the loaded-list getters. For example, 2 returns
        // interstitialNativeLoaded() and -1 returns availableNative(). Any other code, such as 3,
        // returns the literal [] without touching Ads.
        switch (adType){
            case 0:
                return iconNativeLoaded();
            case 1:
                return bannerNativeLoaded();
            case 2:
                return interstitialNativeLoaded();
            case -1:
                return availableNative();
            default:
                return "[]";
        }
    }

    @Keep
    public static String getDevId(){
        return DevUtils.getDevId();
    }

    @Keep
    public static String getIMEI(){
        return DevUtils.getIMEI();
    }

    @Keep
    public static String getNetworkType() {
        // Returns the fixed value wifi without querying the device's connection.
        return "wifi";
    }

    @Keep
    public static String getOAID(){
        return DevUtils.getOaid();
    }

    @Keep
    public static String getScreenHeight() {
        // DevUtils supplies a number, which is converted to text here so callers get a string like
        // the other getters.
        return String.valueOf(DevUtils.screenHeight());
    }

    @Keep
    public static String getScreenWidth() {
        return String.valueOf(DevUtils.screenWidth());
    }

    @Keep
    public static String getSystemInfoSync() {
        c.b.a.SystemInfo info = DevUtils.systemInfo();
        // A null SystemInfo yields the empty JSON object {} rather than null, so callers still
        // receive JSON text in that case.
        return info != null ? info.toJson() : "{}";
    }


    @Keep
    public static String getValidTemplateAdList() {
        String[] validLocationIDS = Ads.get().l();
        StringBuffer validTemplateLocationID = new StringBuffer();
        // Each ID is followed by a comma, including the last. For example, IDs a and b give a,b,
        // and an empty array gives the empty string, so splitting the result on commas leaves a
        // trailing empty item.
        for (String locationID : validLocationIDS) {
            validTemplateLocationID.append(locationID);
            validTemplateLocationID.append(",");
        }
        Logs.i(null, "获取有效的模板列表=====> " + validTemplateLocationID.toString());
        return validTemplateLocationID.toString();
    }

    @Keep
    public static void hideIconNative(){
        // Defaults direction to 4, matching clickIconNative().
        hideIconNative(4);
    }

    @Keep
    public static void hideIconNative(final int direction){
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().b(direction);
            }
        });
    }

    @Keep
    public static String iconNativeLoaded() {
        // getAvailableNative reaches this for code 0. Like the other getters, it reads Ads on the
        // caller's thread.
        return Ads.get().o();
    }

    @Keep
    public static String interstitialNativeLoaded() {
        return Ads.get().p();
    }

    @Keep
    public static boolean isBannerLoad() {
        // These boolean checks run synchronously, so they report Ads state at the moment of the
        // call, while loads posted just before may not have run yet.
        return Ads.get().q();
    }

    @Keep
    public static boolean isRewardReady() {
        return Ads.get().r();
    }

    @Keep
    public static void jumpLeisureSubject() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logs.d("AppActivity", "jumpLeisureSubject");
                // Opens the FORUM jump target of the union SDK on the UI thread after logging the
                // call.
                VivoUnionSDK.jumpTo(VivoConstants.JumpType.FORUM);
            }
        });
    }

    @Keep
    public static void loadAllAd() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().s();
            }
        });
    }

    @Keep
    public static void loadAvailableNative(int adType){
        // Uses the same codes as getAvailableNative. An unknown code does nothing, and this switch
        // runs on the caller's thread because each branch posts its own Runnable.
        switch (adType){
            case 0:
                loadNativeIcon();
                break;
            case 1:
                loadNativeBanner();
                break;
            case 2:
                loadNativeInterstitial();
                break;
            case -1:
                loadNative();
                break;
            default:
                break;
        }
    }

    @Keep
    public static void loadNative(){
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reached from loadAvailableNative for code -1, the same code that
                // getAvailableNative answers with availableNative().
                Ads.get().v();
            }
        });
    }

    @Keep
    public static void loadNativeBanner() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().w();
            }
        });
    }

    @Keep
    public static void loadNativeIcon() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().x();
            }
        });
    }

    @Keep
    public static void loadNativeInterstitial(){
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().y();
            }
        });
    }

    @Keep
    public static void onEvent(final String event){
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Calls arrive on the UI thread in the order they were posted, so events sent from
                // one background thread keep their order.
                Logs.event(event);
            }
        });
    }

    @Keep
    public static void onEvent(final String event, final String jsonArgs){
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logs.event(event, jsonArgs);
            }
        });
    }

    @Keep
    public static void showBanner(){
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().z();
            }
        });
    }

    @Keep
    public static void showFullscreen(){
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().A();
            }
        });
    }

    @Keep
    public static void showIconNative(){
        // Passes a null locationID through the one-argument overload, which then uses the default
        // direction 4. What a null location means is decided inside Ads.get().d.
        showIconNative(null);
    }

    @Keep
    public static void showIconNative(final String locationID){
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().d(locationID, 4);
            }
        });
    }

    @Keep
    public static void showIconNative(final String locationID, final int direction){
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().d(locationID, direction);
            }
        });
    }

    @Keep
    public static void showInterstitial() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().B();
            }
        });
    }

    @Keep
    public static void showNative(final String nativeType, final String locationID){
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The short overload fixes left, top and direction to 0. This differs from the
                // icon overloads, whose default direction is 4.
                Ads.get().a(nativeType, locationID, 0,0,0);
            }
        });
    }

    @Keep
    public static void showNative(final String nativeType, final String locationID, final int left, final int top, final int direction){
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().a(nativeType, locationID, left, top, direction);
            }
        });
    }

    @Keep
    public static void showNativeBanner() {
        // Delegates with a null locationID, as showNativeInterstitial() does.
        showNativeBanner(null);
    }

    @Keep
    public static void showNativeBanner(final String locationID) {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().c(locationID);
            }
        });
    }

    @Keep
    public static void showNativeInterstitial() {
        showNativeInterstitial(null);
    }

    @Keep
    public static void showNativeInterstitial(final String locationID){
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().d(locationID);
            }
        });
    }

    @Keep
    public static void showPrivacyPolicy() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-empty privacy_url opens as a web page. An empty one falls back to showing
                // the privacy_content string as text under the same title.
                String url = AppActivity.that.getString(R.string.privacy_url);
                if (url != null && !url.isEmpty()){
                    WebViewActivity.openUrl(AppActivity.that, "隐私政策", url);
                }else{
                    WebViewActivity.openText(AppActivity.that, "隐私政策", AppActivity.that.getString(R.string.privacy_content));
                }
            }
        });
    }

    @Keep
    public static void showRewardedVideo() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().C();
            }
        });
    }

    @Keep
    public static void showSplashAd() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.get().m();
            }
        });
    }

    @Keep
    public static void showTemplate(final int reference){
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // reference is passed unchanged to Ads.get().f on the UI thread.
                Ads.get().f(reference);
            }
        });
    }

    @Keep
    public static void showToast(final String msg) {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posting here lets callers on any thread request a toast while Toasts.show itself
                // runs on the main thread.
                Toasts.show(msg);
            }
        });

    }

    @Keep
    public static void showUserAgreement() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Makes the same URL-or-text choice as showPrivacyPolicy, using eula_url and
                // eula_content instead.
                String url = AppActivity.that.getString(R.string.eula_url);
                if (url != null && !url.isEmpty()){
                    WebViewActivity.openUrl(AppActivity.that, "用户协议", url);
                }else{
                    WebViewActivity.openText(AppActivity.that, "用户协议", AppActivity.that.getString(R.string.eula_content));
                }
            }
        });
    }

}
