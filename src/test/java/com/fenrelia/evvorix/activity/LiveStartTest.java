/*
 * Robolectric tests that drive the app from the splash screen into MainActivity against a local
 * replacement server, then act on views and check the outcome against the server's data. Each test
 * starts through startFromTheLauncher, which builds the splash activity, follows its start of
 * MainActivity and keeps that activity's controller. Later starts of MainActivity, from a reminder
 * or from the message centre, go through deliverToMain to that same controller. The helpers
 * channels and visibleList wait for a pager page to be bound and read its list, so the click steps
 * that follow have rows to find.
 */
package com.fenrelia.evvorix.activity;

import com.fenrelia.evvorix.TestServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.view.ViewGroup;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.LiveChannelAdapter2;
import com.fenrelia.evvorix.fragment.DisplayFragment;
import com.fenrelia.evvorix.fragment.LiveFragment;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.fenrelia.evvorix.util.UiUtil;
import com.fenrelia.evvorix.view.LiveOrderDialog;
import com.kb.widget.media.IjkVideoView;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ReplacementServer;
import server.ServerData;
import swl.com.requestframe.cyhd.channel.ChannelList;

/**
 * The start: splash, the start-up login, the live page with its channels, playing and favourites;
 * reminders of reserved programmes, and the extras that other screens start MainActivity with.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveStartTest {
    /**
     * Started anew before each test; tests read its data to compute expected values and change it
     * to make the app meet a failure.
     */
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Sticky events are kept by the default bus and would reach subscribers registered in this
        // test, so they are cleared first.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The loading dialog is static: closed while its window still exists. */
    @After
    public void closeLoading() {
        UiUtil.dismissLoading();
    }

    /**
     * Controller of the MainActivity that startFromTheLauncher built last; deliverToMain needs it,
     * so it must be called after a start, and a restart replaces it.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity startFromTheLauncher() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by 1.1 s so the splash's delayed work has run and its start of
        // MainActivity is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from the splash's own intent, so any extras it set reach the
        // activity.
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        return controller.get();
    }

    /** A start of MainActivity reaches the running one (its launch mode), as Android delivers it. */
    private void deliverToMain(Intent intent) throws Exception {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The singleTask check makes sure that handing the intent to the running instance matches
        // what Android would do; without it a new instance would be the true behaviour.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                controller.get().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode);
        // newIntent calls onNewIntent on the existing activity rather than creating a second one.
        controller.newIntent(intent);
    }

    /** Names of the channels that the shown page of the live pager lists, once it lists some. */
    private static List<String> channels(MainActivity main, int page) {
        List<String> names = new ArrayList<>();
        // Retried until the predicate holds; names are added only on an attempt that found a bound
        // list, and such an attempt ends the wait when it added at least one.
        Await.until(() -> {
            ViewPager pager = main.findViewById(R.id.view_pager_live);
            // The pager may not be laid out yet, or may have too few pages, e.g. asking for page 1
            // while only page 0 exists.
            if (pager == null || pager.getAdapter() == null || pager.getAdapter().getCount() <= page) return false;
            // No smooth scroll, so scrollX jumps at once to the page's left edge, which
            // visibleList compares against.
            pager.setCurrentItem(page, false);
            RecyclerView list = visibleList(pager);
            if (list == null) return false;
            for (ChannelList channel : ((LiveChannelAdapter2) list.getAdapter()).getData()) {
                names.add(channel.getName());
            }
            return !names.isEmpty();
        });
        return names;
    }

    private static RecyclerView visibleList(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.recyclerView_live_info);
            // Pages sit side by side, so the one on screen is the child whose left edge equals the
            // pager's scroll; with 480 px pages and page 1 current both are 480. A list without
            // child rows is not yet bound and is skipped.
            if (list != null && list.getChildCount() > 0 && pager.getChildAt(i).getLeft() == pager.getScrollX()) return list;
        }
        return null;
    }

    private List<String> firstCategoryChannels() {
        List<String> names = new ArrayList<>();
        // Expected order comes straight from the server: the channels of the first child category
        // of the live root, in the order the server lists them.
        for (ServerData.Channel channel : server.data().channelsOf(server.data().children(server.data().liveRoot).get(0))) {
            names.add(channel.name);
        }
        return names;
    }

    @Test
    public void startShowsTheFirstCategorysChannels() {
        MainActivity main = startFromTheLauncher();
        assertEquals(firstCategoryChannels(), channels(main, 0));
    }

    @Test
    public void aChosenChannelPlaysAndAFavouriteIsListedAfterARestart() {
        MainActivity main = startFromTheLauncher();
        String first = channels(main, 0).get(0);
        RecyclerView list = visibleList(main.findViewById(R.id.view_pager_live));
        // Row 0 of the first category holds the first channel, which the assertion below compares
        // by code with the stored last-played channel.
        list.getChildAt(0).findViewById(R.id.live_info_item_rl).performClick();
        LiveFragment live = (LiveFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Await.until(live::isPlaying);
        assertEquals(server.data().channelsOf(server.data().children(server.data().liveRoot).get(0)).get(0).channelCode,
                PreferencesUtils.getValue(main, "live_last_play_chanel", ""));

        // Marks the channel as a favourite; after the restart the second page, read with
        // channels(restarted, 1), must show it first.
        list.getChildAt(0).findViewById(R.id.iv_live_fav).performClick();
        MainActivity restarted = startFromTheLauncher();
        assertEquals(first, channels(restarted, 1).get(0));
    }

    /**
     * The tall screen lets the list lay out at least three rows, since getChildAt reaches only
     * rows that have a view.
     */
    @Config(qualifiers = "h1200dp")
    @Test
    public void removingThePlayingFavouriteLetsTheChannelNowInItsRowPlay() {
        MainActivity main = startFromTheLauncher();
        channels(main, 0);
        RecyclerView list = visibleList(main.findViewById(R.id.view_pager_live));
        // Adds the first three channels as favourites so that a row after row 1 remains once it is
        // removed.
        for (int row = 0; row < 3; row++) list.getChildAt(row).findViewById(R.id.iv_live_fav).performClick();
        channels(main, 1);
        RecyclerView favourites = visibleList(main.findViewById(R.id.view_pager_live));
        // Plays favourite row 1, then removes it from favourites while it is playing.
        favourites.getChildAt(1).findViewById(R.id.live_info_item_rl).performClick();
        favourites.getChildAt(1).findViewById(R.id.iv_live_fav).performClick();
        // Lets the list apply the removal, so row 1 now shows the channel that followed the
        // removed one.
        shadowOf(Looper.getMainLooper()).idle();
        favourites.getChildAt(1).findViewById(R.id.live_info_item_rl).performClick();
        // Read after the click, so it names the channel row 1 holds now, which must be the one
        // stored as last played.
        String nowInTheRow = ((LiveChannelAdapter2) favourites.getAdapter()).getData().get(1).getChannelCode();
        assertEquals(nowInTheRow, PreferencesUtils.getValue(main, "live_last_play_chanel", ""));
    }

    /** Reserves the first upcoming programme in the guide of the row's channel; returns its code. */
    private static String reserveInTheGuide(RecyclerView list, int row) {
        // Read before the click so the popup's title can be checked against this channel.
        ChannelList channel = ((LiveChannelAdapter2) list.getAdapter()).getData().get(row);
        list.getChildAt(row).findViewById(R.id.iv_live_guide).performClick();
        PopupWindow guide = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView programmes = guide.getContentView().findViewById(R.id.recyclerView_channel_order);
        // Row 1 is clicked below, so at least two rows must be bound.
        Await.until(() -> programmes.getChildCount() > 1);
        assertEquals(channel.getName(), ((TextView) guide.getContentView().findViewById(R.id.order_channel_name)).getText());
        programmes.getChildAt(1).findViewById(R.id.tv_program_order).performClick();
        // Tapping the shade outside the guide must close the popup, which the next line checks.
        guide.getContentView().findViewById(R.id.view_shade).performClick();
        assertFalse(guide.isShowing());
        return channel.getChannelCode();
    }

    /**
     * Today's guide lists the programmes that end later today: the app's dates and the server's
     * guide take Robolectric's clock, which starts at 1970-01-01 00:00 UTC, whatever the hour.
     */
    @Config(instrumentedPackages = {"com.fenrelia.evvorix.util", "server"})
    @Test
    public void aReminderOfAReservedProgrammePlaysItsChannel() throws Exception {
        MainActivity main = startFromTheLauncher();
        channels(main, 0);
        RecyclerView list = visibleList(main.findViewById(R.id.view_pager_live));
        LiveFragment live = (LiveFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The channel must play first so that leaving with back can be seen to stop it.
        list.getChildAt(0).findViewById(R.id.live_info_item_rl).performClick();
        Await.until(live::isPlaying);
        reserveInTheGuide(list, 0);
        String reminded = reserveInTheGuide(list, 1);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        // One alarm for each of the two reservations.
        assertEquals(2, alarms.getScheduledAlarms().size());
        main.onBackPressed();
        assertFalse(live.isPlaying());

        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Fires only the alarm whose pending intent carries the reserved channel's code under
            // this extra, leaving the other alarm untouched.
            if (reminded.equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("live_alarm_program_time"))) {
                alarms.fireAlarm(alarm);
            }
        }
        // Firing the alarm shows the reminder dialog; its submit button starts MainActivity, which
        // is handed to the running one.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof LiveOrderDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit).performClick();
        deliverToMain(shadowOf(main).getNextStartedActivity());
        Await.until(live::isPlaying);
        LiveChannelAdapter2 adapter = (LiveChannelAdapter2) list.getAdapter();
        // Playback must be on the reminded channel, read through the adapter's selected row.
        assertEquals(reminded, adapter.getData().get(adapter.getSelectedPosition()).getChannelCode());
    }

    @Test
    public void aGoHomeMessageShowsTheFindHub() throws Exception {
        MainActivity main = startFromTheLauncher();
        channels(main, 0);
        UMessage message = new UMessage();
        message.msg_id = "m4";
        message.title = "New on Evvorix";
        // The extra "type" of "4" is what the test expects to route to the find hub when the
        // message is opened.
        message.extra.put("type", "4");
        PushAgent.getInstance(main).deliver(message);

        main.findViewById(R.id.nav_mine).performClick();
        main.findViewById(R.id.mine_message_iv).performClick();
        // The message centre is built from the intent the mine page started, so it receives the
        // extras MainActivity set.
        MsgCenterActivity messages = Robolectric.buildActivity(MsgCenterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The message row appears only after the centre has loaded the delivered message.
        Await.until(() -> messages.findViewById(R.id.rl_user_info) != null);
        messages.findViewById(R.id.rl_user_info).performClick();
        deliverToMain(shadowOf(messages).getNextStartedActivity());
        Fragment shown = null;
        // Keeps the last visible fragment, which must be the find hub after the message was
        // opened.
        for (Fragment hub : main.getSupportFragmentManager().getFragments()) {
            if (hub.isVisible()) shown = hub;
        }
        assertTrue(shown instanceof DisplayFragment);
    }

    @Test
    public void aChannelWhoseStreamCannotBeReadIsNotPlaying() {
        // Changed before the start so the app reads this CDN address when it logs in; the server
        // has no stream under it.
        server.data().slb.cdn_list.get(0).main_addr = server.url() + "gone/"; // a CDN without the stream
        MainActivity main = startFromTheLauncher();
        channels(main, 0);
        IjkVideoView player = (IjkVideoView) ((ViewGroup) main.findViewById(R.id.play_fl)).getChildAt(0);
        boolean[] failed = {false};
        // Records any error the player reports, so the wait below ends only once playback has
        // failed.
        player.setOnErrorListener((mp, what, extra) -> failed[0] = true);
        visibleList(main.findViewById(R.id.view_pager_live)).getChildAt(0).findViewById(R.id.live_info_item_rl).performClick();
        Await.until(() -> failed[0]);
        assertFalse(((LiveFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).isPlaying());
    }

    @Test
    public void aFailedLoginStillShowsTheLivePage() {
        ServerData.User user = server.data().user("YOUR_LOGIN_ID");
        String password = user.password;
        // A wrong password makes the start-up login fail, while the live page must still come up.
        user.password = "changed";
        try {
            MainActivity main = startFromTheLauncher();
            Await.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LiveFragment);
            View live = main.findViewById(R.id.view_pager_live);
            assertTrue(live.isShown());
        } finally {
            // Restored in finally so the user's password is back even when an assertion above
            // fails.
            user.password = password;
        }
    }
}
