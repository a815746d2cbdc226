/*
 * Sends Umeng analytics events through MobclickAgent, each with a one-entry attribute map holding
 * the channel name or user account. Play reporting maps a channel code to a per-category event key
 * and also sends the general play events.
 */
package com.fenrelia.evvorix.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class AnalyticsEvents {
    /**
     * Unlisted codes map to CH_PLAY_VOD. A null channel throws NullPointerException, because a
     * String switch calls hashCode on it.
     */
    private static String channelToEventKey(String channel){

        String eventKey;
        switch (channel){
            case "movie":
                eventKey = "CH_PLAY_MOVIE";
                break;
            case "teleplay":
                eventKey = "CH_PLAY_SERIES";
                break;
            case "variety":
                eventKey = "CH_PLAY_VARIETY";
                break;
            case "cartoon":
                eventKey = "CH_PLAY_CARTOON";
                break;
            case "documentary":
                eventKey = "CH_PLAY_DOCUMENTARY";
                break;
            case "news":
                eventKey = "CH_PLAY_NEWS";
                break;
            default:
                eventKey = "CH_PLAY_VOD";
                break;
        }
        return eventKey;
    }

    public static void reportBuffering(Context context, String channelName){
        HashMap<String, String> keyvalues = new HashMap<>();
        keyvalues.put("channelName", channelName);
        MobclickAgent.onEvent(context, "CH_BUFFERING", keyvalues);
    }

    public static void reportPlay(Context context, String channel, String channelName, int serviceType){
        HashMap<String, String> keyvalues = new HashMap<>();
        keyvalues.put("channelName", channelName);

        // Trace: "movie" with serviceType 1 sends CH_PLAY_VOD, CH_PLAY_MOVIE, then CH_PLAY. "news"
        // sends CH_PLAY_NEWS and CH_PLAY only. serviceType 3 adds CH_PLAY_TOPIC. An unlisted code
        // such as "sports" sends CH_PLAY_VOD twice, once as the general event and once as its
        // mapped key.
        String eventKey = channelToEventKey(channel);
        if (!TextUtils.equals(channel, "news")){
            MobclickAgent.onEvent(context, "CH_PLAY_VOD", keyvalues);
            Log.d("kimxuUmeng", "eventKeyCH_PLAY_VOD");
        }

        if (serviceType == 3){// 嵌入 专辑
            MobclickAgent.onEvent(context, "CH_PLAY_TOPIC", keyvalues);
        }

        MobclickAgent.onEvent(context, eventKey, keyvalues);
        Log.d("kimxuUmeng", "eventKey"+eventKey);

        // Every reportPlay ends with the same CH_PLAY event that reportPlayStart sends on its own.
        reportPlayStart(context, channelName);
    }

    public static void reportFavorite(Context context, String channelName){
        HashMap<String, String> keyvalues = new HashMap<>();
        keyvalues.put("channelName", channelName);
        MobclickAgent.onEvent(context, "CH_FAV", keyvalues);
    }

    public static void reportPlayStart(Context context, String channelName){
        HashMap<String, String> keyvalues = new HashMap<>();
        keyvalues.put("channelName", channelName);
        MobclickAgent.onEvent(context, "CH_PLAY", keyvalues);
        Log.d("kimxuUmeng", "eventKeyCH_PLAY");
    }

    public static void reportReplay(Context context, String channelName){
        HashMap<String, String> keyvalues = new HashMap<>();
        keyvalues.put("channelName", channelName);
        MobclickAgent.onEvent(context, "CH_REPLAY", keyvalues);
    }

    public static void reportRegister(Context context, String userAccount){
        HashMap<String, String> keyvalues = new HashMap<>();
        keyvalues.put("userAccount", userAccount);
        MobclickAgent.onEvent(context, "USR_REGISTER", keyvalues);
    }
}
