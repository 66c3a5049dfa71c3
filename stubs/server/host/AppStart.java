/*
 * The app's start on the Android stand-in (Robolectric), not part of the app: with the API server
 * stand-in up, it starts the launcher activity as a new user would, agrees, allows the permission
 * requests and prints each screen it reaches. Run: mvn -q test -Dtest=AppStart
 */
package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kc.weather.cloudenjoyment.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(18080);
        try {
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity splash = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
            print(splash.getClass().getSimpleName(), splash.getWindow().getDecorView());
            Dialog consent = ShadowDialog.getLatestDialog();
            print("consent dialog", consent.getWindow().getDecorView());
            consent.findViewById(R.id.tv_agree).performClick();
            for (int step = 0; step < 2; step++) {
                ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
                print("permission dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
                String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
                System.out.println("  allowed: " + String.join(", ", asked));
                // The answer arrives as the system sends it, which also ends the pending request.
                Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.length]);
                shadowOf(splash).internalCallDispatchActivityResult("@android:requestPermissions:",
                        shadowOf(splash).getLastRequestedPermission().requestCode, Activity.RESULT_OK, answer);
            }
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
            for (int i = 0; i < 50 && ((TextView) main.findViewById(R.id.tv_city)).getText().length() == 0; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            print(main.getClass().getSimpleName() + " (splash finished: " + splash.isFinishing() + ")", main.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(String screen, View root) {
        System.out.println("== " + screen);
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace("\n", " | "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
