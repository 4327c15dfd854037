/*
 * Launch screen on BaseSplashActivity that forwards to MainActivity through getIntentToLaunch. The
 * overrides return fixed ad IDs, enable multiple full-screen ads, turn off the loader class and
 * the no-ads payment, and leave onInit and clickPay empty.
 */
package pl.weldevo.bestgym;

import android.content.Intent;

import pl.weldevo.netigenapi.BaseSplashActivity;

public class SplashActivity extends BaseSplashActivity {
    @Override
    protected void onInit() {
    }

    @Override
    public Intent getIntentToLaunch() {
        return new Intent(this, MainActivity.class);
    }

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
    public boolean setUpLoaderClass() {
        return false;
    }

    @Override
    public boolean isNoAdsPaymentAvailable() {
        return false;
    }

    @Override
    public void clickPay() {
    }
}
