/*
 * Lists, counts and deletes cache entries under a given directory. Every method skips names ending
 * in tempSuffix. The listing methods return the direct children that pass a FileFilter, and
 * deleteDir removes a tree bottom-up. Sizes come from FileSizeUtil.getFileSize in some methods and
 * from File.length() in others. The suffix fields are public, static and non-final, so changing
 * them changes the filtering here and the directory sizing in FileSizeUtil.
 */
package com.fenrelia.evvorix.util;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 对使用到的缓存文件的操作的工具类
 *
 */
public class CacheFileUtil {

    /**
     * Files ending in ".temp" are left out of listing, counting, deletion and FileSizeUtil's
     * directory sizes.
     */
    public static String tempSuffix = ".temp";
    /**
     * Suffixes are matched with endsWith on the bare name, so "cache.db-journal" is not caught by
     * dbSuffix and needs this separate entry.
     */
    public static String dbJournalSuffix = ".db-journal";
    public static String dbSuffix = ".db";
    /**
     * 列出根目录下含有非空文件的一级子目录，以及一级普通文件（.temp、.db、.db-journal 除外）
     * @param rootPath
     * @return 符合条件的一级文件和目录
     */
    public static List<File> listCacheFiles(String rootPath){

        List<File> cacheFiles = new ArrayList<>();
        File rootFile = new File(rootPath);
        // A missing path, or a path that is a plain file, gives an empty list and never null.
        if(rootFile.exists() && rootFile.isDirectory()){
            collectFiles(rootFile, cacheFiles);
        }

        return cacheFiles;
    }

    private static void collectFiles(File rootFile,List<File> cacheFiles){
        // 目录需至少含有一个非空的非 .temp 文件；普通文件排除 .temp、.db、.db-journal
        File[] firstLevelCacheDirs = rootFile.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // A subdirectory is kept when at least one of its direct children does not end in
                // .temp and has length > 0. Deeper levels are not opened.
                if(pathname.isDirectory()){
                    File[] files = pathname.listFiles(new FileFilter() {
                        @Override
                        public boolean accept(File pathname) {
                            if(!pathname.getName().endsWith(tempSuffix) && pathname.length() > 0){
                                return true;
                            }

                            return false;
                        }
                    });

                    return files != null && files.length > 0;
                }

                // Example: "a.db-journal" passes the tempSuffix and dbSuffix tests and is rejected
                // only by the dbJournalSuffix test.
                if(pathname.getName().endsWith(tempSuffix) || pathname.getName().endsWith(dbSuffix)|| pathname.getName().endsWith(dbJournalSuffix)){

                    return false;
                }

                return true;
            }
        });

        // listFiles returns null when rootFile cannot be read, and then nothing is added.
        if(firstLevelCacheDirs != null){
            Collections.addAll(cacheFiles, firstLevelCacheDirs);
        }
    }

    /**
     * 递归删除目录下的所有文件及子目录下所有文件（.temp 文件除外）
     * @param file 包含缓存文件的父级文件
     * @return true删除成功，否则删除不成功
     */
    public static boolean deleteDir(File file) {
        // Children are deleted depth-first, before their directory, because File.delete removes
        // only empty directories. A skipped .temp child leaves its directory non-empty, so that
        // directory's delete returns false and the false passes upward.
        if (file.isDirectory()) {
            String[] children = file.list();
            for (String aChildren : children) {
                if(aChildren.endsWith(tempSuffix)){
                    continue;
                }
                boolean success = deleteDir(new File(file, aChildren));

                // The first failure stops the loop, so later siblings are left in place.
                if (!success) {
                    return false;
                }
            }
        }

        // For a plain file this is the only step. For a directory it succeeds only if every child
        // was removed.
        return file.delete();
    }

    /**
     * 列表非空文件
     * @param tmpFile 要列出的目录
     * @return
     */
    public static List<File> listNonEmptyFiles(File tmpFile){
        File[] imgFiles = tmpFile.listFiles(new FileFilter(){
            @Override
            public boolean accept(File file){
                long fileSize = 0;
                boolean isChooseFile = true;
                try {
                    // .temp entries are rejected before any size read.
                    if(file.getName().endsWith(tempSuffix)){
                        return false;
                    }

                    // getFileSize opens the entry as a stream. Any exception it throws rejects
                    // that entry instead of ending the listing.
                    fileSize = FileSizeUtil.getFileSize(file);
                    if(fileSize <= 0){
                        isChooseFile = false;
                    }
                } catch (Exception e) {
                    isChooseFile = false;
                    e.printStackTrace();
                }

                return isChooseFile;
            }
        });

        // The list is empty, not null, when listFiles returns null.
        List<File> files = new ArrayList<>();
        if(imgFiles != null){
            Collections.addAll(files, imgFiles);
        }

        return files;
    }

    /**
     * 如果是空文件则删除
     * @param filePath
     */
    public static boolean deleteIfEmpty(String filePath) {
        File file = new File(filePath);
        try {
            // getFileSize creates a missing file and reports 0. A missing path is therefore
            // created and then deleted here, and the method returns the result of that delete. Any
            // exception gives false.
            if(FileSizeUtil.getFileSize(file) == 0){
                return  file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 查看当前文件的同级目录下的所有非空文件（.temp 文件除外）
     * @param imgedFile
     * @return
     */
    public static List<File> listSiblingFiles(File imgedFile){
        List<File> files = null;

        File tmpFile = imgedFile.getParentFile();
        // When the parent path ends with "offData", nothing is listed and null is returned.
        // Callers must handle null as well as an empty list.
        if(!tmpFile.getPath().endsWith("offData")){
            File[] imgFiles = tmpFile.listFiles(new FileFilter(){
                @Override
                public boolean accept(File file){
                    long fileSize = 0;
                    boolean isChooseFile = true;
                    try {
                        if(file.getName().endsWith(tempSuffix)){
                            return false;
                        }

                        // This uses File.length() rather than getFileSize, so no stream is opened
                        // and no missing file is created.
                        fileSize = file.length();
                        if(fileSize <= 0){
                            isChooseFile = false;
                        }
                    } catch (Exception e) {
                        isChooseFile = false;
                        e.printStackTrace();
                    }

                    return isChooseFile;
                }
            });

            files = new ArrayList<>();
            if(imgFiles != null){
                Collections.addAll(files, imgFiles);
            }
        }

        return files;
    }


    /**
     * 获取文件夹下文件个数
     * @param folderPath 文件夹路径
     * @return  返回个数
     */
    public static int countFiles(File folderPath){
        // Uses the same filter as listNonEmptyFiles. The count is 0 when folderPath is not a
        // directory or cannot be read.
        int num = 0;
        File[] imgFiles = folderPath.listFiles(new FileFilter(){
            @Override
            public boolean accept(File file){
                long fileSize = 0;
                boolean isChooseFile = true;
                try {
                    if(file.getName().endsWith(tempSuffix)){
                        return false;
                    }

                    fileSize = FileSizeUtil.getFileSize(file);
                    if(fileSize <= 0){
                        isChooseFile = false;
                    }
                } catch (Exception e) {
                    isChooseFile = false;
                    e.printStackTrace();
                }

                return isChooseFile;
            }
        });

        if(imgFiles != null){
            num = imgFiles.length;
        }

        return num;
    }

}
