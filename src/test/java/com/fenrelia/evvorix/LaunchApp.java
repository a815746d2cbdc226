package com.fenrelia.evvorix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import server.ReplacementServer;

/**
 * "Start the app": not a test, a launcher run through surefire (its name matches none of
 * surefire's test patterns, so a plain `mvn test` skips it):
 *
 *   mvn -B test -Dtest=LaunchApp [-Dactivity=.activity.OtherActivity] [-DidleMs=2500]
 *
 * Starts the replacement server on the port of the app's server setting (R.string.server_url),
 * the Application named in the manifest, then the MAIN/LAUNCHER activity (or -Dactivity), lets
 * the main looper run for idleMs of virtual time, follows the activity that the last one started,
 * prints the view tree and all texts on screen, and saves target/screenshots/launch-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server listens on the port of the configured URL, so the app reaches it unchanged.
        // getPort gives -1 when the URL names no port.
        ReplacementServer.start(Uri.parse(app.getString(R.string.server_url)).getPort());
        String requested = System.getProperty("activity", "").trim();
        Intent intent;
        if (requested.isEmpty()) {
            // The manifest's MAIN/LAUNCHER activity. This is null when the package declares none,
            // and start then fails on getComponent.
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            // A leading dot is relative to the package, as in the manifest. ".activity.X" becomes
            // the package name plus ".activity.X".
            String name = requested.startsWith(".") ? app.getPackageName() + requested : requested;
            intent = new Intent(Intent.ACTION_MAIN).setClassName(app, name);
        }
        // Defaults to 2500 ms. The same value is used for the launched activity and for the
        // followed one.
        long idleMs = Long.getLong("idleMs", 2500L);
        ActivityController<? extends Activity> controller = start(intent, idleMs);
        // Follows the screen that the launched one opened (e.g. the splash opens MainActivity).
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        // Only one hop is followed. An activity started by the second one is not opened.
        if (next != null) {
            controller = start(next, idleMs);
        }
        Activity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        // capture throws if the decor view has not been laid out.
        File png = Screenshots.savePng(Screenshots.capture(decor),
                new File("target/screenshots/launch-" + activity.getClass().getSimpleName() + ".png"));
        // Printed to stdout, so the run's output shows the screen without opening the PNG.
        StringBuilder out = new StringBuilder()
                .append("\n===== LaunchApp: ").append(app.getClass().getName())
                .append(" -> ").append(activity.getClass().getName())
                .append(" (after ").append(idleMs).append(" ms of main-looper time)\n")
                .append(ViewTree.dump(decor))
                .append("----- texts on screen:\n");
        for (String t : ViewTree.texts(decor)) out.append("  ").append(t).append('\n');
        out.append("----- screenshot: ").append(png.getAbsolutePath()).append('\n');
        System.out.println(out);
    }

    private static ActivityController<? extends Activity> start(Intent intent, long idleMs) throws Exception {
        // The intent must name an explicit component. Its class is loaded by name and must be an
        // Activity.
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() creates, starts, resumes and shows the activity, so its views are laid out
        // before idling.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent).setup();
        // Virtual time moves the timers; real time lets the replacement server answer.
        for (long t = 0; t < idleMs; t += 100) {
            // Each pass moves 100 ms of virtual time. With idleMs 2500 that is 25 passes and about
            // 500 ms of real sleep.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The final idle runs whatever the last step posted for now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
