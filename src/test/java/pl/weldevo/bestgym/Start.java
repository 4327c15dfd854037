/*
 * Runs the launch path as a smoke check and prints what it reaches. It builds the splash, then
 * whichever screen the splash starts, and reports that screen's name, the catalog size and the
 * text of its visible buttons. It asserts nothing, so it fails only if a step throws.
 */
package pl.weldevo.bestgym;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app from its launcher under Robolectric and prints the screen it reaches:
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class comes from the started intent rather than being fixed, so the run follows
        // whatever screen the splash picks.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity menu = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("Screen: " + screen.getSimpleName());
        System.out.println("Exercises loaded: " + MainActivity.gym.getSize());
        System.out.println("Menu buttons:");
        printButtons(menu.findViewById(android.R.id.content));
    }

    /**
     * Walks the view tree depth first and prints visible buttons in layout order. Only each
     * button's own visibility is checked, so a visible button inside a hidden group is still
     * printed.
     */
    private static void printButtons(View view) {
        if (view instanceof Button && view.getVisibility() == View.VISIBLE) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
