/*
 * Robolectric tests of the update check that MainActivity runs at start, the download of the
 * offered package, and NetService's heartbeat and reachability broadcast, against a local
 * replacement server. startAndAwaitLogin builds MainActivity and waits for the static
 * MainActivity.userToken that a successful login sets; the heartbeat tests then advance the main
 * looper so the service's beat comes due and compare that static token with the one the server
 * holds. Dialogs are found among those Robolectric has recorded as shown, keeping only one still
 * on screen.
 */
package com.fenrelia.evvorix.service;

import com.fenrelia.evvorix.TestServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.MainActivity;
import com.fenrelia.evvorix.util.NetworkUtil;
import com.fenrelia.evvorix.view.OptionDialog;
import com.fenrelia.evvorix.view.OptionForceDialog;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import server.ReplacementServer;

/** The update check at start, the update download, and NetService's heartbeat. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndHeartbeatTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        EventBus.getDefault().removeAllStickyEvents();
    }

    private MainActivity startAndAwaitLogin() {
        // The token is static, so a value left from an earlier start would end the wait at once.
        MainActivity.userToken = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Await.until(() -> MainActivity.userToken != null);
        return main;
    }

    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Robolectric records every dialog shown, including dismissed ones, so only one still
            // showing counts.
            if (type.isInstance(dialog) && dialog.isShowing()) return dialog;
        }
        return null;
    }

    private static Dialog awaitDialog(Class<? extends Dialog> type) {
        Await.until(() -> shown(type) != null);
        return shown(type);
    }

    @Test
    public void anOfferedUpdateIsDownloadedToThePathTheDialogNames() throws Exception {
        // The server's update answer is changed to offer version 2, which makes the start show the
        // optional update dialog.
        server.data().update.versionCode = 2;
        startAndAwaitLogin();
        Dialog dialog = awaitDialog(OptionDialog.class);
        // FileDownloader's service runs in this process; Robolectric only records its start.
        Application app = RuntimeEnvironment.getApplication();
        dialog.findViewById(R.id.dialog_submit).performClick();
        Intent[] started = new Intent[1];
        Await.until(() -> {
            started[0] = shadowOf(app).getNextStartedService();
            return started[0] != null && started[0].getComponent() != null && FileDownloadService.SharedMainProcessService.class.getName()
                    .equals(started[0].getComponent().getClassName());
        });
        // Creates the recorded download service and runs one start command, so the download
        // actually proceeds.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, started[0]).create().startCommand(0, 1);
        // Progress is posted to the UI thread at once instead of in batches.
        FileDownloader.setGlobalPost2UIInterval(0);
        File apk = new File(Environment.getExternalStorageDirectory(), "EVVORIX/EVVORIX.apk");
        long size = ReplacementServer.class.getResourceAsStream("evvorix.apk").readAllBytes().length;
        // Done when the written file is as long as the package bundled with the server, the bytes
        // it serves.
        Await.until(() -> apk.length() == size);
    }

    @Test
    public void aForcedUpdateShowsTheDialogThatCannotBeClosed() {
        server.data().update.versionCode = 2;
        server.data().update.forceUpdate = 1;
        startAndAwaitLogin();
        Dialog dialog = awaitDialog(OptionForceDialog.class);
        // Back must leave the forced dialog open, which the next line asserts.
        dialog.onBackPressed();
        assertEquals(true, dialog.isShowing());
    }

    @Test
    public void aServiceStartedBeforeTheLoginAnswersStillBeats() {
        // Both static tokens are cleared so the service exists before any login has answered.
        MainActivity.heartBeatToken = null;
        MainActivity.userToken = null;
        ServiceController<NetService> service = Robolectric.buildService(NetService.class).create();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Android hands each start of MainActivity's to the running service.
        Application app = RuntimeEnvironment.getApplication();
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        Await.until(() -> MainActivity.userToken != null);
        String first = MainActivity.userToken;
        // A second start of the service must follow the login, and it is handed to the same
        // service.
        Intent again = shadowOf(app).getNextStartedService();
        assertNotNull(again);
        service.withIntent(again).startCommand(0, 2);
        // Advances the clock by 15 minutes so a scheduled beat falls inside it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        Await.until(() -> !first.equals(MainActivity.userToken));
        // The beat must leave the token the server now holds for this user.
        assertEquals(server.data().user("YOUR_LOGIN_ID").userToken, MainActivity.userToken);
    }

    @Test
    public void theReachabilityCheckResolvesTheHostOfItsSetting() {
        Robolectric.buildService(NetService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        // A connectivity change makes the service check whether its configured host can be
        // reached.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        IntentFilter status = new IntentFilter("com.android.my.action_net_status_change");
        // With a null receiver, registerReceiver returns the current sticky broadcast, so a
        // non-null result means the service has sent its status.
        Await.until(() -> app.registerReceiver(null, status) != null);
        // Reached: the status is the connection's type, not "unReach".
        assertEquals(NetworkUtil.getNetworkType(app), app.registerReceiver(null, status).getStringExtra("net_type"));
    }

    @Test
    public void theHeartbeatReplacesTheSessionToken() {
        startAndAwaitLogin();
        String first = MainActivity.userToken;
        Robolectric.buildService(NetService.class).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        Await.until(() -> !first.equals(MainActivity.userToken));
        assertEquals(server.data().user("YOUR_LOGIN_ID").userToken, MainActivity.userToken);
        // The next beat sends the token that the last one returned, when the old one is gone.
        server.data().tokens.remove(first);
        // Kept so the second wait can see the token change again.
        String second = MainActivity.userToken;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        Await.until(() -> !second.equals(MainActivity.userToken));
        assertEquals(server.data().user("YOUR_LOGIN_ID").userToken, MainActivity.userToken);
    }
}
