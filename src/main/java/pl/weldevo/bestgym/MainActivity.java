/*
 * Main menu screen built on BaseBannerActivity, which takes its ad IDs and banner layout from the
 * overridden getters. It owns the static Gym that every exercise screen reads. onCreate loads that
 * Gym through loadGym before wiring the buttons, whose handlers set the Gym mode or open other
 * activities and web links. Back presses alternate between showing an exit popup and dismissing
 * it, tracked by whether pw is non-null.
 */
package pl.weldevo.bestgym;

import android.content.ActivityNotFoundException;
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

import java.io.IOException;
import java.io.ObjectInputStream;

import pl.weldevo.netigenapi.BaseBannerActivity;
import pl.weldevo.rodo.ConstRodo;

public class MainActivity extends BaseBannerActivity  {

    public static Gym gym;
    public Context context;
    /**
     * Non-null while the exit popup is treated as open; onBackPressed uses this to choose between
     * dismissing the popup and showing it.
     */
    PopupWindow pw;

    @Override
    public String getAdmobAppID() {
        return "YOUR_ADMOB_APP_ID";
    }

    @Override
    public String getBannerId() {
        return "YOUR_BANNER_ID";
    }

    @Override
    public String getFullScreenId() {
        return "YOUR_FULLSCREEN_ID";
    }

    @Override
    public boolean isMultiFullScreenApp() {
        return true;
    }

    @Override
    public int getContentViewID() {
        return R.layout.main_layout;
    }

    @Override
    public RelativeLayout getBannerRelativeLayout() {
        return findViewById(R.id.adsLayout);
    }

    /**
     * Resolves a string resource to a URL and opens it with ACTION_VIEW, showing a short toast
     * when no installed activity can handle it.
     */
    private void goUrl(int idUrl){
        String url = getString(idUrl);

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        try
        {
            startActivity(i);
        }
        catch(ActivityNotFoundException  e)
        {
            Toast.makeText(getBaseContext(), getString(R.string.msg_browsernotfound), Toast.LENGTH_SHORT).show();
        }
    }

	/**
	 * Skips loading when gym already exists, so recreating this activity keeps the current mode
	 * and search results. Other screens call it too, as a restored screen may start in a new
	 * process before this one.
	 */
	static void loadGym(Context context){
		if(gym == null){
			// gym is assigned before reading, so if loading fails it stays non-null with whatever
			// was read, and later calls do not retry.
			gym = new Gym();  
			gym.setMode(Gym.ALL_EXERCISES_MODE);
			
			try (ObjectInputStream in = new ObjectInputStream(context.getApplicationContext().getAssets().open("Exercises.data"))) {
				ExerciseStrings exercise;
				// The loop stops on a null object. A stream that simply ends throws EOFException
				// instead, an IOException that the catch below takes, and the exercises already
				// added are kept.
				while((exercise = (ExerciseStrings) in.readObject()) != null){
					gym.addExercise(new Exercise(exercise)); 
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

    private void menuExit() {
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.exit,null);

        pw = new PopupWindow( layout  ,LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        pw.setBackgroundDrawable(new BitmapDrawable());
        View cp = layout.findViewById(R.id.button_ok);
        cp.setOnClickListener(v-> {

            pw.dismiss();
            pw=null;
            // Calls the parent back handling directly, since this class's onBackPressed would open
            // the popup again.
            backPress();
            finish();
        });
        cp = layout.findViewById(R.id.button_rate);
        cp.setOnClickListener(v-> {
            String url = getString(R.string.market_url)+getString(R.string.rate_me_link);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try
            {
                startActivity(intent);
            }
            catch(Exception  e)
            {
                Toast.makeText(getBaseContext(), getString(R.string.msg_browsernotfound), Toast.LENGTH_LONG).show();
            }
        });
        cp = layout.findViewById(R.id.button_cancel);
        cp.setOnClickListener(v-> {
            pw.dismiss();
            pw=null;
        });

        View r = findViewById(R.id.root_lay);
        pw.showAtLocation(r, Gravity.CENTER, 0, 0);
        pw.setFocusable(true);
    }

    private void setListeners(){
        findViewById(R.id.workout_btn).setOnClickListener(v-> {
            Intent i = new Intent(getApplicationContext(), ExamplesActivity.class);
            startActivity(i);
        });

        findViewById(R.id.all_exercises_btn).setOnClickListener(v-> {
            // Resets the mode because PickSearchActivity leaves it at LIST_MODE, and the viewer
            // would otherwise show the last search instead of the catalogue.
            gym.setMode(Gym.ALL_EXERCISES_MODE);
            Intent i = new Intent(getApplicationContext(), ExerciseViewActivity.class);
            startActivity(i);
        });

        findViewById(R.id.find_exercises_btn).setOnClickListener(v-> {
            Intent i = new Intent(getApplicationContext(), FindExercisesActivity.class);
            startActivity(i);
        });

        findViewById(R.id.about_btn).setOnClickListener(v-> {
            Intent i = new Intent(getApplicationContext(), About.class);
            startActivity(i);
        });

        findViewById(R.id.other_apps_btn).setOnClickListener(v-> {
            String url = getString(R.string.banner_url);

            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            try
            {
                startActivity(i);
            }
            catch(ActivityNotFoundException  e)
            {
                Toast.makeText(getBaseContext(), getString(R.string.msg_browsernotfound), Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.www_lnk).setOnClickListener(v-> { goUrl(R.string.website_url);});
        findViewById(R.id.facebook_lnk).setOnClickListener(v-> { goUrl(R.string.facebook_url);});

        View view=  findViewById(R.id.resetAds);
        // The reset button is shown only when ConstRodo.isIsInEea() is true; otherwise it is
        // removed from the layout.
        if(ConstRodo.isIsInEea()) {
            view.setOnClickListener(v->{
                ConstRodo.resetRodoSetings(MainActivity.this, SplashActivity.class);
            });
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public void backPress(){
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // If the popup closes without going through this method or its buttons, pw stays set, so
        // the next back press only clears it instead of opening the popup.
        if(pw!=null) {
            pw.dismiss();
            pw = null;
        }else{
            menuExit();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        // Must run before setListeners, since the all-exercises handler calls gym.setMode.
        loadGym(this);

        setListeners();
    }
}
