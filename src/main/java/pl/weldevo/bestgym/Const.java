/*
 * Holds the log tag and the ad identifiers that the banner activities hand to their base class.
 */
package pl.weldevo.bestgym;

class Const {
    public static final String TAG = "logtag";
    public static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
    public static final String FULL_SCREEN_ID = "YOUR_FULL_SCREEN_AD_UNIT_ID";
    public static final String BANNER_ID = "YOUR_BANNER_AD_UNIT_ID";
}
