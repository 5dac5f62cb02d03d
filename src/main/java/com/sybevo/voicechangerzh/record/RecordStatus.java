/*
 * Recorder lifecycle states: not ready, ready, recording, paused and stopped.
 */
package com.sybevo.voicechangerzh.record;

public enum RecordStatus {
    /**
     * 未准备状态
     */
    STATUS_NO_READY,
    /**
     * 预备状态
     */
    STATUS_READY,
    /**
     * 录音状态
     */
    STATUS_START,
    /**
     * 暂停状态
     */
    STATUS_PAUSE,
    /**
     * 停止状态
     */
    STATUS_STOP
}
