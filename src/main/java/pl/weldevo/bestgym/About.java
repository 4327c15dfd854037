/*
 * Builds its screen from a single text view, with no layout resource, showing the app name, a
 * space and the build's version name.
 */
package pl.weldevo.bestgym;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the app's name and its version.
 */
public class About extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME);
        setContentView(text);
    }
}
