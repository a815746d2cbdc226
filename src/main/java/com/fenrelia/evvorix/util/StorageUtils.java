/*
 * Reports whether primary external storage is mounted, its path, and its total and free space,
 * either in bytes or as text from FileSizeUtil.formatFileSize. Sizes come from StatFs as block
 * size times block count. When storage is not mounted, each method returns its own value: "no
 * sdCard" or -1 for the total, and null or 0 for the available space.
 */
package com.fenrelia.evvorix.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 用来获取sdCard相关信息的工具类
 */
public final class StorageUtils {
	
	/**
	 * 判断系统是否有sdCard
	 * @return 有true  没有false
	 */
	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
	
	/**
	 * 获取sdCard的完整路径 
	 * @return 路径字符串
	 */
	public static String getSdCardPath() {		
		return Environment.getExternalStorageDirectory().getPath();
	}
	
	/**
	 * 获取sdCard格式化后的总容量
	 * @return 格式化后的总容量 字符串 如 16G
	 */
	public static String getTotalStorageText() {
		String result = "";
		if (isSdCardMounted()) {
			File sdCardDir = Environment.getExternalStorageDirectory(); 
			StatFs sdCardInfo = new StatFs(sdCardDir.getPath());
			long blockSize = sdCardInfo.getBlockSize();
			// blockSize is a long, so the product is computed in long and does not overflow int:
			// 4096-byte blocks times 1000 blocks gives 4,096,000.
			long bTotalSize = blockSize * sdCardInfo.getBlockCount();
			result = FileSizeUtil.formatFileSize(bTotalSize);
		}else{
			result = "no sdCard";
		}
		return result;
	}
	
	/**
	 * 获取sdCard总容量
	 * @return 总容量 long型bite
	 */
	public static long getTotalStorageBytes() {
		long totalSize = -1;
		if (isSdCardMounted()) {
			StatFs statFs = new StatFs(getSdCardPath());
			long blockSize = statFs.getBlockSize();
			totalSize = blockSize * statFs.getBlockCount();
		}
		return totalSize;
	}
	
	/**
	 * 获取sdCard格式化后的剩余容量
	 * @return 格式化后的剩余容量字符串 如： 8G
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public static String getAvailableStorageText() {
		if (!isSdCardMounted()) {
			return null;
		}
		StatFs statFs = new StatFs(getSdCardPath());
		
		// Counts only the blocks available to apps, using StatFs's long-returning getters.
		long blocks = statFs.getAvailableBlocksLong();
		
		long availableBytes = statFs.getBlockSizeLong() * blocks;
		
		return FileSizeUtil.formatFileSize(availableBytes);
	}
	
	/**
	 * 获取sdCard剩余容量
	 * @return 剩余容量 long型bite
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public static long getAvailableStorageBytes(){
		if (!isSdCardMounted()) {
			return 0;
		}
		StatFs statFs = new StatFs(getSdCardPath());
		
		long blocks = statFs.getAvailableBlocksLong();
	
		return statFs.getBlockSizeLong() * blocks;
	}
}
