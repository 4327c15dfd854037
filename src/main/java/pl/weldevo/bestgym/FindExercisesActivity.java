/*
 * Offers five search buttons, and each opens PickSearchActivity with a Gym search constant as its
 * "searchType" extra. setListeners maps the buttons to TYPE, PRIMARY_MUSCLE, SECONDARY_MUSCLE,
 * MUSCLE and EQUIPMENT. The exit popup and onBackPressed share pw in the same way as
 * ExamplesActivity: while a popup is open, a back press closes it instead of leaving. The
 * overridden getters give the ad-banner base class its layout, content view and ad identifiers.
 */
package pl.weldevo.bestgym;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import pl.weldevo.netigenapi.BaseBannerActivity;

public class FindExercisesActivity extends BaseBannerActivity {
	public Context context;
	private int itemSelected;
	PopupWindow pw = null;

	/**
	 * Shows the exit popup. OK runs the base back handling and finishes, rate opens the store
	 * page, and cancel only closes the popup. Every closing path sets pw to null.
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
			String link = getString(R.string.market_url) + getString(R.string.rate_me_link);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(link));
			try {
				// A missing app for the view intent makes startActivity throw, and the catch shows
				// a toast instead.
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
		pw.showAtLocation(rootLay, Gravity.CENTER, 0, 0);
		pw.setFocusable(true);
	}

	/**
	 * The chosen search kind travels as an int extra under the key "searchType".
	 */
	private void onFindClick(int searchType) {
		Intent intent = new Intent(getApplicationContext(),
				PickSearchActivity.class);
		intent.putExtra("searchType", searchType);
		startActivity(intent);
	}

	private void setListeners() {
		// Each button passes one Gym constant: type, primary muscle, secondary muscle, any muscle
		// or equipment.
		findViewById(R.id.by_type_btn).setOnClickListener(v -> onFindClick(Gym.TYPE));
		findViewById(R.id.by_primary_muscles_btn).setOnClickListener(v -> onFindClick(Gym.PRIMARY_MUSCLE));
		findViewById(R.id.by_secondary_muscles_btn).setOnClickListener(v -> onFindClick(Gym.SECONDARY_MUSCLE));
		findViewById(R.id.by_any_muscles_btn).setOnClickListener(v -> onFindClick(Gym.MUSCLE));
		findViewById(R.id.by_equpipment_btn).setOnClickListener(v -> onFindClick(Gym.EQUIPMENT));
	}

	private void startMenu() {
		finish();
	}

	public void backPress() {
		super.onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// An open popup consumes the back press, and the activity stays.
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
		setListeners();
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
		return R.layout.find_layout;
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
