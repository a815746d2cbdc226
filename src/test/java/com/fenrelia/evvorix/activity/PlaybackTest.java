/*
 * Plays a VOD teleplay in PlayActivity against the server TestServer.start returns. Setup makes
 * the start-up login through ApiClient, copies the login's name, token and first portal code into
 * MainActivity's static fields, reports a connected Wi-Fi network both to ConnectivityManager and
 * by sticky broadcast, then starts PlayActivity for the server's asset "a02". Tests wait for the
 * IjkVideoView to play and compare the address PlayFragment chose, read through reflection, with
 * the server's playlist address for the episode. Time in the player is moved on by idling the main
 * looper.
 */
package com.fenrelia.evvorix.activity;

import com.fenrelia.evvorix.TestServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.fragment.PlayFragment;
import com.kb.widget.media.IjkVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Method;
import java.time.Duration;

import server.ReplacementServer;
import server.ServerData;
import swl.com.requestframe.memberSystem.response.LoginResult;

/** VOD playback against the replacement server: PlayActivity plays a teleplay's episodes. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private ReplacementServer server;
    /**
     * The server's own record: the tests read its name, episode count and duration, and one test
     * lowers updateCount.
     */
    private ServerData.Asset asset;
    private PlayActivity activity;

    @Before
    public void openATeleplay() {
        server = TestServer.start();
        asset = server.data().asset("a02");
        ApiClient api = ApiClient.getInstance();
        // The start-up login, as MainActivity makes it; no member is logged in.
        LoginResult login = Await.first(api.userService().login("YOUR_LOGIN_ID", "YOUR_LOGIN_PASSWORD", "", "", "mac",
                "", "", "", "", "com.fenrelia.evvorix", ""));
        MainActivity.userName = login.getData().getUserName();
        MainActivity.userToken = login.getData().getUserToken();
        // Only the first portal code is taken; an empty list would throw here and fail setup.
        MainActivity.portalCode = login.getData().getPortalCodeList().get(0).getPortalCode();
        App.instance.setLoginReturnCode(login.getReturnCode());
        // On Wi-Fi, as NetService tells the player by its sticky broadcast
        ConnectivityManager connectivity = (ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow makes getActiveNetworkInfo report a connected Wi-Fi network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Sticky, so a receiver registered after this line still gets the Wi-Fi status when it
        // registers.
        App.instance.sendStickyBroadcast(new Intent("com.android.my.action_net_status_change").putExtra("net_type", "wifi"));

        Intent intent = new Intent(App.instance, PlayActivity.class).putExtra("contentId", asset.contentId)
                .putExtra("type", "vod").putExtra("programType", asset.programType).putExtra("enterType", 0)
                .putExtra("trySee", "0");
        activity = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
    }

    private IjkVideoView player() {
        return activity.findViewById(R.id.fragment_videoView);
    }

    /** The address PlayFragment hands the player (setVideoPath(getCurrentUrl())). */
    private String playerUrl() {
        try {
            // getDeclaredMethod finds the method even though it is not public; setAccessible lets
            // invoke call it.
            Method current = PlayFragment.class.getDeclaredMethod("getCurrentUrl");
            current.setAccessible(true);
            return (String) current.invoke(activity.getSupportFragmentManager().findFragmentById(R.id.activity_play_play_module));
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so the test fails instead of needing
            // a throws clause.
            throw new AssertionError(e);
        }
    }

    private String episodeUrl(int number) {
        // Episodes count from 1: episode 3 of content "c9" is server.url() +
        // "media/c9_3.m3u8?quality=hd".
        return server.url() + "media/" + asset.contentId + "_" + number + ".m3u8?quality=hd";
    }

    private GridView episodes() {
        // The grid only exists once the episode list has loaded, so the wait comes first.
        Await.until(() -> activity.findViewById(R.id.fragment_select_episode_gv) != null);
        return activity.findViewById(R.id.fragment_select_episode_gv);
    }

    @Test
    public void playsTheFirstEpisodeAndShowsTheAssetAndItsEpisodes() {
        Await.until(() -> player().isVideoPlaying());
        assertEquals(episodeUrl(1), playerUrl());
        assertEquals(asset.name, ((TextView) activity.findViewById(R.id.play_info_title)).getText().toString());
        // One grid item per episode the server reports.
        assertEquals(asset.updateCount, episodes().getAdapter().getCount());
    }

    @Test
    public void aChosenEpisodePlaysAndTheNextOneFollowsWhenItEnds() {
        Await.until(() -> player().isVideoPlaying());
        GridView grid = episodes();
        // Positions start at 0, so position 2 is the third item and should play episode 3.
        grid.performItemClick(null, 2, 2);
        Await.until(() -> player().isVideoPlaying());
        assertEquals(episodeUrl(3), playerUrl());

        // The episode lasts as long as its playlist says ("11 min")
        Duration length = Duration.ofMinutes(Integer.parseInt(asset.duration.split(" ")[0]));
        // Two seconds short of the end the same episode is still playing.
        shadowOf(Looper.getMainLooper()).idleFor(length.minusSeconds(2));
        assertEquals(episodeUrl(3), playerUrl());
        // Three more seconds pass the end by one second, so the player should have moved to
        // episode 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Await.until(() -> player().isVideoPlaying());
        assertEquals(episodeUrl(4), playerUrl());
    }

    @Test
    public void anEpisodeWhosePlaylistCannotBeReadShowsThePlayError() {
        Await.until(() -> player().isVideoPlaying());
        asset.updateCount = 2; // the server no longer has episode 3
        // The grid was built before the count dropped, so its third item is still there to click.
        episodes().performItemClick(null, 2, 2);
        Await.until(() -> activity.findViewById(R.id.play_remind_tv).getVisibility() == View.VISIBLE);
        // The error text shows and the player does not play.
        assertFalse(player().isVideoPlaying());
    }
}
