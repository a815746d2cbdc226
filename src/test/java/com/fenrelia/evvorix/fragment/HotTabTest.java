/*
 * Tests the find/hot hub and the favourites screen under Robolectric against the replacement
 * server. The first test adds DisplayFragment to MainActivity's container by hand. The other find
 * tests go through openFind, which stores the activity in the main field and waits until the first
 * tab's first two rows are bound. play() presses a row's play button and waits until the player
 * placed in that row runs. A reflection helper reads the address a full-screen player was given,
 * which is compared with the playlist URL the server serves for a content id.
 */
package com.fenrelia.evvorix.fragment;

import com.fenrelia.evvorix.TestServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.ViewTree;
import com.fenrelia.evvorix.activity.CollectionActivity;
import com.fenrelia.evvorix.activity.HotFullPlayActivity;
import com.fenrelia.evvorix.activity.MainActivity;
import com.fenrelia.evvorix.adapter.HotFragmentPagerAdapter;
import com.fenrelia.evvorix.adapter.HotVideoAdapter;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.util.UiUtil;
import com.fenrelia.evvorix.view.HotPlayerVAB;
import com.kb.widget.media.IjkVideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ReplacementServer;
import swl.com.requestframe.entity.ShelveAsset;

/** The find/hot hub: one tab per child of the server's find column; a tab lists that column's hot videos. */
@RunWith(RobolectricTestRunner.class)
public class HotTabTest {

    @After
    public void closeLoading() {
        UiUtil.dismissLoading();
    }

    @Test
    public void tabsAndFirstTabListFromTheServer() {
        TestServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Shown as a bottom-bar hub is: added to the hub container and told it is visible (its lazy load waits for that).
        DisplayFragment display = new DisplayFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, display).commitNow();
        display.setUserVisibleHint(true);

        // The tab layout's first child holds one view per tab; these are cast to TextView to read
        // their titles.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) display.getView().findViewById(R.id.tab_layout)).getChildAt(0);
        Await.until(() -> tabs.getChildCount() == 2);
        assertEquals("Funny", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Sports", ((TextView) tabs.getChildAt(1)).getText().toString());

        ViewPager pager = display.getView().findViewById(R.id.view_pager);
        View firstTab = ((HotFragmentPagerAdapter) pager.getAdapter()).getHotFragment(0).getView();
        RecyclerView list = firstTab.findViewById(R.id.recyclerView_hot);
        // Waits both for three items and for at least one row to be laid out, so the text check
        // below sees bound rows.
        Await.until(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (ShelveAsset asset : ((HotVideoAdapter) list.getAdapter()).getData()) names.add(asset.getName());
        assertEquals(Arrays.asList("Funny Cat Compilation", "Morning Market Report", "Weather Weekend"), names);
        assertTrue(ViewTree.dump(list), ViewTree.texts(list).contains("Funny Cat Compilation"));
    }

    private MainActivity main;

    /** Starts MainActivity, shows the find hub from the bottom bar and gives its first tab's list once it has rows. */
    private RecyclerView openFind() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Await.until(() -> main.findViewById(R.id.view_pager_live) != null);
        main.findViewById(R.id.nav_find).performClick();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The pager has no adapter, or an empty one, until the find columns have loaded.
        Await.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        RecyclerView list = ((HotFragmentPagerAdapter) pager.getAdapter()).getHotFragment(0).getView()
                .findViewById(R.id.recyclerView_hot);
        // Waiting for position 1 ensures rows 0 and 1, which the tests use, are both bound.
        Await.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Reads only rows that are currently bound; for any other position there is no view holder
        // to read.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The private field that holds the address a player was given. */
    private static String field(Object o, Class<?> c, String name) {
        try {
            // getDeclaredField only looks in c itself and not in its superclasses, so the
            // declaring class is passed in. The value is cast to String.
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return (String) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String mediaUrl(ReplacementServer server, String contentId) {
        // For example, content id n03 gives the server URL followed by
        // media/n03_1.m3u8?quality=hd.
        return server.url() + "media/" + contentId + "_1.m3u8?quality=hd";
    }

    /** Presses the row's play button; gives the player that the row's video frame then holds, once it plays. */
    private static HotPlayerVAB play(View row) {
        row.findViewById(R.id.playButton).performClick();
        // After the click, the row's video frame holds the player as its first child.
        HotPlayerVAB player = (HotPlayerVAB) ((ViewGroup) row.findViewById(R.id.adapter_super_video)).getChildAt(0);
        Await.until(player::isPlaying);
        return player;
    }

    @Test
    public void hotVideosPlayInTheirRowsOneAtATime() {
        TestServer.start();
        RecyclerView list = openFind();
        HotPlayerVAB first = play(row(list, 0));
        // Row 0 is n03, whose playlist lasts two minutes.
        assertEquals(Duration.ofMinutes(2).toMillis(), ((IjkVideoView) first.getChildAt(0)).getDuration()); // n03's playlist

        HotPlayerVAB second = play(row(list, 1));
        assertEquals(Duration.ofMinutes(3).toMillis(), ((IjkVideoView) second.getChildAt(0)).getDuration()); // n01's
        // Starting row 1 stops row 0's player, hides it and shows row 0's play button again.
        assertFalse(first.isPlaying());
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.playButton).getVisibility());

        // One second past the end of n01's three-minute playlist, row 1 shows its centre play
        // controls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3).plusSeconds(1)); // n01's 3-minute playlist ends
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.play_control_centre_ll).getVisibility());
    }

    @Test
    public void theFavouritesEnterDeleteModeAfterARotation() {
        ActivityController<CollectionActivity> collection = Robolectric.buildActivity(CollectionActivity.class).setup();
        // recreate() rebuilds the activity as a configuration change does, and the delete toggle
        // must still work afterwards.
        collection.recreate();
        collection.get().findViewById(R.id.collect_delete).performClick();
        assertEquals(collection.get().getString(R.string.mine_cancel),
                ((TextView) collection.get().findViewById(R.id.collect_delete)).getText().toString());
    }

    @Test
    public void hotFavouritesPlayFullScreen() {
        ReplacementServer server = TestServer.start();
        RecyclerView list = openFind();
        // Both hot rows are favourited before the favourites screen is opened.
        row(list, 0).findViewById(R.id.img_fav).performClick();
        row(list, 1).findViewById(R.id.img_fav).performClick();

        main.findViewById(R.id.nav_mine).performClick();
        main.findViewById(R.id.relayout_mine_collect).performClick();
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((ViewPager) collection.findViewById(R.id.collect_viewpager)).setCurrentItem(2);
        RecyclerView favourites = collection.findViewById(R.id.fragment_hot_recycler);
        Await.until(() -> favourites.getChildCount() == 2);
        // On Wi-Fi, as NetService tells the player by its sticky broadcast
        App.instance.sendStickyBroadcast(new Intent("com.android.my.action_net_status_change").putExtra("net_type", "wifi"));

        for (int i = 0; i < 2; i++) {
            View favourite = favourites.getChildAt(i);
            String title = ((TextView) favourite.findViewById(R.id.hot_fav_title)).getText().toString();
            favourite.findViewById(R.id.hot_fav_play).performClick();
            Intent next = shadowOf(collection).getNextStartedActivity();
            assertEquals(HotFullPlayActivity.class.getName(), next.getComponent().getClassName());
            HotFullPlayActivity player = Robolectric.buildActivity(HotFullPlayActivity.class, next).setup().get();
            IjkVideoView video = player.findViewById(R.id.surfaceView);
            Await.until(video::isVideoPlaying);
            // Maps each title to its content id in the same way as the row test: the cat video is
            // n03, the other is n01.
            String contentId = "Funny Cat Compilation".equals(title) ? "n03" : "n01";
            // The title serves as the failure message, so a mismatch names which favourite failed.
            assertEquals(title, mediaUrl(server, contentId), field(player, HotFullPlayActivity.class, "playUrl"));
        }

        // On mobile data a reminder stops the video until it is tapped.
        App.instance.sendStickyBroadcast(new Intent("com.android.my.action_net_status_change").putExtra("net_type", "mobile_net"));
        favourites.getChildAt(0).findViewById(R.id.hot_fav_play).performClick();
        HotFullPlayActivity player = Robolectric.buildActivity(HotFullPlayActivity.class,
                shadowOf(collection).getNextStartedActivity()).setup().get();
        View reminder = player.findViewById(R.id.mobile_net_remind_ll);
        Await.until(() -> reminder.getVisibility() == View.VISIBLE);
        // Tapping the reminder must let the video play.
        reminder.performClick();
        Await.until(((IjkVideoView) player.findViewById(R.id.surfaceView))::isVideoPlaying);
    }
}
