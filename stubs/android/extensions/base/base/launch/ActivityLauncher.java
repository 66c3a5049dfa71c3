/* Replacement for a renamed extensions library: starts an activity with the pairs as extras. */
package extensions.base.base.launch;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

import runtime.ValuePair;

public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void launch(Activity activity, Class<?> target, ValuePair<String, ?>[] extras) {
        Intent intent = new Intent(activity, target);
        for (ValuePair<String, ?> pair : extras) {
            intent.putExtra(pair.getFirst(), (Serializable) pair.getSecond());
        }
        activity.startActivity(intent);
    }
}
