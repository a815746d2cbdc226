/*
 * Process-wide static column ids, each -1 until assigned, plus a trial-view string per column that
 * stays null until set.
 */
package com.fenrelia.evvorix.bean;

public class RootColumnId {
    /* 主栏目 */
    public static int mainId = -1;
    /* 获取电视 */
    public static int tvId = -1;
    /* 获取发现 */
    public static int findId = -1;
    /* 获取热播 */
    public static int hotId = -1;

    /* 热播试看 */
    public static String hotTrysee;
    /* 电视试看 */
    public static String tvTrySee;
    /* 主栏目试看 */
    public static String mainTrysee;
    /* 发现试看 */
    public static String findTrysee;

}
