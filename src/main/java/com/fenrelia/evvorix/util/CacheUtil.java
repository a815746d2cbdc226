/*
 * Measures a folder's total size and empties the app's internal and external cache directories.
 * Both clear methods go through deleteDirectory, which deletes files only and leaves the directory
 * tree in place.
 */
package com.fenrelia.evvorix.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 对缓存文件的大小进行获取或者清理
 * 
 */
public class CacheUtil {

	/***
	 * 取得文件夹大小
	 * @param file
	 * @return
	 * @throws Exception
	 */
	 public static long getFolderSize(File file) throws Exception{ 
		 long size = 0; 
		 try { 
		 File[] fileList = file.listFiles(); 
		 // Each recursion level catches its own exceptions, for example a null listFiles on an
		 // unreadable directory. In that case it returns the sum gathered so far instead of
		 // throwing.
		 for (int i = 0; i < fileList.length; i++){ 
		 // 如果下面还有文件 
		 if (fileList[i].isDirectory()){ 
		 size = size + getFolderSize(fileList[i]); 
		 } else{ 
		 size = size + fileList[i].length(); 
		 } 
		 } 
		 } catch (Exception e) { 
		 e.printStackTrace(); 
		} 
		 return size; 
	 }
	 	

	/**
	 * 判断外部存储是否已挂载
	 * 
	 * @return 是否已挂载
	 */
	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * 清除app缓存
	 * @param context
	 */
	public static void clearInternalCache(Context context) {
		deleteDirectory(context.getCacheDir());
	}

	/**
	 * 清除外部存储上的app缓存
	 * @param context
	 */
	public static void clearExternalCache(Context context) {
		// getExternalCacheDir can return null. The null check in deleteDirectory covers that case.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			deleteDirectory(context.getExternalCacheDir());
		}
	}
	
	/**
	 * 递归的删除目录中的所有文件，目录本身保留
	 * @param dir
	 */
	private static void deleteDirectory(File dir) {
		if (dir==null || !dir.exists() || !dir.isDirectory()) {
			return ;
		}
		
		// Subdirectories are recursed into but never deleted, so the empty folders remain after
		// clearing.
		for (File file : dir.listFiles()) {
			if (file.isDirectory()) {
				deleteDirectory(file);
			} else {
				file.delete();
			}
		}
	}
	

	   
}
