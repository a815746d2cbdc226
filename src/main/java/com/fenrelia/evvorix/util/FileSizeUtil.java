/*
 * Computes file and folder sizes and formats them as B, KB, MB or GB strings. getPathSize is the
 * entry point. It sends directories to getDirectorySize, which recurses and skips
 * CacheFileUtil.tempSuffix entries, and sends everything else to getFileSize. It then formats the
 * total with formatFileSize. Any exception during measuring ends in "0B".
 */
package com.fenrelia.evvorix.util;

import android.util.Log;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.text.DecimalFormat;

/**
 * 获取缓存文件夹的大小
 *
 */
public class FileSizeUtil {
 
	 /**
	  * 获取指定文件大小
	  */
     public  static  long  getFileSize(File file) throws Exception
     {
         long  size =  0 ;
         if  (file.exists()){
             FileInputStream fis =  null ;
             fis =  new  FileInputStream(file);
             try {
                 // The size comes from available(), which returns an int, so the result is capped
                 // at Integer.MAX_VALUE bytes.
                 size = fis.available();
             } finally {
                 fis.close();
             }
         }
         else {
             // A missing file is created empty as a side effect, and 0 is returned.
             // CacheFileUtil.deleteIfEmpty then sees that 0.
             file.createNewFile();
             Log.e("获取文件大小" , "文件不存在!" );
         } 
         return  size;
     }

     /** 
      * 转换文件大小,指定转换的类型     
      * @param fileSize
      * @return
      */
     public static String formatFileSize(long fileSize) {  
         DecimalFormat df = new DecimalFormat("#.00");  
         String fileSizeString = "";   
         // Uses binary thresholds: 1024, 1024² and 1024³. "#.00" always prints two decimals.
         // Example: 1536 becomes 1536/1024 = 1.5, giving "1.50KB". 500 gives "500.00B".
         if (fileSize==0) {  
             return "0B";  
         } else if (fileSize < 1024) {  
             fileSizeString = df.format((double) fileSize) + "B";  
         } else if (fileSize < 1048576) {  
             fileSizeString = df.format((double) fileSize / 1024) + "KB";  
         } else if (fileSize < 1073741824) {  
             fileSizeString = df.format((double) fileSize / 1048576) + "MB";  
         } else {  
             fileSizeString = df.format((double) fileSize / 1073741824) + "GB";  
         }  
         return fileSizeString;  
     }
     
     /**
      * 调用此方法自动计算指定文件或指定文件夹的大小      
      * @param filePath：文件路径    
      * @return 计算好的带B、KB、MB、GB的字符串      
      */
     public  static String getPathSize(String filePath){   
         File file=new File(filePath);
         long size = 0;
         try {
            if (file.isDirectory()) {
                size = getDirectorySize(file);
            } else {
                size = getFileSize(file);
            }
         }catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小","获取失败!");
         }
         return formatFileSize(size);
     }
    
     /**
      * 获取指定文件夹的大小，跳过 .temp 文件
      * @param filex
      * @return
      * @throws Exception
      */
     private static long getDirectorySize(File filex) throws Exception{   
         long size = 0;   
         // The recursion applies the same filter, so .temp entries are skipped at every depth.
         File flist[] = filex.listFiles(new FileFilter() {
             @Override
             public boolean accept(File pathname) {
                 if(!pathname.getName().endsWith(CacheFileUtil.tempSuffix)){
                     return true;
                 }
                 return false;
             }
         });       
         for (int i = 0; i < flist.length; i++) {       
              if (flist[i].isDirectory()) {       
                  size = size + getDirectorySize(flist[i]);       
              } else {
                  // Exceptions from getFileSize pass up through every recursion level to
                  // getPathSize.
                  size = size + getFileSize(flist[i]);       
              }       
          }       
         return size;       
    }


}
