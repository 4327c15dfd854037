/*
 * Plain JUnit tests of the catalog's rules, run without any Android screen. They cover how Gym
 * searches and indexes its lists, how ExerciseStrings reads tagged taxonomy entries and rewrites
 * some values in its getters, and how Exercise formats its text blocks. Every fixture is built by
 * the two helpers below, so an exercise's data comes only from a list of tagged strings.
 */
package pl.weldevo.bestgym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CatalogRulesTest {

    /**
     * Passes loadTaxonomies a resizable ArrayList copy of the tags rather than the fixed-size
     * Arrays.asList view.
     */
    private static ExerciseStrings strings(String... taxonomies) {
        ExerciseStrings strings = new ExerciseStrings();
        strings.loadTaxonomies(new ArrayList(Arrays.asList(taxonomies)));
        return strings;
    }

    private static Exercise exercise(String... taxonomies) {
        return new Exercise(strings(taxonomies));
    }

    @Test
    public void gymSearchesMatchSubstringsAndSkipMissingFields() {
        Gym gym = new Gym();
        Exercise row = exercise("<Type>compound", "<Primary>middle back", "<Secondary>biceps, forerm", "<Equipment>Cable Machine");
        Exercise plank = exercise("<Type>isometric", "<Primary>lower abdominals", "<Equipment>body");
        gym.addExercise(row);
        gym.addExercise(plank);

        // The searches ignore case: "BACK" finds "middle back". "forearm" finds the row even
        // though its secondary text was loaded as "forerm".
        assertEquals(List.of(row), gym.findExercisesByMuscles("BACK"));
        assertEquals(List.of(row), gym.findExercisesByMuscles("forearm"));
        assertEquals(List.of(row), gym.findExercisesBySecondaryMuscles("biceps"));
        // "none" finds the plank, whose equipment was loaded as "body", and "machine" matches
        // "Cable Machine".
        assertEquals(List.of(plank), gym.findExercisesByEquipment("none"));
        assertEquals(List.of(row), gym.findExercisesByEquipment("machine"));
        assertEquals(List.of(), gym.findExercisesByType("isolation"));

        // Term index 9 of the primary-muscle list selects the plank. The result is the very list
        // Gym then keeps as its list-mode list, not a copy.
        List found = gym.findExerciseBy(Gym.PRIMARY_MUSCLE, 9);
        assertEquals(List.of(plank), found);
        assertSame(found, gym.getListModeExercisesArrayList());
        // Criteria 5 lies past the last row of the search table and TYPE has no term 3, so both
        // throw instead of returning an empty list.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> gym.findExerciseBy(5, 0));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> gym.findExerciseBy(Gym.TYPE, 3));
    }

    @Test
    public void getExerciseReadsTheListOfItsModeWithinBounds() {
        Gym gym = new Gym();
        Exercise first = exercise();
        Exercise second = exercise();
        gym.addExercise(first);
        gym.addExercise(second);
        gym.setListModeExercisesArrayList(new ArrayList(List.of(second)));

        // In the default mode getExercise reads all added exercises. Index -1 and an index equal
        // to the size give null rather than throwing.
        assertSame(second, gym.getExercise(1));
        assertNull(gym.getExercise(-1));
        assertNull(gym.getExercise(2));
        // After switching to WORKOUT_MODE, size and index come from the list given to
        // setListModeExercisesArrayList, here only the second exercise.
        gym.setMode(Gym.WORKOUT_MODE);
        assertEquals(1, gym.getSize());
        assertSame(second, gym.getExercise(0));
        assertNull(gym.getExercise(1));
    }

    @Test
    public void loadTaxonomiesReadsThreeOrFourTaggedEntries() {
        // Entries are taken by position: with five, the fifth is ignored.
        ExerciseStrings four = strings("<Type>compound", "<Primary>chest", "<Secondary>triceps", "<Equipment>barbell", "<Extra>x");
        assertEquals("compound", four.getType());
        assertEquals("chest", four.getPrimaryMuscles());
        assertEquals("triceps", four.getSecondaryMuscles());
        assertEquals("barbell", four.getEquipments());

        // With three entries the third becomes the equipment and the secondary muscles stay null.
        ExerciseStrings three = strings("<Type>isometric", "<Primary>neck flexors", "<Equipment>flat bench");
        assertEquals("neck flexors", three.getPrimaryMuscles());
        assertNull(three.getSecondaryMuscles());
        assertEquals("flat bench", three.getEquipments());

        // With only two entries even the primary muscles stay null.
        ExerciseStrings two = strings("<Type>compound", "<Primary>chest");
        assertNull(two.getPrimaryMuscles());
        // A set of three entries with empty bodies and an unknown third tag throws
        // StringIndexOutOfBoundsException.
        assertThrows(StringIndexOutOfBoundsException.class, () -> strings("<Type>", "<Primary>", "<Eq>"));
    }

    @Test
    public void gettersRewriteTheirFields() {
        ExerciseStrings strings = strings("<Type>x", "<Primary>back", "<Secondary>forerm, forerm", "<Equipment>body, bodybar");
        // The secondary getter replaces only the first "forerm". The equipment getter replaces
        // every "body", even inside "bodybar", and toString ends with the rewritten values.
        assertEquals("forearm, forerm", strings.getSecondaryMuscles());
        assertEquals("none, nonebar", strings.getEquipments());
        assertTrue(strings.toString().endsWith("Secondary: forearm, forerm\nEquipment: none, nonebar"));
        // With nothing loaded, the type still reads "isolation".
        assertEquals("isolation", new ExerciseStrings().getType());
    }

    @Test
    public void exerciseTextHidesMissingTipsAndSecondary() {
        Exercise exercise = exercise("<Type>compound", "<Primary>chest", "<Equipment>barbell");
        exercise.exerciseStrings.setStepsArrayList(new ArrayList(List.of("Lie down.", "Press.")));
        // Steps are numbered from 1 and indented by one tab. The taxonomies text leaves out the
        // Secondary line when that field is null.
        assertEquals("Steps:\n\n\t1. Lie down.\n\t2. Press.\n", exercise.getStepString());
        assertEquals("Type: compound\nPrimary: chest\nEquipment: barbell\n", exercise.getTaxonomiesString());

        // The tips text is null for an empty list, and also when the first tip is empty even
        // though a later one is not. Otherwise each tip is indented by three tabs and left
        // unnumbered.
        exercise.exerciseStrings.setTipsArrayList(new ArrayList());
        assertNull(exercise.getTipsString());
        exercise.exerciseStrings.setTipsArrayList(new ArrayList(List.of("", "Breathe.")));
        assertNull(exercise.getTipsString());
        exercise.exerciseStrings.setTipsArrayList(new ArrayList(List.of("Breathe.", "Brace.")));
        assertEquals("Tips:\n\n\t\t\tBreathe.\n\t\t\tBrace.\n", exercise.getTipsString());

        // A secondary value set later gets its own line between Primary and Equipment.
        exercise.exerciseStrings.setSecondaryMuscles("triceps");
        assertTrue(exercise.getTaxonomiesString().contains("\nSecondary: triceps\n"));
    }
}
