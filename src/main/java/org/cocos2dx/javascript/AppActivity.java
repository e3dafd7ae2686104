package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import com.vivo.unionsdk.open.VivoUnionSDK;

/** The game screen, plain: the game engine's view is not rebuilt here. */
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
