/*
 * Wraps one ExerciseStrings and turns it into drawable resource ids and labelled display text. The
 * two frame ids come from the title turned into a resource name and looked up among the app's
 * drawables. The text getters build blocks with headings, which ExerciseViewActivity puts into its
 * text views.
 */
package pl.weldevo.bestgym;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public class Exercise {
    ExerciseStrings exerciseStrings;

    public Exercise(ExerciseStrings es) {
        exerciseStrings = es;
    }

    public String getAllStrings() {
        return exerciseStrings.toString();
    }

    public int getFirstFrameId(Context context) {
        // The title is lowercased, spaces and hyphens become underscores, and ’ is removed before
        // the suffix is added. For example, "Push-Up" becomes "push_up_medium_1". getIdentifier
        // returns 0 when no drawable has that name.
        String imageName = exerciseStrings.getTitle().toLowerCase().replace(" ", "_").replace("-", "_").replace("’", "") + "_medium_1";
        Log.e("test", imageName);
        return context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
    }

    public int getSecondFrameId(Context context) {
        String imageName = exerciseStrings.getTitle().toLowerCase().replace(" ", "_").replace("-", "_").replace("’", "") + "_medium_2";
        return context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
    }

    public String getShortDescription() {
        return exerciseStrings.getShortDescription();
    }

    /**
     * Steps are numbered from 1. For example, the steps [a, b] give "Steps:\n\n\t1. a\n\t2. b\n".
     */
    public String getStepString() {
        String rv;
        ArrayList stepsArrayList = exerciseStrings.getStepsArrayList();
        rv = "Steps:\n\n";
        for (int i = 0; i < stepsArrayList.size(); i++) {
            rv += "\t" + (i + 1) + ". " + stepsArrayList.get(i) + "\n";
        }
        return rv;
    }

    public String getTaxonomiesString() {
        String rv;
        rv = "Type: " + exerciseStrings.getType() + "\n";
        rv += "Primary: " + exerciseStrings.getPrimaryMuscles() + "\n";
        // The Secondary line is left out entirely when the value is null.
        if (exerciseStrings.getSecondaryMuscles() != null)
            rv += "Secondary: " + exerciseStrings.getSecondaryMuscles() + "\n";

        rv += "Equipment: " + exerciseStrings.getEquipments() + "\n";
        return rv;
    }

    public String getTipsString() {
        String rv;
        ArrayList tipsArrayList = exerciseStrings.getTipsArrayList();
        // Returns null when there are no tips or the first tip is empty, and the viewer then hides
        // the tips view. The entries are cast to String.
        if (tipsArrayList.size() > 0 && ((String) tipsArrayList.get(0)).length() > 0) {
            rv = "Tips:\n\n";
            for (int i = 0; i < tipsArrayList.size(); i++) {
                rv += "\t\t\t" + tipsArrayList.get(i) + "\n";
            }
            return rv;
        } else
            return null;
    }

    public String getTitle() {
        return exerciseStrings.getTitle();
    }


}
