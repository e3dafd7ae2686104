/*
 * Checks SplashActivity's launch flow under Robolectric: the agreement dialog on first launch, the
 * splash ad after agreeing, and the hand-off to AppActivity when the ad ends, is skipped or fails
 * to load. Each launch builds a fresh activity and idles the main looper, so posted work runs
 * before the assertions. Dialogs are found through Robolectric's record of the latest one shown.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fd.jxklzb.vivo.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        return splash;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog dialog() {
        // Returns the most recently shown dialog, even if it has since been dismissed.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /**
     * The game counts as started when the splash's next started activity is AppActivity and the
     * splash is finishing.
     */
    private void assertGameStarted(SplashActivity splash) {
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeShowsSplashAdThenStartsGame() {
        SplashActivity splash = launch();
        AlertDialog agreement = dialog();
        assertTrue(agreement.isShowing());
        agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(agreement.isShowing());
        ViewGroup container = splash.findViewById(R.id.container_splash_ad_view);
        // One child means the splash ad view was added after agreeing. No activity has started yet
        // because the ad is still running.
        assertEquals(1, container.getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Five seconds of looper time run the ad to its end, which removes it and starts the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, container.getChildCount());
        assertGameStarted(splash);
    }

    @Test
    public void secondLaunchSkipsAgreementAndSkipEndsSplash() {
        launch();
        AlertDialog agreement = dialog();
        agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The first launch stored the agreement, so the second launch shows no new dialog and the
        // latest dialog is still the first one.
        SplashActivity splash = launch();
        assertSame(agreement, dialog());
        ViewGroup ad = (ViewGroup) ((ViewGroup) splash.findViewById(R.id.container_splash_ad_view)).getChildAt(0);
        // The ad view's second child serves as its skip control; clicking it ends the splash and
        // starts the game.
        ad.getChildAt(1).performClick();
        assertGameStarted(splash);
    }

    @Test
    public void declineAsksToQuitAndCancelKeepsAgreement() {
        launch();
        AlertDialog agreement = dialog();
        // Declining opens a quit confirmation. Its negative button cancels the quit, and the
        // agreement dialog stays showing.
        agreement.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AlertDialog quit = dialog();
        assertEquals("确认退出游戏吗?", ((TextView) quit.findViewById(android.R.id.message)).getText().toString());
        quit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(quit.isShowing());
        assertTrue(agreement.isShowing());
    }

    @Test
    public void failedSplashAdStillStartsGame() {
        // With no active network the splash ad fails to load, yet agreeing must still start the
        // game.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertGameStarted(splash);
    }
}
