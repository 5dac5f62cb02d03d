/*
 * Holds negative FFmpeg error codes, one per failing step from opening the input to reading
 * packets.
 */
package com.sybevo.voicechangerzh.util;

public class Flags {
    int FFMPEG_CAN_NOT_OPEN_URL=-1;
    int FFMPEG_CAN_NOT_FIND_STREAMS=-2;
    int FFMPEG_FIND_DECODER_FAIL=-3;
    int FFMPEG_ALLOC_CODEC_CONTEXT_FAIL=-4;
    int FFMPEG_CODEC_CONTEXT_PARAMETERS_FAIL=-5;
    int FFMPEG_OPEN_DECODER_FAIL=-6;
    int FFMPEG_NOMEDIA=-7;
    int FFMPEG_READ_PACKETS_FAIL=-8;
}
