/*
 * Loads the changer native library and keeps a path and a listener. onPrepared and onError forward
 * to the listener only when one is set, and onError passes null instead of its int code.
 */
package com.sybevo.voicechangerzh.play;

public class AudioPlay {

    static {
        System.loadLibrary("changer");
    }

    private String path;
    private OnPreparedListener listener;

    public void setListener(OnPreparedListener listener) {
        this.listener = listener;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void onPrepared() {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    public void onError(int code) {
        if (listener != null) {
            listener.onError(null);
        }
    }

    public interface OnPreparedListener {
        void onPrepared();

        void onError(String error);
    }

}
