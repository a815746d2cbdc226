/*
 * Turns each playable channel event into a play-address request through LivePlayUrlPresenter, then
 * plays the returned address in an IjkVideoView that is the fragment's whole view. The request
 * carries the channel code and a CDN serial number. The answer comes back through
 * requestPlayUrlV2Success or requestPlayUrlV2Error. The fragment listens on EventBus from onCreate
 * to onDestroy, and onDestroy stops playback before it unregisters.
 */
package com.fenrelia.evvorix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelia.evvorix.activity.MainActivity;
import com.fenrelia.evvorix.bean.event.UpdateChannelEvent;
import com.fenrelia.evvorix.presenter.LivePlayUrlPresenter;
import com.fenrelia.evvorix.util.Logger;
import com.kb.widget.media.IjkVideoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import swl.com.requestframe.cyhd.channel.ChannelList;
import swl.com.requestframe.cyhd.live.GetLivePlayUrlV2Result;
import swl.com.requestframe.cyhd.live.IGetLivePlayUrlV2View;
import swl.com.requestframe.cyhd.slb.GetSlbInfoBeanResultData;

/**
 * The live player of LiveFragment: plays the channel that an UpdateChannelEvent names, at the
 * address that the live service gives for it on the first CDN of MainActivity.slbInfo.
 */
public class LivePlayFragment extends RxArgFragment implements IGetLivePlayUrlV2View {
    private static final String TAG = "LivePlayFragment";
    private IjkVideoView videoView;
    private LivePlayUrlPresenter playUrlPresenter;

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playUrlPresenter = new LivePlayUrlPresenter(this);
        // Registered in onCreate and only unregistered in onDestroy, so events and answers can
        // arrive while no view exists; the null check on videoView in the success callback covers
        // that.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The player is built in code and returned as the fragment's whole view, so no layout file
        // is involved.
        videoView = new IjkVideoView(getContext());
        return videoView;
    }

    @Subscribe
    public void playChannel(UpdateChannelEvent event) {
        // Skips events that don't ask for play and positions outside the list, e.g. position 5 of
        // a five-channel list.
        if (!event.getPlay() || event.getPosition() < 0 || event.getPosition() >= event.getListChannel().size()) {
            return;
        }
        ChannelList channel = event.getListChannel().get(event.getPosition());
        GetSlbInfoBeanResultData slb = MainActivity.slbInfo;
        // With no SLB info, or an empty CDN list, the request goes out with "0" as the CDN serial.
        String cdn = slb == null || slb.getCdn_list() == null || slb.getCdn_list().isEmpty()
                ? "0" : String.valueOf(slb.getCdn_list().get(0).getSerial_number());
        playUrlPresenter.loadPlayUrl(channel.getChannelCode(), cdn);
    }

    @Override
    public void requestPlayUrlV2Success(GetLivePlayUrlV2Result result, String index) {
        if (result == null || videoView == null) {
            return;
        }
        Logger.info(TAG, "play " + result.getPlayUrl());
        // Each successful answer sets a new path and starts it.
        videoView.setVideoPath(result.getPlayUrl());
        videoView.start();
    }

    @Override
    public void requestPlayUrlV2Error(Throwable e) {
        Logger.error(TAG, "no play url: " + e);
    }

    /** What the player says: false while it prepares, after it failed or was released. */
    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    public void releasePlayer() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    @Override
    public void onDestroy() {
        // Playback is stopped before unregistering, and both happen before super.onDestroy.
        releasePlayer();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
