/*
 * A Robolectric run that prints the first screen a user would stay on. It loops: build the launch
 * intent's activity, run the main looper for 2 seconds, then follow the next activity it started
 * if the current one is finishing. The final screen is measured and laid out at 720 by 1280
 * pixels. Its visible text is printed by a depth-first walk, and the screen can also be drawn into
 * a PNG file.
 */
package era.com.statusdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command (not a test; surefire runs it only when named):
 * {@code mvn -q test -Dtest=LaunchRun [-Dpng=target/screen.png]}.
 * Starts the launcher activity that the manifest declares, follows the screens that close
 * themselves (the splash) to the next one, and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchRun {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the merged manifest, so the run follows whichever activity
        // is declared as the launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen;
        do {
            // Loads the class named by the intent's component. asSubclass throws if that class is
            // not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            // Two seconds of looper time lets delayed posts, such as a splash timer, run before
            // the screen is inspected.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            System.out.println("== " + type.getName() + (screen.isFinishing() ? " (closed itself)" : ""));
            intent = shadowOf(screen).getNextStartedActivity();
        } while (screen.isFinishing() && intent != null);

        View root = screen.getWindow().getDecorView();
        // 720 by 1280 pixels is the configured 360 by 640 dp at xhdpi, where one dp is two pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        print(root);
        // Set on the command line with -Dpng. Without it, no image is written.
        String png = System.getProperty("png");
        if (png != null) {
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen written to " + png);
        }
    }

    /** The views on screen that show text, in drawing order. */
    static void print(View view) {
        // Skips hidden views and views with no on-screen area, together with all their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Prints only text views with non-empty text, indented two spaces and prefixed with the
        // view's simple class name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
