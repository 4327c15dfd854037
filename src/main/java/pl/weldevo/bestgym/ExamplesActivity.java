/*
 * Shows three workout days, each as an image and a label, and opens ExerciseViewActivity on the
 * exercises of the day tapped. onCreate binds the six views, makes sure MainActivity's shared gym
 * is loaded, and then lets setUpScreen wire the listeners and size the labels. Each listener
 * builds that day's exercise list from a row of fbw3days, stores it in the gym, and switches the
 * gym to list mode before starting the viewer. The field pw is shared by the exit popup and
 * onBackPressed: while a popup is showing, a back press only closes it. The overridden getters
 * give the ad-banner base class its layout, content view and ad identifiers.
 */
package pl.weldevo.bestgym;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import pl.weldevo.netigenapi.BaseBannerActivity;

public class ExamplesActivity extends BaseBannerActivity {
	public static int picked_fbw;
	public Context context;
	PopupWindow pw = null;
	/**
	 * Each row holds one day's six indices for gym.getExercise, in display order. Row 0 belongs to
	 * the first image and label, row 1 to the second, row 2 to the third. For example, tapping the
	 * second day loads exercises 7, 19, 13, 11, 25 and 23.
	 */
	int[][] fbw3days = {{9, 6, 16, 108, 26, 38}, {7, 19, 13, 11, 25, 23}, {0, 4, 8, 1, 2, 3}};
	/**
	 * Every tap replaces this with a new list, so a list already handed to the gym is never
	 * appended to.
	 */
	ArrayList arrayList;
	Gym gym;
	private ImageView fbw1;
	private ImageView fbw2;
	private ImageView fbw3;
	private TextView ftxt1;
	private TextView ftxt2;
	private TextView ftxt3;

	/**
	 * Builds an exit popup with three buttons. OK runs the base back handling and finishes the
	 * activity, rate opens the store page, and cancel only closes the popup. Each closing path
	 * sets pw to null so that later back presses are no longer swallowed.
	 */
	private void menuExit() {
		LayoutInflater layoutInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View popupExitView = layoutInflater.inflate(R.layout.exit, null);
		pw = new PopupWindow(popupExitView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pw.setBackgroundDrawable(new BitmapDrawable());
		View ok = popupExitView.findViewById(R.id.button_ok);
		ok.setOnClickListener(v -> {
			pw.dismiss();
			pw = null;
			backPress();
			finish();
		});
		View rate = popupExitView.findViewById(R.id.button_rate);
		rate.setOnClickListener(v -> {
			// The store address is made by joining two string resources.
			String link = getString(R.string.market_url) + getString(R.string.rate_me_link);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(link));
			// startActivity throws when no installed app can handle the view intent, so a toast is
			// shown instead of crashing.
			try {
				startActivity(i);
			} catch (Exception ex) {
				Toast.makeText(getBaseContext(), getString(R.string.msg_browsernotfound), Toast.LENGTH_LONG).show();
			}
		});
		View cancel = popupExitView.findViewById(R.id.button_cancel);
		cancel.setOnClickListener(v -> {
			pw.dismiss();
			pw = null;
		});
		View rootLay = findViewById(R.id.root_lay);
		// The popup is centred over root_lay, and it is made focusable only after it is shown.
		pw.showAtLocation(rootLay, Gravity.CENTER, 0, 0);
		pw.setFocusable(true);
	}

	private void setUpScreen() {

		// The three listeners differ only in the fbw3days row they read.
		View.OnClickListener listener1 = v -> {
			arrayList = new ArrayList();
			// Keep this order: ALL_EXERCISES_MODE while indices are resolved, then store the list, then
			// LIST_MODE before the viewer starts.
			gym.setMode(Gym.ALL_EXERCISES_MODE);
			for (int i : fbw3days[0]) {
				arrayList.add(gym.getExercise(i));
			}
			gym.setListModeExercisesArrayList(arrayList);
			gym.setMode(Gym.LIST_MODE);
			Intent intent = new Intent(context, ExerciseViewActivity.class);
			startActivity(intent);
		};
		View.OnClickListener listener2 = v -> {
			arrayList = new ArrayList();
			gym.setMode(Gym.ALL_EXERCISES_MODE);
			for (int i : fbw3days[1]) {
				arrayList.add(gym.getExercise(i));
			}
			gym.setListModeExercisesArrayList(arrayList);
			gym.setMode(Gym.LIST_MODE);
			Intent intent = new Intent(context, ExerciseViewActivity.class);
			startActivity(intent);
		};

		View.OnClickListener listener3 = v -> {
			arrayList = new ArrayList();
			gym.setMode(Gym.ALL_EXERCISES_MODE);
			for (int i : fbw3days[2]) {
				arrayList.add(gym.getExercise(i));
			}
			gym.setListModeExercisesArrayList(arrayList);
			gym.setMode(Gym.LIST_MODE);
			Intent intent = new Intent(context, ExerciseViewActivity.class);
			startActivity(intent);
		};


		// The image and the label of a day share one listener, so tapping either opens the same
		// list.
		fbw1.setOnClickListener(listener1);
		fbw2.setOnClickListener(listener2);
		fbw3.setOnClickListener(listener3);

		ftxt1.setOnClickListener(listener1);
		ftxt2.setOnClickListener(listener2);
		ftxt3.setOnClickListener(listener3);


		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int height = metrics.heightPixels;

		// Text size is set in raw pixels, using integer division of the screen height. For
		// example, a height of 1920 px gives 76 px, because 76.8 is truncated.
		ftxt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 25);
		ftxt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 25);
		ftxt3.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 25);

	}

	private void startMenu() {
		finish();
	}

	public void backPress() {
		super.onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// An open popup takes the back press, and the activity stays.
		if (pw != null) {
			pw.dismiss();
			pw = null;
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		fbw1 = findViewById(R.id.id_fbw1);
		fbw2 = findViewById(R.id.id_fbw2);
		fbw3 = findViewById(R.id.id_fbw3);

		ftxt1 = findViewById(R.id.textViewfbw1);
		ftxt2 = findViewById(R.id.textViewfbw2);
		ftxt3 = findViewById(R.id.textViewfbw3);

		// The click listeners dereference gym, so MainActivity.gym is loaded here if it is not yet.
		MainActivity.loadGym(this);
		// Caches the shared instance so the listeners can reach it without going through
		// MainActivity.
		gym = MainActivity.gym;

		setUpScreen();
	}

	@Override
	public RelativeLayout getBannerRelativeLayout() {
		return findViewById(R.id.adsLayout);
	}

	@Override
	public String getAdmobAppID() {
		return Const.ADMOB_APP_ID;
	}

	@Override
	public String getBannerId() {
		return Const.BANNER_ID;
	}

	@Override
	public int getContentViewID() {
		return R.layout.examples_layout;
	}

	@Override
	public String getFullScreenId() {
		return Const.FULL_SCREEN_ID;
	}

	@Override
	public boolean isMultiFullScreenApp() {
		return true;
	}
}
