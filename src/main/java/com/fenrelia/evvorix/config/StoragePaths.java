/*
 * Builds static storage paths once, when the class loads, from the SD card root. If the root is
 * /sdcard, offDataDir becomes /sdcard/EVVORIX/offData.
 */
package com.fenrelia.evvorix.config;

import com.fenrelia.evvorix.util.StorageUtils;

public class StoragePaths {

    public static final String placeholderPath = null;
    /**
     * App 在存储卡上的 EVVORIX 目录
     */
    public static final String evvorixDir = StorageUtils.getSdCardPath() + "/EVVORIX";

    /**
     * App 下载的离线数据存放路径
     */
    public static final String offDataDir = evvorixDir+ "/offData";
}
