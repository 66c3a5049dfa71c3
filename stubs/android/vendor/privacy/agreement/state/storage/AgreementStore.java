/* Replacement for a renamed privacy-consent library: whether the user agreed, persisted. */
package vendor.privacy.agreement.state.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class AgreementStore {
    private static SharedPreferences preferences;

    private AgreementStore() {
    }

    public static void init(Context context) {
        preferences = context.getSharedPreferences("agreement_store", Context.MODE_PRIVATE);
    }

    public static boolean isAgreed() {
        return preferences.getBoolean("agreed", false);
    }

    public static void setAgreed(boolean agreed) {
        preferences.edit().putBoolean("agreed", agreed).apply();
    }
}
