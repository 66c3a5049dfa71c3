/* Replacement for a renamed extensions library: starts an activity with the pairs as extras. */
package extensions.base.base.launch;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void launch(Activity activity, Class<?> target, Pair<String, ?>[] extras) {
        Intent intent = new Intent(activity, target);
        for (Pair<String, ?> pair : extras) {
            intent.putExtra(pair.getFirst(), (Serializable) pair.getSecond());
        }
        activity.startActivity(intent);
    }
}
