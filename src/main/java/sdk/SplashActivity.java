/*
 * Runs the launch sequence before the game. Once the user accepts the agreement, it may request
 * runtime permissions, then initialises the vivo ad SDK, shows a splash ad and finally starts
 * AppActivity. Control passes through callbacks: onAgree leads to checkAndRequestPermissions or
 * initSdk, and the permission result leads to initSdk or startApp. The init callback leads to
 * fetchSplashAd or startApp, and the splash listener calls startApp when the ad is skipped, times
 * out or fails. Declining the agreement opens a dialog whose confirm button ends the whole
 * process. The fields adView and adContainer are shared by the splash listener methods, which
 * attach and detach the ad view.
 */
package sdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fd.jxklzb.vivo.R;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;

public class SplashActivity extends Activity {

    /**
     * Holds the splash view from onAdReady until the skip or time-over handler detaches it and
     * resets this field to null.
     */
    private View adView;
    /**
     * Permissions still to request. checkAndRequestPermissions sends a request with code 100 only
     * when this list is non-empty.
     */
    private List<String> permissions = new ArrayList<String>();
    private ViewGroup adContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Lets content extend into the display cutout on the short edges. The attribute exists
        // only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_new);

        View decorView = getWindow().getDecorView();
        // Sticky immersive full-screen flags hide the status and navigation bars with a stable
        // layout. After a swipe, the bars reappear only temporarily.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        adContainer = findViewById(R.id.container_splash_ad_view);

        // Each extra overrides the current flag only when present; otherwise the existing value
        // stays. Logs.debugMode is later passed to setDebug.
        Logs.debugMode = getIntent().getBooleanExtra("debugMode", Logs.debugMode);
        Logs.toastMode = getIntent().getBooleanExtra("toastMode", Logs.toastMode);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewGroup rootView = getWindow().getDecorView().findViewById(android.R.id.content);
            // From API 29 the system can force-darken views. Disabling that on the content root
            // keeps the splash colours unchanged.
            rootView.setForceDarkAllowed(false);
        }

        // Logs is initialised before the agreement listener can run, since both of its callbacks
        // log or lead to code that logs.
        Logs.init(this);
        sdk.eula.Agreement.show(this, new sdk.eula.Agreement.Listener() {
            @Override
            public void onDecline() {
                AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                builder.setMessage("确认退出游戏吗?");
                builder.setCancelable(false);

                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishes every activity in the task, moves the task back, then kills
                        // this process and exits the VM, so no part of the app keeps running after
                        // the user confirms.
                        finishAffinity();
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

                builder.show();
            }

            @Override
            public void onAgree() {
                // Reports consent to the union SDK before any permission request or ad SDK
                // initialisation.
                VivoUnionSDK.onPrivacyAgreed(SplashActivity.this);
                // Runtime permission requests apply only above API 22. Older devices grant
                // permissions at install time, so initialisation starts directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    checkAndRequestPermissions();
                } else {
                    initSdk();
                }
            }
        });

        Logs.d("onCreate() 结束");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back and home key presses so the user cannot leave the splash while the
        // agreement, init or ad is in progress.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Code 100 matches the request made in checkAndRequestPermissions, and other codes are
        // ignored. grantResults is not read; hasPhoneStatePermission checks again. A denial still
        // starts the game through startApp, only without ad init.
        if (requestCode == 100) {
            if (hasPhoneStatePermission()) {
                initSdk();
                Logs.event("Permission_Granted");
            } else {
                startApp();
                Logs.event("Permission_Not_Granted");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void checkAndRequestPermissions() {
        Log.d("SDKMgr", "checkAndRequestPermissions enter");
        Log.d("SDKMgr", "Build.VERSION.SDK_INT < Build.VERSION_CODES.Q == " + (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q));
        Log.d("SDKMgr", "PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission == " + (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)));

        // An empty list skips the system dialog and calls initSdk at once. Otherwise initSdk waits
        // for onRequestPermissionsResult.
        if (permissions.size() == 0) {
            Log.d("SDKMgr", "initSDK1");
            initSdk();
            Logs.event("Permission_Granted_Launch");
        } else {
            String[] array = new String[permissions.size()];
            permissions.toArray(array);
            Log.d("SDKMgr", "ActivityCompat.requestPermissions: " + array.length);
            ActivityCompat.requestPermissions(this, array, 100);
            Log.d("SDKMgr", "After ActivityCompat.requestPermissions");
            Logs.event("Permission_Request");
        }
        Log.d("SDKMgr", "checkAndRequestPermissions exit");
    }

    private void fetchSplashAd() {
        try {
            Logs.event("Splash_fetchSplashAd");
            String placementId = "YOUR_SPLASH_PLACEMENT_ID";
            AdParams.Builder builder = new AdParams.Builder(placementId);
            // The splash request may wait up to 3000 ms for an ad.
            builder.setFetchTimeout(3000);
            builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
            builder.setSplashOrientation(1);
            AdParams adParams = builder.build();

            UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {
                @Override
                public void onAdReady(@NonNull View view) {
                    Logs.d("SDKMgr", "onAdReady");
                    Logs.event("Splash_onAdReady");

                    adView = view;
                    // Replaces any view already in the container with the new ad and makes the
                    // container visible. The null check leaves the container untouched if no view
                    // arrives.
                    if (adView != null) {
                        adContainer.setVisibility(View.VISIBLE);
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                    }
                }

                @Override
                public void onAdClick() {
                    Logs.d("SDKMgr", "onAdClick");
                    Logs.event("Splash_onAdClick");
                }

                @Override
                public void onAdSkip() {
                    Logs.d("SDKMgr", "onAdSkip");
                    Logs.event("Splash_onAdSkip");
                    // The null check lets this handler run even if onAdReady never delivered a
                    // view. Either way startApp follows, so a skipped ad still opens the game.
                    if (adView != null) {
                        adView.setVisibility(View.GONE);
                        adContainer.removeView(adView);
                        adContainer.setVisibility(View.GONE);
                        adView = null;
                    }
                    startApp();
                }

                @Override
                public void onAdTimeOver() {
                    Logs.d("SDKMgr", "onAdTimeOver");
                    Logs.event("Splash_onAdTimeOver");
                    // Does the same cleanup as onAdSkip, so the game starts whether the user skips
                    // or the countdown ends.
                    if (adView != null) {
                        adView.setVisibility(View.GONE);
                        adContainer.removeView(adView);
                        adContainer.setVisibility(View.GONE);
                        adView = null;
                    }
                    startApp();
                }

                @Override
                public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                    Logs.d("SDKMgr", "onAdFailed: " + vivoAdError.toString());
                    // The double-brace HashMap is an anonymous subclass filled with the error
                    // message and the code as text. For example, code 402 is stored as "402".
                    Logs.event("Splash_onAdFailed", new HashMap<String, String>() {{
                        put("err", vivoAdError.getMsg());
                        put("code", "" + vivoAdError.getCode());
                    }});
                    startApp();
                }

                @Override
                public void onAdShow() {
                    Logs.d("SDKMgr", "onAdShow");
                    Logs.event("Splash_onAdShow");
                }

            };
            new UnifiedVivoSplashAd(SplashActivity.this, splashAdListener, adParams).loadAd();
        } catch (Exception e) {
            Logs.e("SDKMgr", e.getMessage());
            startApp();
        }
    }

    private boolean hasPhoneStatePermission() {
        int platformVersion = Build.VERSION.SDK_INT;
        // From API 29 this returns true without any check, so on those devices
        // onRequestPermissionsResult always takes the initSdk branch.
        if (platformVersion >= Build.VERSION_CODES.Q) {
            return true;
        }

        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE);
    }

    private void initSdk() {
        long startTime = System.currentTimeMillis();
        Logs.d("SDKInit", "start:" + startTime);

        String mediaID = "YOUR_MEDIA_ID";
        VAdConfig vAdConfig = new VAdConfig.Builder()
                .setMediaId(mediaID)
                .setDebug(Logs.debugMode)
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return DevUtils.getIMEI();
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        try {
                            // Missing preferences default to empty strings, which make parseDouble
                            // throw; the catch turns that, or any other failure, into a null
                            // location. VLocation takes longitude first, so stored lat 31.2 and
                            // lng 121.5 become new VLocation(121.5, 31.2).
                            String lat = Prefs.get().getString("get_location_lat", "");
                            String lng = Prefs.get().getString("get_location_lng", "");
                            VLocation vLocation = new VLocation(Double.parseDouble(lng), Double.parseDouble(lat));
                            return vLocation;

                        } catch (Exception unused) {

                        }
                        return null;
                    }
                })
                .build();
        VInitCallback initCallback = new VInitCallback() {
            @Override
            public void suceess() {
                Logs.d("SDKInit", "suceess11");
                fetchSplashAd();
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                Logs.i("SDKInit", "failed: " + vivoAdError.toString());
                startApp();
            }
        };
        VivoAdManager.getInstance().init(getApplication(), vAdConfig, initCallback);

        // The measured span ends when init returns, so it covers only the work done before then,
        // not callbacks that arrive afterwards.
        long endTime = System.currentTimeMillis();
        Logs.d("SDKInit", "end:" + endTime + ", total=" + (endTime - startTime));
    }

    public void startApp() {
        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        // finish() removes the splash, so pressing back in the game does not return to it. Every
        // path out of this activity except the confirm-exit dialog comes through here.
        finish();
    }
}
