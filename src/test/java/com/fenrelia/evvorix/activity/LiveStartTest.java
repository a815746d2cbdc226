package com.fenrelia.evvorix.activity;

import com.fenrelia.evvorix.TestServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.LiveChannelAdapter2;
import com.fenrelia.evvorix.fragment.LiveFragment;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.kb.widget.media.IjkVideoView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ReplacementServer;
import server.ServerData;
import swl.com.requestframe.cyhd.channel.ChannelList;

/** The start: splash, the start-up login, the live page with its channels, playing and favourites. */
@RunWith(RobolectricTestRunner.class)
public class LiveStartTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        EventBus.getDefault().removeAllStickyEvents();
    }

    private MainActivity startFromTheLauncher() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Names of the channels that the shown page of the live pager lists, once it lists some. */
    private static List<String> channels(MainActivity main, int page) {
        List<String> names = new ArrayList<>();
        Await.until(() -> {
            ViewPager pager = main.findViewById(R.id.view_pager_live);
            if (pager == null || pager.getAdapter() == null || pager.getAdapter().getCount() <= page) return false;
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
            if (list != null && list.getChildCount() > 0 && pager.getChildAt(i).getLeft() == pager.getScrollX()) return list;
        }
        return null;
    }

    private List<String> firstCategoryChannels() {
        List<String> names = new ArrayList<>();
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
        list.getChildAt(0).findViewById(R.id.live_info_item_rl).performClick();
        LiveFragment live = (LiveFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Await.until(live::isPlaying);
        assertEquals(server.data().channelsOf(server.data().children(server.data().liveRoot).get(0)).get(0).channelCode,
                PreferencesUtils.getValue(main, "live_last_play_chanel", ""));

        list.getChildAt(0).findViewById(R.id.iv_live_fav).performClick();
        MainActivity restarted = startFromTheLauncher();
        assertEquals(first, channels(restarted, 1).get(0));
    }

    @Test
    public void aChannelWhoseStreamCannotBeReadIsNotPlaying() {
        server.data().slb.cdn_list.get(0).main_addr = server.url() + "gone/"; // a CDN without the stream
        MainActivity main = startFromTheLauncher();
        channels(main, 0);
        IjkVideoView player = (IjkVideoView) ((ViewGroup) main.findViewById(R.id.play_fl)).getChildAt(0);
        boolean[] failed = {false};
        player.setOnErrorListener((mp, what, extra) -> failed[0] = true);
        visibleList(main.findViewById(R.id.view_pager_live)).getChildAt(0).findViewById(R.id.live_info_item_rl).performClick();
        Await.until(() -> failed[0]);
        assertFalse(((LiveFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).isPlaying());
    }

    @Test
    public void aFailedLoginStillShowsTheLivePage() {
        ServerData.User user = server.data().user("YOUR_LOGIN_ID");
        String password = user.password;
        user.password = "changed";
        try {
            MainActivity main = startFromTheLauncher();
            Await.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LiveFragment);
            View live = main.findViewById(R.id.view_pager_live);
            assertTrue(live.isShown());
        } finally {
            user.password = password;
        }
    }
}
