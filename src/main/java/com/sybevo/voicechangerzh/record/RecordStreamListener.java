/*
 * Callback handing over chunks of recorded bytes with a begin and an end index.
 */
package com.sybevo.voicechangerzh.record;

public interface RecordStreamListener {
    void recordOfByte(byte[] data, int begin, int end);
}
