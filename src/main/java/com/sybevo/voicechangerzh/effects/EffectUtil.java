package com.sybevo.voicechangerzh.effects;

/**
 * Every method here is native, so none can be called until all three libraries in this static
 * block have loaded.
 */
public class EffectUtil {
    static{
        System.loadLibrary("fmod");//加载fmod库
        System.loadLibrary("fmodL");//加载fmodl库
        System.loadLibrary("changer");
    }
    /**
     * @param filePath 文件路径
     * @param mode 模式
     * @param type 类型
     * @param effectFilePath 效果文件路径（直接设为""即可）
     */
    public static native int soundEffect(String filePath,int mode,int type,String effectFilePath);

    public static native int soundEffectCustom(String filePath,int key,String effectFilePath,float pitch,float noise,float echo,float reverb);

    public static native int isPlaying();

    public static native int soundPausePlay();

    public static native int soundStop();
}
