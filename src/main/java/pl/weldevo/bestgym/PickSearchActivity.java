/*
 * Lists the words of one Gym.searchArray row, chosen by the searchType extra. A tap passes that
 * row and the tapped position to findExerciseBy, which also stores the matches as the gym's
 * list-mode list. When the search finds anything, the gym switches to LIST_MODE, the exercise
 * viewer opens and this screen closes. An empty result leaves the screen open.
 */
package pl.weldevo.bestgym;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

public class PickSearchActivity extends ListActivity {
    Gym gym;
    int searchType;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the extra is absent this defaults to TYPE. It must be 0..4, since it indexes
        // Gym.searchArray.
        this.searchType = getIntent().getIntExtra("searchType", Gym.TYPE);
        // Loads the catalogue if the process started on this screen, so MainActivity.gym is not
        // null below.
        MainActivity.loadGym(this);
        this.gym = MainActivity.gym;
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.rowlayout, R.id.label,
                new ArrayList(Arrays.asList(Gym.searchArray[this.searchType]))) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return super.getView(position, convertView, parent);
            }
        };
        setListAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        ArrayList exercises = MainActivity.gym.findExerciseBy(this.searchType, position);
        if (exercises != null && exercises.size() > 0) {
            // LIST_MODE makes the viewer read the list just found.
            this.gym.setMode(Gym.LIST_MODE);
            Intent intent = new Intent(getApplicationContext(), ExerciseViewActivity.class);
            startActivity(intent);
            // Closing this screen makes back from the viewer return past it.
            finish();
        }
    }
}
