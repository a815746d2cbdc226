/*
 * Keeps a most-recent-first search history in the private preferences file "search_history",
 * stored as one string under "search_key" with '&' before every entry. addHistoryItem reads the
 * list back through getHistoryList, removes the term, and trims the tail. saveHistoryList then
 * rewrites the whole string with the new term first.
 */
package com.fenrelia.evvorix.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class SearchHistoryUtils {

    /**
     * 获取保存的搜索历史字符串（key）
     * @param context
     * @return 搜索历史字符串
     */
    public static String getSearchHistory(Context context) {
        SharedPreferences pref = context.getSharedPreferences("search_history",Context.MODE_PRIVATE);
        return pref.getString("search_key","");
    }

    /**
     * 保存搜索的key
     * @param context
     * @param key 搜索的内容str
     */
    public static void saveSearchKey(Context context,String key){
        SharedPreferences pref = context.getSharedPreferences("search_history",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("search_key",key);
        editor.commit();
    }

    /**
     * 将arrayList的数据以指定的指定格式转换为saveSearchKey所能保存的类型
     * @param context
     * @param list
     */
    public static void saveHistoryList(Context context, String str, ArrayList<String> list) {
        // For str "new" and list [a, b], this saves "&new&a&b".
        StringBuffer sb = new StringBuffer();
        for (String s : list) {
            String localTemp = "&" + s;
            sb.append(localTemp);
        }
        // Wipes the whole file first, so only search_key is left afterwards.
        clear(context);
        saveSearchKey(context, "&" + str +sb.toString());
    }

    public static ArrayList<String> getHistoryList(Context context) {
        ArrayList<String> list = new ArrayList<>();
        // A null or empty stored string gives an empty list.
        if (getSearchHistory(context)==null || getSearchHistory(context).length() == 0) {
            return list;
        }
        // Logged only while Logger.currentLevel is above LEVEL_INFO.
        Logger.info("SaveSearchHistoryUtil", getSearchHistory(context));
        String[] historyArray = getSearchHistory(context).split("&");
        for (String s : historyArray) {
            // The leading '&' makes split return an empty first piece; that piece and any other
            // empty one are skipped.
            if ("".equals(s)) {
                continue;
            } else {
                list.add(s);
            }
        }
        return list;
    }

    public static void addHistoryItem(Context context, String str) {
        ArrayList<String> list = getHistoryList(context);

        // Removing an existing copy moves the term to the front instead of listing it twice.
        if (list != null && list.contains(str)) {
            list.remove(str);
        }

        // With 10 or more entries left, the one at index 9 is dropped. A full list of 10 therefore
        // stays at 10: nine old entries plus the new term first.
        if (list != null && list.size() < 10) {
            // 防止重复
            if (list.contains(str)) {
                list.remove(str);
            }
        } else {
            list.remove(9);
        }
        saveHistoryList(context, str, list);
    }

    /**
     * 清除所有搜索历史字符串
     * @param context
     */
    public static void clear(Context context){
        SharedPreferences preferences = context.getSharedPreferences("search_history",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }
}
