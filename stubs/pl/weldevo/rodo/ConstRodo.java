/*
 * Stand-in for the maker's consent library (pl.weldevo.rodo), which no registry serves.
 * It asks for no consent: it tells whether the device's country is in the European Economic Area,
 * and a reset starts the splash screen again, where consent would be asked anew.
 */
package pl.weldevo.rodo;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ConstRodo {
    private static final List<String> EEA_COUNTRIES = Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO");

    public static boolean isIsInEea() {
        return EEA_COUNTRIES.contains(Locale.getDefault().getCountry());
    }

    public static void resetRodoSetings(Activity activity, Class<?> splashClass) {
        activity.startActivity(new Intent(activity, splashClass));
        activity.finish();
    }
}
