package com.arthenica.mobileffmpeg;

// Stand-in for mobile-ffmpeg's FFmpeg (com.arthenica.mobileffmpeg), which is not served here.
// execute runs the host's ffmpeg program (found on PATH) with the given arguments.

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {

    private static final String PROGRAM = "ffmpeg";

    private FFmpeg() {
    }

    /**
     * Runs "ffmpeg -y -nostdin" followed by the given arguments, with no standard input, and
     * waits for it. Returns ffmpeg's exit code (0 on success), RETURN_CODE_CANCEL when the calling
     * thread is interrupted, and 1 when ffmpeg cannot be started.
     */
    public static int execute(String[] arguments) {
        List<String> args = new ArrayList<>();
        args.add(PROGRAM);
        args.add("-y");
        args.add("-nostdin");
        args.addAll(Arrays.asList(arguments));
        File log;
        try {
            log = File.createTempFile("mobile-ffmpeg", ".log");
        } catch (IOException e) {
            Config.setLastCommandOutput(String.valueOf(e));
            return 1;
        }
        try {
            ProcessBuilder builder = new ProcessBuilder(args);
            builder.redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")));
            builder.redirectErrorStream(true);
            builder.redirectOutput(log);
            Process process;
            try {
                process = builder.start();
            } catch (IOException e) {
                Config.setLastCommandOutput(String.valueOf(e));
                return 1;
            }
            int rc;
            try {
                rc = process.waitFor();
            } catch (InterruptedException e) {
                process.destroyForcibly();
                Thread.currentThread().interrupt();
                rc = Config.RETURN_CODE_CANCEL;
            }
            Config.setLastCommandOutput(readLog(log));
            return rc;
        } finally {
            log.delete();
        }
    }

    private static String readLog(File log) {
        try {
            return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return String.valueOf(e);
        }
    }
}
