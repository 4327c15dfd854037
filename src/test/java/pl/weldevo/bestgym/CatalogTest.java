/*
 * Robolectric tests that drive the real screens and the shared static MainActivity.gym. They check
 * the catalog against the Exercises.data asset, browsing with wrap-around, the search picker flow,
 * screens opened while gym is null, and the three example workouts. Navigation is followed by
 * taking the intent a screen started and building its target with that same intent, so extras
 * reach it as they would on a device.
 */
package pl.weldevo.bestgym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.EOFException;
import java.io.ObjectInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest {
    /**
     * Created for each test, and every test reads MainActivity.gym only after this, expecting the
     * catalog to be loaded.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Takes the next intent the given screen started and asserts the target class. It then runs
     * the target through setup with that intent, so the test continues on the new screen.
     */
    private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void catalogHoldsTheAssetsExercises() throws Exception {
        List<String> titles = new ArrayList<>();
        // The asset is a run of serialized ExerciseStrings objects. ObjectInputStream throws
        // EOFException after the last one, which is the loop's only way out, so titles end up in
        // file order.
        try (ObjectInputStream in = new ObjectInputStream(main.getAssets().open("Exercises.data"))) {
            while (true) {
                titles.add(((ExerciseStrings) in.readObject()).getTitle());
            }
        } catch (EOFException end) {
            // the whole asset is read
        }
        Gym gym = MainActivity.gym;
        // ALL_EXERCISES_MODE makes getSize and getExercise index the whole catalog, which must
        // match the asset's count and order.
        gym.setMode(Gym.ALL_EXERCISES_MODE);
        assertEquals(titles.size(), gym.getSize());
        for (int i = 0; i < titles.size(); i++) {
            assertEquals(titles.get(i), gym.getExercise(i).getTitle());
        }
        // Every term of every criteria from TYPE to SECONDARY_MUSCLE must match at least one
        // exercise; the term itself is the failure message.
        for (int criteria = Gym.TYPE; criteria <= Gym.SECONDARY_MUSCLE; criteria++) {
            for (int term = 0; term < Gym.searchArray[criteria].length; term++) {
                assertFalse(Gym.searchArray[criteria][term], gym.findExerciseBy(criteria, term).isEmpty());
            }
        }
    }

    @Test
    public void allExercisesBrowseAndWrap() {
        // The viewer opens on the first exercise, with "(position/size)" after the title.
        main.findViewById(R.id.all_exercises_btn).performClick();
        ActivityController<ExerciseViewActivity> controller = follow(main, ExerciseViewActivity.class);
        ExerciseViewActivity viewer = controller.get();
        int size = MainActivity.gym.getSize();
        assertEquals("Barbell Overhead Press (1/" + size + ")", text(viewer, R.id.titleTextView));
        assertTrue(text(viewer, R.id.stepsTextView).startsWith("Steps:\n\n\t1. Stand with the bar"));
        assertTrue(text(viewer, R.id.tipsTextView).startsWith("Tips:\n\n\t\t\tMove the head back"));
        assertEquals("Type: compound\nPrimary: shoulders\nSecondary: triceps, upper back\nEquipment: barbell\n",
                text(viewer, R.id.taxonomiesTextView));
        // Both fields must be set once the viewer is shown.
        assertNotNull(viewer.klatka1);
        assertNotNull(viewer.klatka2);

        // Previous on the first exercise wraps to the last, and next on the last wraps back to the
        // first.
        viewer.findViewById(R.id.prev_ex).performClick();
        assertTrue(text(viewer, R.id.titleTextView).endsWith("(" + size + "/" + size + ")"));
        viewer.findViewById(R.id.next_ex).performClick();
        assertTrue(text(viewer, R.id.titleTextView).endsWith("(1/" + size + ")"));

        // After the viewer is destroyed and two seconds pass on the main looper, no task may
        // remain scheduled there.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void findOpensPickerThenViewerOnMatches() {
        main.findViewById(R.id.find_exercises_btn).performClick();
        FindExercisesActivity find = follow(main, FindExercisesActivity.class).get();
        // Each pair links a search button to the criteria whose terms the picker must list, in the
        // same order as Gym.searchArray.
        int[][] buttons = {{R.id.by_type_btn, Gym.TYPE}, {R.id.by_any_muscles_btn, Gym.MUSCLE},
                {R.id.by_equpipment_btn, Gym.EQUIPMENT}, {R.id.by_primary_muscles_btn, Gym.PRIMARY_MUSCLE},
                {R.id.by_secondary_muscles_btn, Gym.SECONDARY_MUSCLE}};
        for (int[] button : buttons) {
            find.findViewById(button[0]).performClick();
            PickSearchActivity pick = follow(find, PickSearchActivity.class).get();
            String[] terms = Gym.searchArray[button[1]];
            ListAdapter rows = pick.getListAdapter();
            assertEquals(terms.length, rows.getCount());
            for (int i = 0; i < terms.length; i++) {
                assertEquals(terms[i], rows.getItem(i));
            }
            // Picking the last term must close the picker, open the viewer on the first match and
            // put Gym in LIST_MODE. Its list must equal a fresh search for the same criteria and
            // term.
            int last = terms.length - 1;
            shadowOf(pick.getListView()).performItemClick(last);
            assertTrue(pick.isFinishing());
            ExerciseViewActivity viewer = follow(pick, ExerciseViewActivity.class).get();
            Gym gym = MainActivity.gym;
            assertEquals(Gym.LIST_MODE, gym.getMode());
            assertEquals(gym.findExerciseBy(button[1], last), gym.getListModeExercisesArrayList());
            assertTrue(text(viewer, R.id.titleTextView).endsWith("(1/" + gym.getSize() + ")"));
        }

        Gym loaded = MainActivity.gym;
        // With an empty Gym and a picker started without extras, clicking row 0 starts nothing and
        // the picker stays open. The finally puts the loaded catalog back whatever the assertions
        // do.
        MainActivity.gym = new Gym();
        try {
            PickSearchActivity pick = Robolectric.buildActivity(PickSearchActivity.class).setup().get();
            shadowOf(pick.getListView()).performItemClick(0);
            assertFalse(pick.isFinishing());
            assertNull(shadowOf(pick).getNextStartedActivity());
        } finally {
            MainActivity.gym = loaded;
        }
    }

    @Test
    public void screensRestoredAfterTheProcessDiedLoadTheCatalog() {
        // Clearing the static gym acts as a screen being recreated after its process died. The
        // picker, the examples screen and the viewer must each still open or show exercises.
        MainActivity.gym = null;
        Intent byType = new Intent(main, PickSearchActivity.class).putExtra("searchType", Gym.TYPE);
        PickSearchActivity pick = Robolectric.buildActivity(PickSearchActivity.class, byType).setup().get();
        shadowOf(pick.getListView()).performItemClick(0);
        follow(pick, ExerciseViewActivity.class);

        MainActivity.gym = null;
        ExamplesActivity examples = Robolectric.buildActivity(ExamplesActivity.class).setup().get();
        examples.findViewById(R.id.id_fbw1).performClick();
        follow(examples, ExerciseViewActivity.class);

        MainActivity.gym = null;
        ExerciseViewActivity viewer = Robolectric.buildActivity(ExerciseViewActivity.class).setup().get();
        // The viewer must have rebuilt MainActivity.gym itself, since it is read right after being
        // set to null.
        assertTrue(text(viewer, R.id.titleTextView).endsWith("(1/" + MainActivity.gym.getSize() + ")"));
    }

    @Test
    public void exampleWorkoutsOpenTheirSixExercisesInOrder() {
        main.findViewById(R.id.workout_btn).performClick();
        ExamplesActivity examples = follow(main, ExamplesActivity.class).get();
        Gym gym = MainActivity.gym;
        int[][] views = {{R.id.id_fbw1, R.id.textViewfbw1}, {R.id.id_fbw2, R.id.textViewfbw2}, {R.id.id_fbw3, R.id.textViewfbw3}};
        // Expected titles are looked up in ALL_EXERCISES_MODE before each workout, because opening
        // the viewer leaves Gym in a different mode.
        for (int list = 0; list < views.length; list++) {
            gym.setMode(Gym.ALL_EXERCISES_MODE);
            List<String> titles = new ArrayList<>();
            for (int index : examples.fbw3days[list]) {
                titles.add(gym.getExercise(index).getTitle());
            }
            // Both the image and the text of a workout must open the viewer, which then walks its
            // six exercises in fbw3days order, showing "(i/6)".
            for (int view : views[list]) {
                examples.findViewById(view).performClick();
                ExerciseViewActivity viewer = follow(examples, ExerciseViewActivity.class).get();
                for (int i = 0; i < titles.size(); i++) {
                    assertEquals(titles.get(i) + " (" + (i + 1) + "/6)", text(viewer, R.id.titleTextView));
                    viewer.findViewById(R.id.next_ex).performClick();
                }
            }
        }
    }
}
