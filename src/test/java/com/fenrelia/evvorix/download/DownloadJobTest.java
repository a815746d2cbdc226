/*
 * Runs the app's DownloadManager and the FileDownloader engine under Robolectric against the local
 * replacement server, then checks the results through SDVodDao rows, files on disk and the
 * offline-cache screens. Each download test first registers a no-op listener and creates
 * FileDownloader's in-process service from the intent that registration queued. It waits for the
 * manager to report running before it adds tasks, and it sets the network type through the shadow
 * ConnectivityManager so the engine's network policy can be seen. Rows saved through SDVodDao
 * outlive a single test, so the delete test removes the row it saved.
 */
package com.fenrelia.evvorix.download;

import com.fenrelia.evvorix.TestServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.LoadOffCacheActivity;
import com.fenrelia.evvorix.activity.OffCacheActivity;
import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.config.StoragePaths;
import com.fenrelia.evvorix.db.LoadTask;
import com.fenrelia.evvorix.db.SDVodDao;
import com.fenrelia.evvorix.util.CacheFileUtil;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.lang.ref.WeakReference;
import server.ReplacementServer;

/** A download started the way the download list starts one, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobTest {

    @Test
    public void wifiOnlyByDefaultThenTheEpisodeIsListedInTheOfflineCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReplacementServer server = TestServer.start();
        shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        // As LoadDialogView: register starts FileDownloader's in-process service, run here by hand.
        DownloadManager.getInstance().register(new WeakReference<DataChangeListener>(() -> { }));
        // Robolectric records a started service but does not create it, so the recorded intent is
        // run by hand here; without this the manager would never report running.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Await.until(() -> DownloadManager.getInstance().isRunning());
        // Callbacks go to the main looper at once, not in 10 ms batches that idle() would not reach.
        FileDownloader.setGlobalPost2UIInterval(0);
        // An episode row as LoadDialogView builds it, with a file's URL in place of the episode's.
        LoadTask task = new LoadTask();
        task.setDir("c9");
        task.setDirName("Series Nine");
        task.setFileName("p91");
        task.setContentId("p91");
        // The task downloads the server's bundled apk, so the expected size at the end comes from
        // the same resource.
        task.setUrl(server.url() + "update/evvorix.apk");
        SDVodDao dao = new SDVodDao(app);
        // Started as LoadPopAdapter.startLoad does, on mobile data with load_remind_switch off.
        network(app, ConnectivityManager.TYPE_MOBILE);
        // addTask gives the task the id that row() later uses to find its database row. With the
        // default reminder setting on mobile data, the engine refuses the start, and the row ends
        // at status -1 with the exception's class name recorded.
        DownloadManager.getInstance().addTask(task).start(task.getTaskId());
        Await.until(() -> "-1".equals(row(dao, task).getStatus()));
        assertEquals("FileDownloadNetworkPolicyException", row(dao, task).getException());
        // On Wi-Fi, restarted as LoadOffCacheAdapter resumes a row: it downloads to the end.
        network(app, ConnectivityManager.TYPE_WIFI);
        // The same task object is added and started again after the refusal. This time the network
        // is Wi-Fi, and the row is expected to reach -3 once the file is complete.
        DownloadManager.getInstance().addTask(task).start(task.getTaskId());
        Await.until(() -> "-3".equals(row(dao, task).getStatus()));
        // readAllBytes gives the apk's full length, so an equal file length means the download was
        // not cut short.
        assertEquals(ReplacementServer.class.getResourceAsStream("evvorix.apk").readAllBytes().length,
                new File(task.getPathAndName()).length());
        assertNull(DownloadManager.getInstance().getRunningTask(task.getTaskId())); // engine id = row id
        // What OffCacheActivity lists: the series folder, titled from its row, holding the episode.
        File folder = new File(StoragePaths.offDataDir, "c9");
        assertTrue(CacheFileUtil.listCacheFiles(StoragePaths.offDataDir).contains(folder));
        // The folder's title is looked up by its path in the database, not taken from the folder
        // name.
        assertEquals("Series Nine", dao.queryLoadTaskByDir(folder.getPath()).getDirName());
        assertEquals(1, CacheFileUtil.countFiles(folder));
    }

    @Test
    public void startAllDownloadsTheQueuedEpisodesOneAfterAnother() {
        Application app = RuntimeEnvironment.getApplication();
        String url = TestServer.start().url() + "update/evvorix.apk";
        shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        DownloadManager.getInstance().register(new WeakReference<DataChangeListener>(() -> { }));
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Await.until(() -> DownloadManager.getInstance().isRunning());
        FileDownloader.setGlobalPost2UIInterval(0);
        network(app, ConnectivityManager.TYPE_WIFI);
        // Two episodes added to the list and left paused (-2), as Pause all leaves them.
        SDVodDao dao = new SDVodDao(app);
        List<LoadTask> queued = new ArrayList<>();
        for (String id : new String[]{"p81", "p82"}) {
            LoadTask task = new LoadTask();
            task.setDir("c8");
            task.setDirName("Series Eight");
            task.setFileName(id);
            task.setContentId(id);
            task.setUrl(url);
            DownloadManager.getInstance().addTask(task);
            // Status -2 is written after addTask, so the rows that the list loads are the paused
            // ones that start all must resume.
            dao.updateLoadTaskStatus(task.getTaskId(), (byte) -2);
            queued.add(task);
        }
        // setup() runs the activity through create, start and resume, so the list and its button
        // are bound before they are read.
        LoadOffCacheActivity list = Robolectric.buildActivity(LoadOffCacheActivity.class).setup().get();
        TextView all = list.findViewById(R.id.tvLoad);
        // The button must read "start all" before the click, so the click resumes the rows instead
        // of pausing them.
        assertEquals(app.getString(R.string.all_start), all.getText().toString());
        all.performClick();
        for (LoadTask task : queued) {
            // The episodes are awaited in queue order, and each file must be non-empty once its
            // row reports -3.
            Await.until(() -> "-3".equals(row(dao, task).getStatus()));
            assertTrue(new File(task.getPathAndName()).length() > 0);
        }
    }

    @Test
    public void startAllOnAnEmptyListStartsNothing() {
        // No rows exist here, so both toggles run against an empty list.
        LoadOffCacheActivity list = Robolectric.buildActivity(LoadOffCacheActivity.class).setup().get();
        TextView all = list.findViewById(R.id.tvLoad);
        all.performClick(); // pause all
        all.performClick(); // start all
        // After pause then start, the label reads "pause all" again, and the screen stays open
        // even though there was nothing to start.
        assertEquals(list.getString(R.string.all_pause), all.getText().toString());
        assertFalse(list.isFinishing());
    }

    @Test
    public void deletingOneCachedFileAfterACancelledSelectAllKeepsTheUnfinishedDownloads() throws Exception {
        // A one-byte file directly under offDataDir stands as a finished cached episode.
        File cached = new File(StoragePaths.offDataDir, "p71.mp4");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1});
        SDVodDao dao = new SDVodDao(RuntimeEnvironment.getApplication());
        LoadTask unfinished = new LoadTask();
        // The id is set by hand and the row is saved without addTask, so no engine download exists
        // for it, only a row left paused at -2.
        unfinished.setTaskId(72);
        unfinished.setDir("c7");
        unfinished.setContentId("p72");
        dao.saveLoadTask(unfinished);
        dao.updateLoadTaskStatus(72, (byte) -2);
        OffCacheActivity screen = Robolectric.buildActivity(OffCacheActivity.class).setup().get();
        // Clicks delete, select, cancel and delete again in that order: the cancelled select-all
        // in the test's name, followed by a fresh delete mode.
        for (int id : new int[]{R.id.delete, R.id.btn_select, R.id.cancel, R.id.delete}) {
            screen.findViewById(id).performClick();
        }
        // Runs the work posted to the main looper so the list's view holders exist before one is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Only the item at adapter position 1 is ticked. The asserts expect that to remove the
        // cached file while row 72 keeps its -2 status.
        CheckBox tick = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ckSelect);
        tick.performClick();
        screen.findViewById(R.id.btn_delete).performClick();
        assertFalse(cached.exists());
        assertEquals("-2", row(dao, unfinished).getStatus());
        dao.deleteLoadTask("p72", "c7"); // the download list is left empty for the other cases
    }

    private static LoadTask row(SDVodDao dao, LoadTask task) {
        // Rows are keyed by the task id as a string.
        return dao.queryLoadTaskByTaskId(Integer.toString(task.getTaskId()));
    }

    private static void network(Application app, int type) {
        // Reports a connected and available network of the given type to every caller of
        // getActiveNetworkInfo.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }
}
