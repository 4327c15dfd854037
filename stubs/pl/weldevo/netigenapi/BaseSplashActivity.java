/*
 * Stand-in for the maker's ad library (pl.weldevo.netigenapi), which no registry serves.
 * The splash shows no ad and sells nothing, so the no-ads purchase stays unpaid: it runs onInit(),
 * starts getIntentToLaunch() and finishes.
 */
package pl.weldevo.netigenapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class BaseSplashActivity extends Activity {

    protected abstract void onInit();

    public abstract Intent getIntentToLaunch();

    public abstract String getAdmobAppID();

    public abstract String getBannerId();

    public abstract String getFullScreenId();

    public abstract boolean isMultiFullScreenApp();

    public abstract boolean setUpLoaderClass();

    public abstract boolean isNoAdsPaymentAvailable();

    public abstract void clickPay();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInit();
        startActivity(getIntentToLaunch());
        finish();
    }
}
