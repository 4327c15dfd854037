/*
 * Stand-in for the maker's ad library (pl.weldevo.netigenapi), which no registry serves.
 * It shows the screen's layout and a plain placeholder where the ad banner would stand; it loads no ads.
 */
package pl.weldevo.netigenapi;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class BaseBannerActivity extends Activity {

    public abstract int getContentViewID();

    public abstract RelativeLayout getBannerRelativeLayout();

    public abstract String getAdmobAppID();

    public abstract String getBannerId();

    public abstract String getFullScreenId();

    public abstract boolean isMultiFullScreenApp();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewID());
        TextView banner = new TextView(this);
        banner.setText("Ad banner");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        getBannerRelativeLayout().addView(banner, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }
}
