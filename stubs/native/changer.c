/*
 * Stand-in for libchanger, the FMOD-based effect player behind EffectUtil's natives.
 * FMOD is not rebuilt: each call hands the audio to the host's ffmpeg program (found on PATH).
 * type/key 1 renders the effect to a WAV file (pcm_s16le); type/key 0 "plays" it at real-time
 * pace into a null sink and returns when it ends or is stopped. RecordUtil.record is not exported.
 */
#include <jni.h>

#include <errno.h>
#include <fcntl.h>
#include <pthread.h>
#include <signal.h>
#include <spawn.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/types.h>
#include <sys/wait.h>
#include <unistd.h>

extern char **environ;

#define FILTER_SIZE 512

/* Modes, as named in util.Common. */
#define MODE_NORMAL 0
#define MODE_LL 1 /* pitch up: a child's voice */
#define MODE_DS 2 /* pitch down: a man's voice */
#define MODE_JS 3 /* thriller */
#define MODE_GG 4 /* funny */
#define MODE_KL 5 /* ethereal */

/*
 * Pauses longer than this (seconds) reset the real-time clock of the play chain, so playback
 * resumes where it was paused instead of rushing to catch up with the wall clock.
 */
#define PLAY_PACE ",arealtime=limit=0.2"

/*
 * The one playback: its pid stays set (and the child unreaped, so the pid cannot be reused)
 * until the thread waiting in soundEffect has seen it end.
 */
static pthread_mutex_t play_lock = PTHREAD_MUTEX_INITIALIZER;
static pid_t play_pid = 0;
static int play_paused = 0;
static int play_stopped = 0;

/* Writes a non-negative number with three decimals, whatever the process locale. */
static void format_number(char *buf, size_t size, float value, float min, float max)
{
    long milli;

    if (!(value >= min)) {
        value = min;
    }
    if (value > max) {
        value = max;
    }
    milli = (long) (value * 1000.0f + 0.5f);
    snprintf(buf, size, "%ld.%03ld", milli / 1000, milli % 1000);
}

static const char *mode_filter(int mode)
{
    switch (mode) {
    case MODE_LL:
        return "rubberband=pitch=1.6";
    case MODE_DS:
        return "rubberband=pitch=0.7";
    case MODE_JS:
        return "rubberband=pitch=0.6,tremolo=f=5:d=0.5,aecho=0.8:0.6:200|400:0.5|0.3";
    case MODE_GG:
        return "rubberband=tempo=1.25:pitch=1.5";
    case MODE_KL:
        return "aecho=0.6:0.6:500|1000|1500:0.5|0.35|0.2";
    case MODE_NORMAL:
    default:
        return "anull";
    }
}

/*
 * pitch is a pitch factor (1 or less than or equal to 0: unchanged), echo an echo delay in
 * milliseconds (0: none), reverb an amount from 0 to 1 (0: none) given as short dense echoes.
 * noise is not rendered.
 */
static void custom_filter(char *buf, size_t size, float pitch, float echo, float reverb)
{
    char a[32];
    char b[32];
    char c[32];
    char d[32];
    size_t len;

    buf[0] = '\0';
    if (pitch > 0.0f && (pitch < 0.999f || pitch > 1.001f)) {
        format_number(a, sizeof(a), pitch, 0.25f, 4.0f);
        snprintf(buf, size, "rubberband=pitch=%s", a);
    }
    if (echo > 0.0f) {
        format_number(a, sizeof(a), echo, 1.0f, 5000.0f);
        len = strlen(buf);
        snprintf(buf + len, size - len, "%saecho=0.8:0.7:%s:0.4", len ? "," : "", a);
    }
    if (reverb > 0.0f) {
        if (reverb > 1.0f) {
            reverb = 1.0f;
        }
        format_number(a, sizeof(a), reverb * 0.5f, 0.001f, 1.0f);
        format_number(b, sizeof(b), reverb * 0.35f, 0.001f, 1.0f);
        format_number(c, sizeof(c), reverb * 0.25f, 0.001f, 1.0f);
        format_number(d, sizeof(d), 1.0f / (1.0f + reverb * 0.6f), 0.1f, 1.0f);
        len = strlen(buf);
        snprintf(buf + len, size - len, "%saecho=0.9:%s:60|90|130:%s|%s|%s", len ? "," : "",
                 d, a, b, c);
    }
    if (buf[0] == '\0') {
        snprintf(buf, size, "anull");
    }
}

/* Starts ffmpeg with stdin, stdout and stderr on /dev/null. Returns its pid, or -1. */
static pid_t spawn_ffmpeg(char *const argv[])
{
    posix_spawn_file_actions_t actions;
    posix_spawnattr_t attr;
    sigset_t mask;
    pid_t pid = -1;
    int rc;

    if (posix_spawn_file_actions_init(&actions) != 0) {
        return -1;
    }
    if (posix_spawnattr_init(&attr) != 0) {
        posix_spawn_file_actions_destroy(&actions);
        return -1;
    }
    posix_spawn_file_actions_addopen(&actions, STDIN_FILENO, "/dev/null", O_RDONLY, 0);
    posix_spawn_file_actions_addopen(&actions, STDOUT_FILENO, "/dev/null", O_WRONLY, 0);
    posix_spawn_file_actions_adddup2(&actions, STDOUT_FILENO, STDERR_FILENO);
    /* The JVM's signal mask and dispositions are not ffmpeg's business. */
    sigemptyset(&mask);
    posix_spawnattr_setsigmask(&attr, &mask);
    sigaddset(&mask, SIGPIPE);
    sigaddset(&mask, SIGINT);
    sigaddset(&mask, SIGTERM);
    sigaddset(&mask, SIGHUP);
    sigaddset(&mask, SIGQUIT);
    posix_spawnattr_setsigdefault(&attr, &mask);
    posix_spawnattr_setflags(&attr, POSIX_SPAWN_SETSIGMASK | POSIX_SPAWN_SETSIGDEF);

    rc = posix_spawnp(&pid, "ffmpeg", &actions, &attr, argv, environ);

    posix_spawnattr_destroy(&attr);
    posix_spawn_file_actions_destroy(&actions);
    return rc == 0 ? pid : -1;
}

/*
 * Waits for the child to end without reaping it, so its pid cannot be reused while play_pid
 * may still name it; clears play_pid (for a playback), then reaps it. Returns the exit code,
 * 128 + signal when it was killed, or -1.
 */
static int wait_child(pid_t pid, int playback)
{
    siginfo_t info;
    int status;
    int rc;

    for (;;) {
        memset(&info, 0, sizeof(info));
        rc = waitid(P_PID, (id_t) pid, &info, WEXITED | WNOWAIT);
        if (rc == 0 || errno != EINTR) {
            break;
        }
    }
    if (playback) {
        pthread_mutex_lock(&play_lock);
        if (play_pid == pid) {
            play_pid = 0;
            play_paused = 0;
            play_stopped = 0;
        }
        pthread_mutex_unlock(&play_lock);
    }
    while (waitpid(pid, &status, 0) < 0 && errno == EINTR) {
    }
    if (rc != 0) {
        return -1;
    }
    if (info.si_code == CLD_EXITED) {
        return info.si_status;
    }
    return 128 + info.si_status;
}

/* Ends the current playback; the caller holds play_lock. */
static void stop_locked(void)
{
    if (play_pid > 0 && !play_stopped) {
        kill(play_pid, SIGKILL);
        kill(play_pid, SIGCONT);
        play_stopped = 1;
        play_paused = 0;
    }
}

static char *file_url(const char *path)
{
    size_t len = strlen(path) + sizeof("file:");
    char *url = malloc(len);

    if (url != NULL) {
        snprintf(url, len, "file:%s", path);
    }
    return url;
}

/* type 1: render to effect_path; otherwise play. */
static int run_effect(const char *path, int type, const char *effect_path, const char *filter)
{
    char chain[FILTER_SIZE + sizeof(PLAY_PACE)];
    char *in = NULL;
    char *out = NULL;
    pid_t pid;
    int rc;

    if (path == NULL || path[0] == '\0') {
        return -1;
    }
    in = file_url(path);
    if (in == NULL) {
        return -1;
    }

    if (type == 1) {
        if (effect_path == NULL || effect_path[0] == '\0' || (out = file_url(effect_path)) == NULL) {
            free(in);
            return -1;
        }
        {
            char *argv[] = {
                "ffmpeg", "-y", "-nostdin", "-hide_banner", "-nostats", "-loglevel", "error",
                "-i", in, "-vn", "-af", (char *) filter, "-c:a", "pcm_s16le", "-f", "wav", out, NULL
            };
            pid = spawn_ffmpeg(argv);
        }
        rc = pid > 0 ? wait_child(pid, 0) : -1;
        free(in);
        free(out);
        return rc;
    }

    snprintf(chain, sizeof(chain), "%s%s", filter, PLAY_PACE);
    {
        char *argv[] = {
            "ffmpeg", "-nostdin", "-hide_banner", "-nostats", "-loglevel", "error",
            "-re", "-i", in, "-vn", "-af", chain, "-f", "null", "-", NULL
        };
        pthread_mutex_lock(&play_lock);
        /* A new play ends the one before it. */
        stop_locked();
        pid = spawn_ffmpeg(argv);
        if (pid > 0) {
            play_pid = pid;
            play_paused = 0;
            play_stopped = 0;
        }
        pthread_mutex_unlock(&play_lock);
    }
    free(in);
    if (pid <= 0) {
        return -1;
    }
    rc = wait_child(pid, 1);
    /* Stopped (SIGKILL) counts as a normal end of playback. */
    return (rc == 0 || rc == 128 + SIGKILL) ? 0 : rc;
}

static int run_with_strings(JNIEnv *env, jstring file_path, int type, jstring effect_file_path,
                            const char *filter)
{
    const char *path = NULL;
    const char *effect_path = NULL;
    int rc;

    if (file_path != NULL) {
        path = (*env)->GetStringUTFChars(env, file_path, NULL);
    }
    if (effect_file_path != NULL) {
        effect_path = (*env)->GetStringUTFChars(env, effect_file_path, NULL);
    }
    rc = run_effect(path, type, effect_path, filter);
    if (effect_path != NULL) {
        (*env)->ReleaseStringUTFChars(env, effect_file_path, effect_path);
    }
    if (path != NULL) {
        (*env)->ReleaseStringUTFChars(env, file_path, path);
    }
    return rc;
}

JNIEXPORT jint JNICALL
Java_com_sybevo_voicechangerzh_effects_EffectUtil_soundEffect(JNIEnv *env, jclass clazz,
        jstring file_path, jint mode, jint type, jstring effect_file_path)
{
    (void) clazz;
    return run_with_strings(env, file_path, type, effect_file_path, mode_filter(mode));
}

JNIEXPORT jint JNICALL
Java_com_sybevo_voicechangerzh_effects_EffectUtil_soundEffectCustom(JNIEnv *env, jclass clazz,
        jstring file_path, jint key, jstring effect_file_path, jfloat pitch, jfloat noise,
        jfloat echo, jfloat reverb)
{
    char filter[FILTER_SIZE];

    (void) clazz;
    (void) noise;
    custom_filter(filter, sizeof(filter), pitch, echo, reverb);
    return run_with_strings(env, file_path, key, effect_file_path, filter);
}

/* 0 while a sound is playing or paused, 1 otherwise. */
JNIEXPORT jint JNICALL
Java_com_sybevo_voicechangerzh_effects_EffectUtil_isPlaying(JNIEnv *env, jclass clazz)
{
    int on;

    (void) env;
    (void) clazz;
    pthread_mutex_lock(&play_lock);
    on = play_pid > 0 && !play_stopped;
    pthread_mutex_unlock(&play_lock);
    return on ? 0 : 1;
}

/* Pauses a playing sound (returns 1) or resumes a paused one (returns 0); 1 when none is on. */
JNIEXPORT jint JNICALL
Java_com_sybevo_voicechangerzh_effects_EffectUtil_soundPausePlay(JNIEnv *env, jclass clazz)
{
    int rc = 1;

    (void) env;
    (void) clazz;
    pthread_mutex_lock(&play_lock);
    if (play_pid > 0 && !play_stopped) {
        if (play_paused) {
            kill(play_pid, SIGCONT);
            play_paused = 0;
            rc = 0;
        } else {
            kill(play_pid, SIGSTOP);
            play_paused = 1;
            rc = 1;
        }
    }
    pthread_mutex_unlock(&play_lock);
    return rc;
}

/* Ends the current sound at once, so the soundEffect call playing it returns. */
JNIEXPORT jint JNICALL
Java_com_sybevo_voicechangerzh_effects_EffectUtil_soundStop(JNIEnv *env, jclass clazz)
{
    (void) env;
    (void) clazz;
    pthread_mutex_lock(&play_lock);
    stop_locked();
    pthread_mutex_unlock(&play_lock);
    return 0;
}
