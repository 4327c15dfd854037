/*
 * Shows one exercise of the shared gym at a time, with title and position, description, steps,
 * tips, taxonomies and a two-frame animation. initView loads the exercise at index and decodes
 * both frames into klatka1 and klatka2. initAnimation starts two handlers whose runnables post
 * each other 500 ms apart; they read the frame fields on every swap, so new frames appear at the
 * next swap without a restart. The arrows step the index with wrap-around and rerun initView.
 * Tapping the image shows the arrows, which hide again DELAY_MILLIS after the last tap.
 */
package pl.weldevo.bestgym;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import pl.weldevo.netigenapi.BaseBannerActivity;

public class ExerciseViewActivity extends BaseBannerActivity {

	/**
	 * Milliseconds from the latest showArrows call until the arrows are hidden.
	 */
	public static final int DELAY_MILLIS = 1000;
	Runnable rx1, rx2;
	Bitmap klatka1, klatka2;
	Handler hx1, hx2;
	/**
	 * Position in the gym, starting at 0 and kept within 0 to getSize() - 1 by the switch methods.
	 */
	int index = 0;
	Handler arrowsHideHandler;
	Gym gym;
	private Exercise currentExercise;
	private ImageView next;
	private ImageView prev;
	private ImageView img_src;
	private TextView titleTextView;
	private TextView short_descriptionTextView;
	private TextView stepsTextView;
	private TextView tipsTextView;
	private TextView taxonomiesTextView;
	private ScrollView textScrollView;
	Runnable hideArrowsRunnable = () -> {
		next.setVisibility(View.INVISIBLE);
		prev.setVisibility(View.INVISIBLE);
	};

	/**
	 * Removes the pending frame swaps so that the loop stops once the activity is destroyed.
	 */
	private void dropAnimation() {
		hx1.removeCallbacks(rx1);
		hx2.removeCallbacks(rx2);
		hx1 = null;
		hx2 = null;
	}

	private void initAnimation() {
		hx1 = new Handler();
		hx2 = new Handler();
		// rx1 shows frame 1 and schedules rx2, and rx2 shows frame 2 and schedules rx1, giving a
		// steady 500 ms alternation.
		rx1 = () -> {
			img_src.setImageBitmap(klatka1);
			hx2.postDelayed(rx2, 500);
		};

		rx2 = () -> {
			img_src.setImageBitmap(klatka2);
			hx1.postDelayed(rx1, 500);
		};

		// The first post shows frame 1 at once, with no delay.
		hx1.post(rx1);
	}

	private void initListeners() {
		img_src.setOnClickListener(v -> showArrows());
		next.setOnClickListener(v -> switchNextExercise());
		prev.setOnClickListener(v -> switchPrevExercise());
	}

	private void initView(int index) {
		showArrows();
		textScrollView.scrollTo(0, 0);
		currentExercise = MainActivity.gym.getExercise(index);
		klatka1 = BitmapFactory.decodeResource(getResources(), currentExercise.getFirstFrameId(getApplicationContext()));
		klatka2 = BitmapFactory.decodeResource(getResources(), currentExercise.getSecondFrameId(getApplicationContext()));
		// The position is 1-based. For example, index 0 of 6 exercises shows "Title (1/6)".
		titleTextView.setText(currentExercise.getTitle() + " ("+(index+1)+"/"+gym.getSize()+")");
		short_descriptionTextView.setText(currentExercise.getShortDescription());
		stepsTextView.setText(currentExercise.getStepString());
		String tipsString = currentExercise.getTipsString();
		if (tipsString != null) {
			tipsTextView.setVisibility(View.VISIBLE);
			tipsTextView.setText(tipsString);
		} else {
			// GONE also removes the view's space from the layout.
			tipsTextView.setVisibility(View.GONE);
		}

		taxonomiesTextView.setText(currentExercise.getTaxonomiesString());
	}

	private void showArrows() {
		next.setVisibility(View.VISIBLE);
		prev.setVisibility(View.VISIBLE);

		if (arrowsHideHandler == null) {
			arrowsHideHandler = new Handler();
		}
		// Clearing earlier hides restarts the timer. For example, taps at 0 ms and 800 ms hide the
		// arrows at 1800 ms rather than at 1000 ms.
		arrowsHideHandler.removeCallbacksAndMessages(null);
		arrowsHideHandler.postDelayed(hideArrowsRunnable, DELAY_MILLIS);
	}

	private void switchNextExercise() {
		index++;
		// Going past the last exercise wraps to 0. For example, with size 6, index 5 goes to 0.
		if (index >= gym.getSize()) {
			index = 0;
		}
		initView(index);
	}

	private void switchPrevExercise() {
		index--;
		// Going back from 0 wraps to the last exercise, size - 1.
		if (index == -1) {
			index = gym.getSize() - 1;
		}
		initView(index);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		next = findViewById(R.id.next_ex);
		prev = findViewById(R.id.prev_ex);
		img_src = findViewById(R.id.src_img);

		titleTextView = findViewById(R.id.titleTextView);
		short_descriptionTextView = findViewById(R.id.short_descriptionTextView);
		stepsTextView = findViewById(R.id.stepsTextView);
		tipsTextView = findViewById(R.id.tipsTextView);
		taxonomiesTextView = findViewById(R.id.taxonomiesTextView);
		textScrollView = findViewById(R.id.textScrollView);

		// The gym must be loaded before initView reads it.
		MainActivity.loadGym(this);
		gym = MainActivity.gym;

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int height = metrics.heightPixels;

		// The frames are decoded before the animation's first swap runs.
		initView(index);
		initAnimation();
		initListeners();

		// The image is 45% of the screen height. For example, 1920 px gives 864 px.
		RelativeLayout.LayoutParams layoutParams =
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (height * 0.45f));
		img_src.setLayoutParams(layoutParams);
	}

	@Override
	protected void onDestroy() {
		dropAnimation();
		super.onDestroy();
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
		return R.layout.in_layout;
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
