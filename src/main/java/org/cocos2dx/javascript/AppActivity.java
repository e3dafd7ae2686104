package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * The game screen. The engine's view that it hosts in the real game is not rebuilt here, so the
 * screen stays plain; ads are laid over its content.
 */
public class AppActivity extends Activity {

    public static AppActivity that;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        that = this;
    }

    public static void loginSDK() {
        VivoUnionSDK.login(that);
    }
}
