/*
 * Robolectric tests of the Mine tab of MainActivity, run against TestServer. One test hands push
 * messages to PushAgent, then opens the message centre and one message's details, checking the
 * unread badges, their placement and the events list. The other fakes Wi-Fi, plays a video picked
 * on the home tab, leaves the player and expects that video in the Mine history strip. The until
 * helper drives the main looper while polling a condition, and open turns a click into the
 * activity it started.
 */
package com.fenrelia.evvorix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.TestServer;
import com.fenrelia.evvorix.ViewTree;
import com.fenrelia.evvorix.activity.MainActivity;
import com.fenrelia.evvorix.activity.MsgCenterActivity;
import com.fenrelia.evvorix.activity.MsgDescInfoActivity;
import com.fenrelia.evvorix.activity.PlayActivity;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.util.UiUtil;
import com.kb.widget.media.IjkVideoView;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The Mine page: messages that arrived by push in its message centre, and its watch-history strip. */
@RunWith(RobolectricTestRunner.class)
public class MinePageTest {
    private MainActivity main;

    @Before
    public void server() {
        TestServer.start();
    }

    @After
    public void closeLoading() {
        UiUtil.dismissLoading();
    }

    /**
     * Polls done up to 150 times, each round moving the main looper's clock on 100 ms and then
     * sleeping 20 ms, so at most about 15 s of looper time pass. done is tested before each round,
     * so a condition that is already true costs nothing. On failure, the assertion message is
     * ViewTree.dump of root.
     */
    private static void until(BooleanSupplier done, View root) {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // idleFor moves only the looper's clock; the real sleep lets work on other threads,
            // which runs in real time, post its results.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue(ViewTree.dump(root), done.getAsBoolean());
    }

    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    private void startMainAndShowMine() {
        // setup() takes the activity through create, start and resume; Mine is clicked only once
        // view_pager_live exists, and the method returns once mine_message_iv does.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> main.findViewById(R.id.view_pager_live) != null, decor(main));
        main.findViewById(R.id.nav_mine).performClick();
        until(() -> main.findViewById(R.id.mine_message_iv) != null, decor(main));
    }

    /** Clicks v and starts the activity the click asked for, which must be a c, with the intent parcelled as the platform hands it on. */
    private static <T extends Activity> T open(Activity from, View v, Class<T> c) {
        v.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // If the click started nothing, next is null and this throws a NullPointerException rather
        // than failing the assertion.
        assertEquals(c.getName(), next.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0);
        // Rewinds after writing; otherwise createFromParcel would read from the end of the data.
        parcel.setDataPosition(0);
        return Robolectric.buildActivity(c, Intent.CREATOR.createFromParcel(parcel)).setup().get();
    }

    private static void deliver(String msgId, String title, String text, String type, String url) {
        UMessage msg = new UMessage();
        msg.msg_id = msgId;
        msg.title = title;
        msg.text = text;
        msg.extra.put("type", type);
        msg.extra.put("urlString", url);
        PushAgent.getInstance(App.instance).deliver(msg);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aDeliveredEventIsListedAndOpensItsDetails() {
        // m1 has to land under the system tab and m2 under the activity tab for each badge below
        // to read 1. The repeated m2 would make the activity badge read 2 if it were stored twice.
        deliver("m1", "New episodes of Family Ties", "Episodes 11 and 12 are out", "4", "");
        deliver("m2", "Summer festival", "Prizes every evening", "5", "http://127.0.0.1/festival");
        // delivered again: stored once
        deliver("m2", "Summer festival", "Prizes every evening", "5", "http://127.0.0.1/festival");
        startMainAndShowMine();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_unread_message).getVisibility());

        MsgCenterActivity centre = open(main, main.findViewById(R.id.mine_message_iv), MsgCenterActivity.class);
        // The centre fills its badges later, so this waits for the activity badge before the
        // system badge is read directly.
        until(() -> "1".equals(text(centre, R.id.iv_unread_activity)), decor(centre));
        assertEquals("1", text(centre, R.id.iv_unread_system));
        for (int[] tabAndBadge : new int[][] {{R.id.rb_system, R.id.iv_unread_system}, {R.id.rb_activity, R.id.iv_unread_activity}}) {
            View badge = centre.findViewById(tabAndBadge[1]); // right after its own tab, clear of "Mark all read"
            // Each badge needs a width and must start exactly at its tab's right edge, and its
            // parent must end at or left of the left edge of tv_all_read.
            assertTrue(badge.getWidth() > 0 && badge.getLeft() == centre.findViewById(tabAndBadge[0]).getRight());
            assertTrue(((View) badge.getParent()).getRight() <= centre.findViewById(R.id.tv_all_read).getLeft());
        }
        View events = null;
        // The events page is the fragment whose bundleType argument is 1; if no fragment has it,
        // events stays null and the item count below throws.
        for (Fragment page : centre.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("bundleType") == 1) events = page.getView();
        }
        centre.findViewById(R.id.rb_activity).performClick();
        assertEquals(1, ((RecyclerView) events.findViewById(R.id.recycler_main)).getAdapter().getItemCount());
        assertTrue(ViewTree.texts(events).contains("Summer festival"));

        MsgDescInfoActivity details = open(centre, events.findViewById(R.id.rl_user_info), MsgDescInfoActivity.class);
        assertEquals("Summer festival", text(details, R.id.tv_msg_desc_title));
        assertEquals("Prizes every evening", text(details, R.id.tv_msg_desc_content));
        assertEquals("http://127.0.0.1/festival", text(details, R.id.tv_msg_desc_url));
        assertEquals(View.GONE, centre.findViewById(R.id.iv_unread_activity).getVisibility());
    }

    @Test
    public void thePlayedVideoAppearsInTheHistoryStrip() {
        ConnectivityManager connectivity = (ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is faked and a sticky net-status broadcast is sent before MainActivity is built,
        // so a receiver registered later for that action still gets it.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        App.instance.sendStickyBroadcast(new Intent("com.android.my.action_net_status_change").putExtra("net_type", "wifi"));
        startMainAndShowMine();
        RecyclerView strip = main.findViewById(R.id.recycler_mine_history);
        assertEquals(View.GONE, strip.getVisibility());

        main.findViewById(R.id.nav_home).performClick();
        until(() -> ViewTree.texts(decor(main)).contains("Paper Crown"), decor(main));
        tap(find(decor(main), "Paper Crown"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, next).setup().get();
        IjkVideoView player = play.findViewById(R.id.fragment_videoView);
        until(player::isVideoPlaying, decor(play));
        play.findViewById(R.id.controller_back_rl).performClick(); // the player's own back
        assertTrue(play.isFinishing());

        main.findViewById(R.id.nav_mine).performClick();
        // This polls the strip that was found before leaving the tab, so it relies on the Mine
        // page keeping that same view.
        until(() -> strip.getVisibility() == View.VISIBLE, strip);
        assertTrue(ViewTree.texts(strip).contains("Paper Crown"));
    }

    /** A tap on a RecyclerView item, which the lists take by their item touch listeners. */
    private static void tap(View item) {
        // getLeft and getTop are relative to the parent, which is why the events go to the parent:
        // an item at left 0, width 300, top 200, height 100 is tapped at (150, 250).
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        ((View) item.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        ((View) item.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The innermost RecyclerView item under root that shows the text. */
    private static View find(View root, String text) {
        // Children are searched first, so the deepest matching row wins. A view counts only if its
        // direct parent is a RecyclerView and ViewTree.texts of it contains the text; otherwise
        // the result is null.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return root.getParent() instanceof RecyclerView && ViewTree.texts(root).contains(text) ? root : null;
    }
}
