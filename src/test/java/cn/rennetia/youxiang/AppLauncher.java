/*
 * Starts one screen of the app under Robolectric, then prints what that screen shows and saves a
 * picture of it. start() chooses the screen from system properties and lets queued work run.
 * report() then lays out the screen's decor view at a fixed size and draws it to a PNG. It passes
 * the view to walk(), which fills the text list and the indented view tree in a single recursive
 * pass.
 */
package cn.rennetia.youxiang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.rennetia.youxiang.baselib.utils.RouterUtils;
import cn.rennetia.youxiang.ui.splash.view.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): does the host's part and starts the app as `am start` would.
 * -Dstart.activity=CLASS or -Dstart.route=/app/... start that screen; otherwise the launcher
 * activity starts, and -Dstart.launch=second starts it a second time, as a later launch.
 * Prints the resumed activity, its visible texts and view tree, and writes target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        TestHost.server();
        TestHost.grantManifestPermissions();
        String activity = System.getProperty("start.activity", "");
        String route = System.getProperty("start.route", "");
        Activity shown;
        if (!activity.isEmpty()) {
            // Class.forName throws if the name is unknown, and asSubclass throws
            // ClassCastException if the class is not an Activity.
            Class<? extends Activity> type = Class.forName(activity).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        } else if (!route.isEmpty()) {
            // Navigating by route returns no activity, so the screen it started is taken from the
            // host afterwards.
            RouterUtils.navigate(route);
            shown = TestHost.nextStartedActivity();
        } else {
            shown = launch();
            if ("second".equals(System.getProperty("start.launch"))) {
                // The screen reached by the first launch is finished before the launcher activity
                // is built again.
                shown.finish();
                shown = launch();
            }
        }
        TestHost.runFor(1000);
        report(shown);
    }

    /** Starts the launcher activity and follows it to the screen it opens. */
    private static Activity launch() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs 500 past the splash delay, so the screen the splash opens after that delay has been
        // started before it is fetched.
        TestHost.runFor(SplashActivity.SPLASH_DELAY_MS + 500);
        return TestHost.nextStartedActivity();
    }

    private static void report(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor to 480x800 whatever the window size, and layout at 0,0
        // gives every view real bounds for the tree and the drawing.
        int width = 480, height = 800;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        System.out.println("RESUMED " + activity.getClass().getName());
        StringBuilder texts = new StringBuilder();
        StringBuilder tree = new StringBuilder();
        walk(decor, 0, texts, tree);
        // Each text is prefixed with " |", so two labels print as "TEXTS |Login |Cancel", and a
        // screen with no text prints just "TEXTS".
        System.out.println("TEXTS" + texts);
        System.out.print(tree);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White fill makes transparent areas come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        // The name is the activity's simple class name, so a later run on the same screen
        // overwrites the earlier file.
        File out = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("SCREEN " + out.getAbsolutePath());
    }

    private static void walk(View view, int depth, StringBuilder texts, StringBuilder tree) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            // Only positive ids are looked up, which excludes View.NO_ID (-1); ids with no
            // resource entry fall back to the number.
            id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (android.content.res.Resources.NotFoundException generated) {
            id = " #" + view.getId();
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // text is non-empty only for TextViews, so the cast applies only to them; an empty
        // TextView still appears in the tree but not in texts.
        if (!text.isEmpty() && ((TextView) view).length() > 0) {
            texts.append(" |").append(((TextView) view).getText());
        }
        for (int i = 0; i < depth; i++) {
            tree.append("  ");
        }
        // Bounds are relative to the parent, e.g. a line reads: android.widget.TextView #title
        // [0,48 480x56] "Hello".
        tree.append(view.getClass().getName()).append(id).append(" [").append(view.getLeft()).append(',').append(view.getTop())
                .append(' ').append(view.getWidth()).append('x').append(view.getHeight()).append(']').append(text).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), depth + 1, texts, tree);
            }
        }
    }
}
