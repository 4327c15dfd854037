/*
 * Keeps the full exercise catalogue, filled through addExercise, and a second list holding the
 * latest search result. Each finder scans the catalogue for a case-insensitive substring in one
 * ExerciseStrings field. It stores the matches as the list-mode list and returns that same list.
 * findExerciseBy turns a (category, position) pair into a search word through searchArray and
 * passes it to the matching finder. The mode field then decides which list getExercise and getSize
 * read: ALL_EXERCISES_MODE reads the catalogue, any other value the last result.
 */
package pl.weldevo.bestgym;

import java.util.ArrayList;

public class Gym {
    public static final int ALL_EXERCISES_MODE = 0;
    public static final int WORKOUT_MODE = 1;
    public static final int LIST_MODE = 2;
    static final String[] equipments = new String[]{"dumbbell", "barbell", "dumbells", "cable machine", "none", "smith machine", "flat bench", "machine", "swiss ball", "exercise band"};
    static final String[] muscles = new String[]{"back", "forearm", "middle back", "shoulders", "trapezius", "middle back", "chest", "biceps", "upper back", "triceps", "neck flexors", "neck extensors", "neck side flexors", "lateral deltoid", "lower abdominals"};
    static final String[] primaryMuscles = new String[]{"shoulders", "trapezius", "middle back", "chest", "triceps", "neck flexors", "neck extensors", "neck side flexors", "lateral deltoid", "lower abdominals"};
    static final String[] secondaryMuscles = new String[]{"biceps", "triceps", "chest", "shoulders", "upper back", "forearm", "middle back", "trapezius", "back"};
    static final String[] types = new String[]{"isolation", "compound", "isometric"};
    /**
     * Row order must match TYPE..SECONDARY_MUSCLE below, since those constants index this array; a
     * row's positions are the choices PickSearchActivity lists.
     */
    static final String[][] searchArray = new String[][]{types, muscles, equipments, primaryMuscles, secondaryMuscles};
    public static final int TYPE = 0;
    public static final int MUSCLE = 1;
    public static final int EQUIPMENT = 2;
    public static final int PRIMARY_MUSCLE = 3;
    public static final int SECONDARY_MUSCLE = 4;

    /**
     * Only the value ALL_EXERCISES_MODE selects the catalogue, so WORKOUT_MODE and LIST_MODE both
     * make reads go to the list-mode list.
     */
    private int mode = ALL_EXERCISES_MODE;
    private ArrayList allExercisesArrayList = new ArrayList();
    private ArrayList listModeExercisesArrayList;
    private Workout workout;

    Gym() {
        listModeExercisesArrayList = new ArrayList();
    }

    void addExercise(Exercise exercise) {
        allExercisesArrayList.add(exercise);
    }

    public ArrayList findExerciseBy(int searchCriteria, int searchCriteriaIndex) {
        // Both indexes must be in range, or this line throws ArrayIndexOutOfBoundsException before
        // the switch is reached. For example (MUSCLE, 3) reads "shoulders" and runs
        // findExercisesByMuscles("shoulders").
        String str = searchArray[searchCriteria][searchCriteriaIndex];
        ArrayList list;
        switch (searchCriteria) {
            case TYPE:
                list = findExercisesByType(str);
                break;
            case MUSCLE:
                list = findExercisesByMuscles(str);
                break;
            case EQUIPMENT:
                list = findExercisesByEquipment(str);
                break;
            case PRIMARY_MUSCLE:
                list = findExercisesByPrimaryMuscles(str);
                break;
            case SECONDARY_MUSCLE:
                list = findExercisesBySecondaryMuscles(str);
                break;
            default:
                listModeExercisesArrayList = new ArrayList();
                list = listModeExercisesArrayList;
                break;
        }
        return list;
    }

    public ArrayList findExercisesByEquipment(String searchCriteria) {
        searchCriteria = searchCriteria.toLowerCase();
        ArrayList exercisesFound = new ArrayList();
        // Matching uses contains, so a word also hits longer entries: "back" matches "middle back"
        // and "upper back", and "machine" matches "cable machine" and "smith machine". Exercises
        // whose field is null are skipped.
        for (Exercise exercise : (ArrayList<Exercise>) allExercisesArrayList) {
            String fieldToSearch = exercise.exerciseStrings.getEquipments();
            if (fieldToSearch != null && fieldToSearch.toLowerCase().contains(searchCriteria)) {
                exercisesFound.add(exercise);
            }
        }
        // The result replaces the list-mode list even when it is empty, so the previous search is
        // lost either way.
        listModeExercisesArrayList = exercisesFound;
        return listModeExercisesArrayList;
    }

    public ArrayList findExercisesByMuscles(String searchCriteria) {
        searchCriteria = searchCriteria.toLowerCase();
        ArrayList exercisesFound = new ArrayList();
        for (Exercise exercise : (ArrayList<Exercise>) allExercisesArrayList) {
            // Appending "" turns a null field into the text "null", so toLowerCase never sees null
            // here. An exercise matches when either muscle field contains the word.
            String primaryMuscle = exercise.exerciseStrings.getPrimaryMuscles() + "";
            String secondaryMuscle = exercise.exerciseStrings.getSecondaryMuscles() + "";
            if (primaryMuscle.toLowerCase().contains(searchCriteria) || secondaryMuscle.toLowerCase().contains(searchCriteria)) {
                exercisesFound.add(exercise);
            }
        }
        listModeExercisesArrayList = exercisesFound;
        return listModeExercisesArrayList;
    }

    public ArrayList findExercisesByPrimaryMuscles(String searchCriteria) {
        searchCriteria = searchCriteria.toLowerCase();
        ArrayList exercisesFound = new ArrayList();
        for (Exercise exercise : (ArrayList<Exercise>) allExercisesArrayList) {
            String fieldToSearch = exercise.exerciseStrings.getPrimaryMuscles();
            if (fieldToSearch != null && fieldToSearch.toLowerCase().contains(searchCriteria)) {
                exercisesFound.add(exercise);
            }
        }
        listModeExercisesArrayList = exercisesFound;
        return listModeExercisesArrayList;
    }

    public ArrayList findExercisesBySecondaryMuscles(String searchCriteria) {
        searchCriteria = searchCriteria.toLowerCase();
        ArrayList exercisesFound = new ArrayList();
        for (Exercise exercise : (ArrayList<Exercise>) allExercisesArrayList) {
            String fieldToSearch = exercise.exerciseStrings.getSecondaryMuscles();
            if (fieldToSearch != null && fieldToSearch.toLowerCase().contains(searchCriteria)) {
                exercisesFound.add(exercise);
            }
        }
        listModeExercisesArrayList = exercisesFound;
        return listModeExercisesArrayList;
    }

    public ArrayList findExercisesByType(String searchCriteria) {
        searchCriteria = searchCriteria.toLowerCase();
        ArrayList exercisesFound = new ArrayList();
        for (Exercise exercise : (ArrayList<Exercise>) allExercisesArrayList) {
            String fieldToSearch = exercise.exerciseStrings.getType();
            if (fieldToSearch != null && fieldToSearch.toLowerCase().contains(searchCriteria)) {
                exercisesFound.add(exercise);
            }
        }
        listModeExercisesArrayList = exercisesFound;

        return listModeExercisesArrayList;
    }

    /**
     * Returns null for a negative index or one at or past the size of the selected list, so
     * callers can step past either end without an exception.
     */
    Exercise getExercise(int index) {
        ArrayList arrayListToUse;

        if (mode == ALL_EXERCISES_MODE) {
            arrayListToUse = allExercisesArrayList;
        } else {
            arrayListToUse = listModeExercisesArrayList;
        }

        if (index >= 0) {
            if (arrayListToUse.size() > index) {
                return (Exercise) arrayListToUse.get(index);
            }
        }
        return null;
    }

    public ArrayList getListModeExercisesArrayList() {
        return listModeExercisesArrayList;
    }

    public void setListModeExercisesArrayList(ArrayList listModeExercisesArrayList) {
        this.listModeExercisesArrayList = listModeExercisesArrayList;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Picks its list by the same mode test as getExercise, so valid indexes there run from 0 to
     * this value minus one.
     */
    int getSize() {
        if (mode == ALL_EXERCISES_MODE) {
            return allExercisesArrayList.size();
        } else {
            return listModeExercisesArrayList.size();
        }
    }
}
