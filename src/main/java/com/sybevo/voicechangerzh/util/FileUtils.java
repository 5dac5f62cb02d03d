/*
 * Builds paths under the app's external Music folder, with one subfolder each for PCM, WAV, saved,
 * source, mix and mix-result audio. Folders are created on demand. It also checks, renames, copies
 * and deletes files, and sorts them newest first. Most failures are caught and give null, false or
 * silence instead of throwing.
 */
package com.sybevo.voicechangerzh.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Comparator;

/**
 * 文件操作工具类
 */
public class FileUtils {
    /**
     * Each folder name starts and ends with '/', so the returned directory paths can have a file
     * name appended directly.
     */
    private static String audio_pcm= "/audio_pcm/";
    private static String audio_wav= "/audio_wav/";
    private static String audio_save= "/audio_save/";
    private static String audio_mix = "/audio_mix/";
    private static String audio_source = "/audio_source/";
    private static String audio_mix_result= "/audio_mix_result/";


    /**
     * Only the folder is created, never the file. Example: "clip" gives
     * ".../Music/audio_pcm/clip.pcm". A null name or no external storage throws inside the try,
     * and null is returned.
     */
    public static String savePcm(String name){
        try {
            String path = AppContext.getApplication().getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + audio_pcm;
            File file = new File(path);
            if(!file.exists())
                file.mkdirs();
            if(!name.endsWith(".pcm")){
                name += ".pcm";
            }
            path += name;
            return path;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same scheme as savePcm with a ".wav" suffix. The suffix check is case-sensitive, so "a.WAV"
     * becomes "a.WAV.wav".
     */
    public static String saveWav(String name){
        try {
            String path = AppContext.getApplication().getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + audio_wav;
            File file = new File(path);
            if(!file.exists()) {
                file.mkdirs();
            }
            if(!name.endsWith(".wav")){
                name += ".wav";
            }
            path += name;
            return path;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Shares the audio_save folder with getAudioEffectDir, so the effect directory lists these
     * saved files.
     */
    public static String saveWavSave(String name){
        try {
            String path = AppContext.getApplication().getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + audio_save;
            File file = new File(path);
            if(!file.exists()) {
                file.mkdirs();
            }
            if(!name.endsWith(".wav")){
                name += ".wav";
            }
            path += name;
            return path;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Unlike the save* methods, these use the Context passed in and return the directory itself,
     * with a trailing slash.
     */
    public static String getAudioSourceDir(Context context){
        try {
            //原始音频存放在应用私有存储空间
            String path = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + audio_source;
            File file = new File(path);
            if(!file.exists()) {
                file.mkdirs();
            }
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    public static String getAudioMixDir(Context context){
        try {
            String path = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + audio_mix;
            File file = new File(path);
            if(!file.exists()) {
                file.mkdirs();
            }
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    public static String getAudioMixResultDir(Context context){
        try {
            String path = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + audio_mix_result;
            File file = new File(path);
            if(!file.exists()) {
                file.mkdirs();
            }
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    public static String getAudioEffectDir(Context context){
        try {
            String path = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + audio_save;
            File file = new File(path);
            if(!file.exists()) {
                file.mkdirs();
            }
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * 验证文件是否存在
     * @param path
     * @return true 存在， false不存在
     */
    public static boolean checkFileExist(String path){
        // Null and "" both count as not existing, without touching the file system.
        if(TextUtils.isEmpty(path))
            return false;
        File file = new File(path);
        return file.exists();
    }
    /**
     * 删除文件/文件夹
     */
    public static void deleteFile(File file) {
        // Recurses depth first, because a directory can only be deleted once its children are
        // gone. An unreadable directory gives null from listFiles and is then deleted as it
        // stands.
        if (file == null || !file.exists()) {
            return;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File subFile : files) {
                    deleteFile(subFile);
                }
            }
        }

        deleteFileSafely(file);
    }
    /**
     * 安全删除文件
     */
    public static boolean deleteFileSafely(File file) {
        if (file != null) {
            // The temporary name is the current millisecond time in the same folder, so the rename
            // stays within one directory.
            String tmpPath = file.getParent() + File.separator + System.currentTimeMillis();
            File tmp = new File(tmpPath);
            //先在同一目录下重命名，再删除
            file.renameTo(tmp);
            // Gives true only if the renamed file was removed. If the rename did not take place,
            // tmp does not exist, false comes back, and the original stays.
            return tmp.delete();
        }
        return false;
    }
    /**
     * 文件夹不存在则创建
     *
     * @param path
     * @return true 以前不存在，并已经建立好；false 以前已经存在或建立失败。
     */
    public static boolean confirmFolderExist(String path) {
        // False covers both an existing folder and a failed mkdirs, so it cannot tell those apart.
        File folder = new File(path);
        if (!folder.exists()) {
            return folder.mkdirs();
        }

        return false;
    }

    /**
     * Sorts newest first. Example: lhs at 2000 and rhs at 1000 give a difference of 1000, so -1 is
     * returned and lhs comes first. The sign is used instead of the long difference because
     * casting that to int could overflow.
     */
    public static class CalculateByLastModified implements Comparator<File> {
        public int compare(File lhs, File rhs) {
            long difference = lhs.lastModified() - rhs.lastModified();
            if (difference < 0) {
                return 1;
            } else if (difference == 0) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    /**
     * Deletes in place without the rename step of deleteFileSafely and ignores every delete
     * result. f must be non-null.
     */
    public static void delete(File f) {
        if (f.isFile()) {
            f.delete();
            return;
        }
        if (f.isDirectory()) {
            File[] childFile = f.listFiles();
            if (childFile == null || childFile.length == 0) {
                f.delete();
                return;
            }
            for (int i = 0; i < childFile.length; i++) {
                delete(childFile[i]);
            }
            f.delete();
        }
    }
    /**
     * 文件重命名
     * @param path
     * @param newPath
     */
    public static File renameFile(String path, String newPath){
        // Either path being null or empty gives null before any File is made.
        if(TextUtils.isEmpty(path))
            return null;
        if(TextUtils.isEmpty(newPath))
            return null;
        //创建文件对象
        File old=new File(path);
        File newFile = new File(newPath);
        //调用renameTo方法
        old.renameTo(newFile);
        // newFile is returned whatever renameTo reported, so callers must check exists() to learn
        // whether the move happened.
        return newFile;
    }

    /**
     * 将原文件拷贝到新文件
     * @param oldFilePath
     * @param newFilePath
     */
    public static void copy(String oldFilePath, String newFilePath) {
        // Overwrites or creates newFilePath. Any failure, including a missing source, is
        // swallowed, and a partly written target may remain.
        File fileFrom = new File(oldFilePath);
        File fileTo = new File(newFilePath);
        FileInputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(fileFrom);
            os = new FileOutputStream(fileTo);
            byte[] bytes = new byte[1024];
            int read;
            // read returns -1 at end of stream, which ends the loop; each chunk writes only the
            // bytes actually read.
            while ((read = is.read(bytes)) > 0) {
                os.write(bytes, 0, read);
            }

        } catch (Exception e) {
            // 拷贝失败时忽略

        } finally {
            // Both streams are closed in the finally block, so they are released even after a
            // failed copy.
            close(is, os);
        }
    }

    /**
     * Skips nulls, so a stream that was never opened is fine, and an error closing one still lets
     * the next be closed.
     */
    private static void close(Closeable... resources) {
        for (Closeable c : resources) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
