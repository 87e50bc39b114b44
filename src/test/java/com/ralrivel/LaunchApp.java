/*
 * Drives the app from its launcher entry under Robolectric, with an in-process server on port
 * 18080. It resolves the package's MAIN/LAUNCHER activity, then loops: build and set up the
 * activity, advance the main looper, print the visible texts, save a PNG of the window, and take
 * the next activity that screen started as the following intent. The loop ends when a screen
 * starts nothing or after the fourth screen. The finally block stops the server however the run
 * ends.
 */
package com.ralrivel;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrivel.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Starts the app the way the launcher would, with Robolectric as the host and the server stand-in
 * in-process: resolves the MAIN/LAUNCHER activity of the manifest, runs it, follows up to 3
 * activities it starts itself (the splash opens the next screen), prints each screen's visible
 * texts and writes a PNG of each to target/screenshots/launch-N.png.
 *
 * Not matched by Surefire's default includes, so plain `mvn test` skips it; start it with
 *   mvn -q test -Dtest=LaunchApp
 * Optional: -Dlaunch.idleMs=3000 (main-looper time advanced after each start, default 2000).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Created before the try, so the finally block always has a server to stop; if
        // construction throws, nothing else runs.
        StandInServer server = new StandInServer(18080);
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            // setPackage limits the query to this app's own activities; if several match, the
            // first one in the returned list is launched.
            List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(intent, 0);
            assertFalse("no MAIN/LAUNCHER activity in the manifest", launchers.isEmpty());
            intent.setClassName(context, launchers.get(0).activityInfo.name);
            // Long.getLong falls back to 2000 when the property is absent or not a valid number.
            long idleMs = Long.getLong("launch.idleMs", 2000L);
            System.out.println("LaunchApp: launcher " + intent.getComponent().getClassName());

            // intent becomes null when a screen started nothing, which ends the chain; the bound
            // of 4 means the launcher activity plus at most three follow-ups.
            for (int screen = 1; intent != null && screen <= 4; screen++) {
                // asSubclass throws ClassCastException if the started component is not an Activity
                // subclass.
                Class<? extends Activity> cls =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup() runs create, start, postCreate, resume and visible, so the window has an
                // attached decor view to read.
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                // Advances the paused main looper so delayed messages run; a message posted with a
                // delay longer than idleMs has not run when the screen is read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(idleMs));
                System.out.println("LaunchApp: screen " + screen + ": " + cls.getName()
                        + (activity.isFinishing() ? " (finishing)" : ""));
                View root = activity.getWindow().getDecorView();
                dumpTexts(root, "  ");
                // A window that was never laid out has zero size, and Bitmap.createBitmap throws
                // for a zero width or height, so such a screen gets texts but no screenshot.
                if (root.getWidth() > 0 && root.getHeight() > 0) {
                    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    root.draw(new Canvas(bitmap));
                    File out = new File("target/screenshots/launch-" + screen + ".png");
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                    }
                    System.out.println("LaunchApp: screenshot " + out.getAbsolutePath());
                }
                // Only the first activity this screen started is followed; getNextStartedActivity
                // returns null when there is none.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth first; Button and EditText are TextView subclasses, so their texts
     * print too.
     */
    private static void dumpTexts(View v, String indent) {
        // An INVISIBLE or GONE view is cut off together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // NO_ID (-1) and 0 have no resource entry, and getResourceEntryName would throw for
            // them, so both print as "-".
            String id = v.getId() != View.NO_ID && v.getId() != 0 ? v.getResources().getResourceEntryName(v.getId()) : "-";
            System.out.println(indent + v.getClass().getSimpleName() + " #" + id + ": "
                    + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // indent is passed on unchanged, so the output stays flat at every depth.
                dumpTexts(g.getChildAt(i), indent);
            }
        }
    }
}
