/*
 * Collects MIME type strings for sharing content; the annotation itself is kept only in source.
 */
package com.sybevo.voicechangerzh.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareContentType {
    String TEXT = "text/plain";
    String IMAGE = "image/*";
    String AUDIO = "audio/*";
    String VIDEO = "video/*";
    String FILE = "*/*";
}
