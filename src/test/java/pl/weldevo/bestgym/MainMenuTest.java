/*
 * Robolectric tests of the launch path and the main menu. They check that the splash forwards to
 * MainActivity, the About screen's version, the web links with and without a browser, the exit
 * popup on back, and the consent-reset button, which depends on the locale's country. Each test
 * starts from a freshly built MainActivity.
 */
package pl.weldevo.bestgym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Takes the next intent from the activity's queue of started intents, so successive calls see
     * successive starts.
     */
    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void splashLeadsToMainMenu() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aboutShowsVersion() {
        main.findViewById(R.id.about_btn).performClick();
        About about = Robolectric.buildActivity(About.class, started()).setup().get();
        // About has no layout, so its only view is the first child of the content frame. The text
        // must end with the version name, 4.8.
        TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().endsWith(" 4.8"));
    }

    @Test
    public void linksOpenTheirUrlsOrToastWithoutBrowser() {
        int[][] links = {{R.id.www_lnk, R.string.website_url}, {R.id.facebook_lnk, R.string.facebook_url},
                {R.id.other_apps_btn, R.string.banner_url}};
        for (int[] link : links) {
            main.findViewById(link[0]).performClick();
            Intent intent = started();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(main.getString(link[1]), intent.getDataString());
        }
        // From here intents resolve only to declared activities, so no browser handles these
        // links. Each click is then expected to show the not-found toast instead.
        shadowOf(main.getApplication()).checkActivities(true);
        for (int[] link : links) {
            ShadowToast.reset();
            main.findViewById(link[0]).performClick();
            assertEquals(main.getString(R.string.msg_browsernotfound), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void backOpensExitDialog() {
        // Back shows the popup and cancel hides it.
        main.onBackPressed();
        PopupWindow dialog = main.pw;
        assertTrue(dialog.isShowing());
        dialog.getContentView().findViewById(R.id.button_cancel).performClick();
        assertFalse(dialog.isShowing());

        // A second back while the popup is showing dismisses it and does not finish the screen.
        main.onBackPressed();
        dialog = main.pw;
        main.onBackPressed();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // Rate opens the app's store page. OK then clears pw and finishes the menu.
        main.pw.getContentView().findViewById(R.id.button_rate).performClick();
        assertEquals("market://details?id=pl.weldevo.bestgym", started().getDataString());
        main.pw.getContentView().findViewById(R.id.button_ok).performClick();
        assertNull(main.pw);
        assertTrue(main.isFinishing());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void consentResetRestartsSplashInEea() {
        main.findViewById(R.id.resetAds).performClick();
        assertEquals(SplashActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void consentResetHiddenOutsideEea() {
        // Under the default qualifiers the locale's country is not one of the listed ones, so the
        // button is GONE.
        assertEquals(View.GONE, main.findViewById(R.id.resetAds).getVisibility());
    }
}
