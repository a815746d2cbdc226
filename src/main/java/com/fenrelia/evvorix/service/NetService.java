/*
 * Watches connectivity changes, reports whether the internet is reachable, and starts a heartbeat
 * once login data exists. Each connectivity broadcast reads the network type. A type of "unReach"
 * is reported directly; any other type is confirmed by resolving a configured host on a worker
 * thread, and a failed lookup turns the type into "unReach". notifyNetStatus posts a NetworkEvent
 * on EventBus and, through netHandler, re-sends a sticky "com.android.my.action_net_status_change"
 * broadcast carrying the type. For "unReach" that broadcast is delayed 7 seconds. The netType
 * field is the state shared along this path.
 */
package com.fenrelia.evvorix.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.MainActivity;
import com.fenrelia.evvorix.bean.event.NetworkEvent;
import com.fenrelia.evvorix.presenter.HeartBeatPresenter;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.NetworkUtil;

import java.net.InetAddress;

import swl.com.requestframe.cyhd.ConfigPrefs;
import swl.com.requestframe.cyhd.heartBeat.IHeartBeatView;

public class NetService extends Service implements IHeartBeatView{

    private HeartBeatPresenter heartBeat;

    /**
     * Latest result, either a type from NetworkUtil or "unReach". The handler reads it when the
     * broadcast is finally sent.
     */
    private String netType = "";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerNetReceiver();
        startHeartBeat();
    }

    /**
     * MainActivity starts the service again once the start-up login has answered, so a service
     * that came first starts its heartbeat then.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onCreate runs before the first onStartCommand, so this starts the heartbeat only when
        // onCreate found no token, and never starts a second one.
        if (heartBeat == null) {
            startHeartBeat();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /** 心跳: only once the start-up login has set the user and token. */
    private void startHeartBeat() {
        // Without a token no presenter is created and heartBeat stays null, so a later
        // onStartCommand can try again.
        if (TextUtils.isEmpty(MainActivity.heartBeatToken)) {
            return;
        }
        heartBeat = new HeartBeatPresenter(this);
        heartBeat.startHeartBeat(MainActivity.heartBeatUserId, MainActivity.heartBeatToken);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
        }

        if (netHandler != null) {
            // Drops a pending delayed broadcast so it cannot fire after the service is gone.
            netHandler.removeCallbacksAndMessages(null);
        }
    }

    private BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.debug("Test_NetService", "onReceive");
            // 有变化 ，检查能否访问互联网
            checkInternetState();
        }
    };


    @SuppressLint("HandlerLeak")
    private Handler netHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent("com.android.my.action_net_status_change");
            if (msg.what == 0) {
                intent.putExtra("net_type", netType);
                // Removing the old sticky copy first leaves only the latest status for receivers
                // that register later.
                removeStickyBroadcast(intent);
                sendStickyBroadcast(intent);
            }
        }
    };


    private void notifyNetStatus() {
        Logger.debug("Test_NetService", "sendLocalMsg::isConnected=" + netType);

        if (netHandler != null) {
            // Only the newest status survives. A change during the 7-second (7000 ms) wait removes
            // the pending "unReach" message, so a short drop followed by recovery is broadcast
            // only as the recovery.
            netHandler.removeMessages(0);

            if ("unReach".equals(netType)) {//延时广播
                netHandler.sendEmptyMessageDelayed(0, 7 * 1000);
            }
            else {//发送广播
                Logger.debug("Test_NetService", "\u53d1\u9001\u6709\u7f51\u7edc\u5e7f\u64ad");
                netHandler.sendEmptyMessage(0);
            }

            // The EventBus event goes out at once, even when the broadcast is delayed.
            org.greenrobot.eventbus.EventBus.getDefault().post(new NetworkEvent(netType));
        }
    }

    /**
     * 注册 网络连接变化广播
     */
    private void registerNetReceiver() {
        IntentFilter filter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, filter);
    }

    private void checkInternetState() {
        String netType = NetworkUtil.getNetworkType(this);
        Logger.error("Test_NetService", "_checkInternetState=>" + netType);

        // The local variable shadows the field and is copied into it before any report reads it.
        this.netType = netType;

        if (("unReach".endsWith(netType))) {
            notifyNetStatus();
        } else {
            checkInternetAccess();
        }
    }

    /**
     * check whether the host of the "reach_host" setting (default R.string.reach_host) resolves
     */
    private void checkInternetAccess() {
        String setting = ConfigPrefs.getConfigString(this, "reach_host");
        // A non-empty "reach_host" setting overrides the built-in host name.
        final String host = TextUtils.isEmpty(setting) ? getString(R.string.reach_host) : setting;
        Logger.debug("Test_NetService", "checkInternetAccess::" + host);

        new Thread(new Runnable() {
            @Override
            public void run() {
                InetAddress addr = null;
                try {
                    // A blocking DNS lookup, hence the separate thread. Any exception counts as
                    // unreachable.
                    addr = InetAddress.getByName(host);

                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.error("Test_NetService", "checkInternetAccess::" + host + "=>" + e.getMessage());
                    addr = null;
                }
                if (addr != null) {
                    Logger.debug("Test_NetService", "checkInternetAccess::" + host + "=>" + addr.getHostAddress());
                    notifyNetStatus();
                } else {
                    Logger.debug("Test_NetService", "checkInternetAccess::" + host + "=>unknown");
                    // Overrides the type read from NetworkUtil, so the report and its delay treat
                    // the network as unreachable.
                    netType = "unReach";
                    notifyNetStatus();
                }
            }
        }).start();
    }

    @Override
    public void onFailHeartBeat(String result) {
    }
}
