package com.sybevo.voicechangerzh.util;

import android.media.MediaMetadataRetriever;

import com.sybevo.voicechangerzh.entity.SaveBean;

import java.io.File;

public class MediaUtil {
    /**
     * Returns the title and "duration | size" for the file, or null if the file cannot be read or
     * the duration is missing or not a number. The size is the file's length in bytes.
     */
    public static SaveBean getVideoInfo(String videoPath) {
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(videoPath);
            String name = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            long size = new File(videoPath).length();
            String time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            mediaMetadataRetriever.release();

            // With no title tag, the part of the path after the last slash is used.
            if(name == null)
                name = videoPath.substring(videoPath.lastIndexOf("/") + 1);
            SaveBean save = new SaveBean();
            save.durationSize.set(TimeUtil.millisToString(Long.parseLong(time)) + " | " + SizeUtil.byteFormat(size,true));
            save.name.set(name);
            return save;
        } catch (Exception e) {
        }
        return null;
    }
}
