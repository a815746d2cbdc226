/*
 * Drives MainActivity's VOD home under Robolectric against the replacement server, which is
 * started before each test. The tests cover the column tabs, the column pages, load-more, the
 * "More" links, rank, subjects, the VIP trial and search. startHome fills the home and main fields
 * that page() and open() read, so each test calls it first, either directly or through search().
 * until() pumps the main looper in virtual time while giving the server real time, and on timeout
 * it fails with a dump of the view tree. The static loading dialog is dismissed after every test.
 */
package com.fenrelia.evvorix.fragment;

import com.fenrelia.evvorix.TestServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.ViewTree;
import com.fenrelia.evvorix.activity.MainActivity;
import com.fenrelia.evvorix.activity.PlayActivity;
import com.fenrelia.evvorix.activity.RankActivity;
import com.fenrelia.evvorix.activity.SearchActivity;
import com.fenrelia.evvorix.activity.SubjectActivity;
import com.fenrelia.evvorix.adapter.FragmentListAdapter;
import com.fenrelia.evvorix.util.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kb.widget.media.IjkVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ReplacementServer;
import swl.com.requestframe.entity.ShelveAsset;

/** The VOD home (MainFragment) against the replacement server: its tabs, its pages and what they open. */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {
    private Activity home;
    private MainFragment main;

    @Before
    public void server() {
        TestServer.start();
    }

    /** The loading dialog is static: closed while its window still exists. */
    @After
    public void closeLoading() {
        UiUtil.dismissLoading();
    }

    /** Runs the main looper (virtual and some real time, for the server) until done, else fails with the views. */
    private static void until(BooleanSupplier done, View root) {
        // Each round advances virtual time by 100 ms and sleeps 20 ms of real time, with 20 real
        // seconds as the limit. That allows at most about 1000 rounds, or about 100 virtual
        // seconds.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        // The condition is checked once more, so a condition that turns true in the last round
        // still passes.
        assertTrue(ViewTree.dump(root), done.getAsBoolean());
    }

    private static boolean shows(View v, String... texts) {
        // Null-safe, so a view that is not yet created simply reads as not showing. containsAll
        // ignores order and ignores any other texts in the view.
        return v != null && ViewTree.texts(v).containsAll(Arrays.asList(texts));
    }

    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Starts MainActivity and shows its home hub from the bottom bar. */
    private void startHome() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After the start-up login MainActivity shows the live hub; then the home hub is chosen.
        until(() -> home.findViewById(R.id.view_pager_live) != null, decor(home));
        // Switches the bottom bar to home; the wait that follows ends once the home's tab row
        // includes "Subject".
        home.findViewById(R.id.nav_home).performClick();
        until(() -> shows(home.findViewById(R.id.main_tabs), "Subject"), decor(home));
        // Picks the MainFragment out of the activity's fragments. If none is found, main stays
        // null and page() cannot work.
        for (Fragment hub : ((MainActivity) home).getSupportFragmentManager().getFragments()) {
            if (hub instanceof MainFragment) main = (MainFragment) hub;
        }
    }

    /** Shows the home's page i and gives its view. */
    private View page(int i) {
        main.mViewPager.setCurrentItem(i);
        // Returns the page fragment's view, which shows() allows to be null until the pager has
        // built it.
        return ((FragmentListAdapter) main.mViewPager.getAdapter()).getItem(i).getView();
    }

    /** Clicks v and starts the activity the click asked for, which must be a c. */
    private <T extends Activity> T open(View v, Class<T> c) {
        v.performClick();
        // The click only records the intent, so the asked-for activity is checked by class and
        // then built with that same intent.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(c.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(c, next).setup().get();
    }

    @Test
    public void homeShowsTheColumnTabsFromTheServer() {
        startHome();
        assertEquals(Arrays.asList("Recommend", "VIP", "News", "Teleplay", "Movie", "Variety", "Cartoon",
                "Documentary", "Subject"), ViewTree.texts(home.findViewById(R.id.main_tabs)));
        // currentPage is static and is read as the home opens.
        assertEquals(11, MainFragment.currentPage);
    }

    @Test
    public void columnPagesShowTheirItems() {
        startHome();
        View recommend = page(0);
        until(() -> shows(recommend, "Hot", "Harbor Lights", "Newest", "Tech Expo Opens"), recommend);
        View teleplay = page(3);
        until(() -> shows(teleplay, "Drama", "Urban", "Family Ties", "City Nights"), teleplay);
        // The same value is paired with the teleplay item "Family Ties" in the More table below.
        assertEquals(14, MainFragment.currentPage);
        for (int round = 0; round < 3; round++) { // shown again after swiping away and back
            View vip = page(1);
            until(() -> shows(vip, "Silent Orbit", "Old Street", "Mountain Life"), vip);
            // Jumps straight to page 5 with no animation. The wait that follows holds until the
            // pager has detached the VIP page, so the next round has to rebuild it.
            main.mViewPager.setCurrentItem(5, false);
            until(() -> vip.getParent() == null, decor(home));
        }
    }

    @Test
    public void loadMoreShowsEveryItemOfALongColumn() {
        startHome();
        View news = page(2);
        until(() -> shows(news, "Headlines", "Archive"), news);
        ((TabLayout) news.findViewById(R.id.tab_layout_type)).getTabAt(2).select();
        RecyclerView list = news.findViewById(R.id.recycler_main);
        // Each scroll to the end binds the load-more footer, which asks for the next page.
        until(() -> {
            // Scrolls to the current last item on every poll, so each page that arrives pulls in
            // the next one until at least 42 items are held.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= 42;
        }, news);
        List<String> ids = new ArrayList<>();
        for (Object asset : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) ids.add(((ShelveAsset) asset).getContentId());
        List<String> expected = new ArrayList<>();
        // %02d zero-pads the number, so i = 7 gives "n07". The list equality requires exactly 42
        // ids, n01 to n42, in order, with none repeated.
        for (int i = 1; i <= 42; i++) expected.add(String.format("n%02d", i));
        assertEquals(expected, ids);
    }

    @Test
    public void eachMoreOnTheRecommendPageOpensItsColumnsTab() {
        startHome();
        View recommend = page(0);
        until(() -> shows(recommend, "Hot", "Ocean Worlds"), recommend);
        // the block's frame, the id of the column whose tab its "More" opens, an item of that tab
        Object[][] blocks = {{R.id.frame_hot, 13, "Morning Market Report"}, {R.id.frame_special, 19, "Space Week"},
                {R.id.frame_tv, 14, "Family Ties"}, {R.id.frame_movie, 15, "Desert Run"}, {R.id.frame_variety, 16, "Sing Along"},
                {R.id.frame_child, 17, "Sky Rabbits"}, {R.id.frame_document, 18, "Ocean Worlds"}};
        for (Object[] block : blocks) {
            // Goes back to the Recommend page before each block, since each "More" moves the pager
            // away from it.
            main.mViewPager.setCurrentItem(0);
            recommend.findViewById((int) block[0]).findViewById(R.id.layout_more).performClick();
            // The More link must set currentPage to the block's column id. The pager's current
            // item is then the tab whose page must show the block's item.
            assertEquals(block[1], MainFragment.currentPage);
            int tab = main.mViewPager.getCurrentItem();
            until(() -> shows(page(tab), (String) block[2]), decor(home));
        }
    }

    @Test
    public void rankOpensFromItsBlock() {
        startHome();
        View recommend = page(0);
        // Waits only for the rank block's entry view to exist before clicking it.
        until(() -> recommend.findViewById(R.id.all_to_search) != null, recommend);
        RankActivity rank = open(recommend.findViewById(R.id.all_to_search), RankActivity.class);
        until(() -> shows(rank.findViewById(R.id.top_ll), "Hot", "Rank", "Documentary", "Harbor Lights",
                "Ocean Worlds"), decor(rank));
    }

    @Test
    public void subjectOpensWithItsAssets() {
        startHome();
        // Page 8 is the last tab, "Subject".
        View subjects = page(8);
        until(() -> shows(subjects, "Space Week"), subjects);
        SubjectActivity subject = open(subjects.findViewById(R.id.item_img), SubjectActivity.class);
        until(() -> shows(decor(subject), "Space Week", "Sky Rabbits", "Ocean Worlds", "Little Robot"),
                decor(subject));
    }

    @Test
    public void aVipPagesVideoStopsWhenItsFiveMinuteTrialEnds() {
        startHome();
        View vip = page(1);
        RecyclerView list = vip.findViewById(R.id.recycler_main);
        // the column's recommendations stand in a banner above its items
        until(() -> shows(vip, "Silent Orbit") && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() == 1, vip);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View first = list.findViewHolderForAdapterPosition(1).itemView; // a tap on its first item, Silent Orbit
        // Sends a real tap, a down at time 0 and an up at 50 ms, at the same point 50 px inside
        // the item, through the list's touch handling instead of calling performClick.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, first.getLeft() + 50, first.getTop() + 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, first.getLeft() + 50, first.getTop() + 50, 0));
        Intent next = shadowOf(home).getNextStartedActivity();
        // On Wi-Fi, as NetService tells the player by its sticky broadcast
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo
                .newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The shadow network and the sticky broadcast are both set before PlayActivity is built. A
        // sticky intent is delivered to receivers registered later, so the player sees Wi-Fi when
        // it starts.
        home.sendStickyBroadcast(new Intent("com.android.my.action_net_status_change").putExtra("net_type", "wifi"));
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, next).setup().get();
        IjkVideoView player = play.findViewById(R.id.fragment_videoView);
        until(player::isVideoPlaying, decor(play));
        // 295 s of playing is still inside the trial. Ten more seconds makes 305 s, past five
        // minutes, so the video must have stopped and the VIP prompt must be shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(295));
        assertTrue(player.isVideoPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(player.isVideoPlaying());
        assertEquals(View.VISIBLE, play.findViewById(R.id.licence_open_vip_ll).getVisibility());
    }

    /** Types the keyword (its suggestions show), then searches it with the keyboard's search and Enter. */
    private SearchActivity search(String keyword, String... found) {
        startHome();
        SearchActivity search = open(home.findViewById(R.id.search_entry), SearchActivity.class);
        EditText field = search.findViewById(R.id.et_search);
        field.requestFocus();
        // Makes the shadow activity report the field as focused, so code reading the current focus
        // finds it.
        shadowOf(search).setCurrentFocus(field);
        field.setText(keyword);
        View links = search.findViewById(R.id.recycler_key_link);
        // With no found texts, shows() is true for any view that exists, so this waits only for
        // the suggestions to be shown.
        until(() -> links.isShown() && shows(links, found), decor(search));
        // Sends both the keyboard's search action and an Enter key press.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        View results = search.findViewById(R.id.recycler_key_result);
        until(() -> results.isShown() && shows(results, found), decor(search));
        return search;
    }

    @Test
    public void searchFindsAnAssetByPartOfItsName() {
        search("harbor", "Harbor Lights");
    }

    /** VIP-type videos stand only in the VIP column, behind its trial. */
    @Test
    public void searchNeitherOffersNorFindsAVipTypeVideo() {
        SearchActivity search = search("orbit");
        // "orbit" gives no suggestions, and the empty-result reminder is shown instead of results.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recycler_key_link)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_empty_remind_rl).getVisibility());
    }

    @Test
    public void emptySearchKeepsTheHistory() {
        SearchActivity search = search("harbor", "Harbor Lights");
        // Clears the field, so the Enter below searches an empty keyword.
        search.findViewById(R.id.tv_search_clear).performClick();
        EditText field = search.findViewById(R.id.et_search);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        View history = search.findViewById(R.id.search_history_ll);
        until(() -> history.isShown() && shows(history, "harbor"), decor(search));
        // The history shows the earlier keyword, and the result area is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.rl_search_result).getVisibility());
    }
}
