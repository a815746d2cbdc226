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

import com.fenrelia.evvorix.activity.MainActivity;
import com.fenrelia.evvorix.bean.event.NetworkEvent;
import com.fenrelia.evvorix.presenter.HeartBeatPresenter;
import com.fenrelia.evvorix.util.Logger2;
import com.fenrelia.evvorix.util.NetworkUtil;

import java.net.InetAddress;

import swl.com.requestframe.cyhd.heartBeat.IHeartBeatView;

public class NetService extends Service implements IHeartBeatView{

    private HeartBeatPresenter heartBeat;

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

    /** 心跳 */
    private void startHeartBeat() {
        heartBeat = new HeartBeatPresenter(this);
        heartBeat.startHeartBeat(MainActivity.userName, MainActivity.userToken);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
        }

        if (netHandler != null) {
            netHandler.removeCallbacksAndMessages(null);
        }
    }

    private BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger2.debug("Test_NetService", "onReceive");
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
                removeStickyBroadcast(intent);
                sendStickyBroadcast(intent);
            }
        }
    };


    private void notifyNetStatus() {
        Logger2.debug("Test_NetService", "sendLocalMsg::isConnected=" + netType);

        if (netHandler != null) {
            netHandler.removeMessages(0);

            if ("unReach".equals(netType)) {//延时广播
                netHandler.sendEmptyMessageDelayed(0, 7 * 1000);
            }
            else {//发送广播
                Logger2.debug("Test_NetService", "\u53d1\u9001\u6709\u7f51\u7edc\u5e7f\u64ad");
                netHandler.sendEmptyMessage(0);
            }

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
        Logger2.error("Test_NetService", "_checkInternetState=>" + netType);

        this.netType = netType;

        if (("unReach".endsWith(netType))) {
            notifyNetStatus();
        } else {
            checkInternetAccess();
        }
    }

    /**
     * check whether can access to www.baidu.com
     */
    private void checkInternetAccess() {
        Logger2.debug("Test_NetService", "checkInternetAccess::www.baidu.com");

        new Thread(new Runnable() {
            @Override
            public void run() {
                InetAddress addr = null;
                try {
                    addr = InetAddress.getByName("www.baidu.com");

                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.error("Test_NetService", "checkInternetAccess::www.baidu.com=>" + e.getMessage());
                    addr = null;
                }
                if (addr != null) {
                    Logger2.debug("Test_NetService", "checkInternetAccess::www.baidu.com=>" + addr.getHostAddress());
                    notifyNetStatus();
                } else {
                    Logger2.debug("Test_NetService", "checkInternetAccess::www.baidu.com=>unknown");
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
