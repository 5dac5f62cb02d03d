package com.arthenica.mobileffmpeg;

// Stand-in for mobile-ffmpeg's FFmpeg (com.arthenica.mobileffmpeg), which is not served here.
// execute runs the host's ffmpeg program (found on PATH) with the command's arguments.

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class FFmpeg {

    private static final String PROGRAM = "ffmpeg";

    private FFmpeg() {
    }

    /**
     * Runs "ffmpeg -y -nostdin" followed by the command's arguments, with no standard input, and
     * waits for it. Returns ffmpeg's exit code (0 on success), RETURN_CODE_CANCEL when the calling
     * thread is interrupted, and 1 when ffmpeg cannot be started or the command cannot be parsed.
     */
    public static int execute(String command) {
        List<String> args = new ArrayList<>();
        args.add(PROGRAM);
        args.add("-y");
        args.add("-nostdin");
        try {
            args.addAll(parseArguments(command));
        } catch (IllegalArgumentException e) {
            Config.setLastCommandOutput(e.getMessage());
            return 1;
        }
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

    /**
     * Splits a command into arguments as a POSIX shell does for quoting: unquoted whitespace
     * separates arguments, single quotes keep everything up to the next single quote, double
     * quotes keep everything but let a backslash escape $ ` " \ and newline, and an unquoted
     * backslash keeps the next character. No expansion of any kind is done.
     */
    static List<String> parseArguments(String command) {
        List<String> args = new ArrayList<>();
        if (command == null) {
            return args;
        }
        StringBuilder current = new StringBuilder();
        boolean inArgument = false;
        int i = 0;
        int length = command.length();
        while (i < length) {
            char c = command.charAt(i);
            if (c == '\'') {
                int end = command.indexOf('\'', i + 1);
                if (end < 0) {
                    throw new IllegalArgumentException("Unterminated single quote: " + command);
                }
                current.append(command, i + 1, end);
                inArgument = true;
                i = end + 1;
            } else if (c == '"') {
                i++;
                boolean closed = false;
                while (i < length) {
                    char d = command.charAt(i);
                    if (d == '"') {
                        closed = true;
                        i++;
                        break;
                    }
                    if (d == '\\' && i + 1 < length && "$`\"\\\n".indexOf(command.charAt(i + 1)) >= 0) {
                        if (command.charAt(i + 1) != '\n') {
                            current.append(command.charAt(i + 1));
                        }
                        i += 2;
                        continue;
                    }
                    current.append(d);
                    i++;
                }
                if (!closed) {
                    throw new IllegalArgumentException("Unterminated double quote: " + command);
                }
                inArgument = true;
            } else if (c == '\\') {
                if (i + 1 < length) {
                    if (command.charAt(i + 1) != '\n') {
                        current.append(command.charAt(i + 1));
                        inArgument = true;
                    }
                    i += 2;
                } else {
                    i++;
                }
            } else if (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
                if (inArgument) {
                    args.add(current.toString());
                    current.setLength(0);
                    inArgument = false;
                }
                i++;
            } else {
                current.append(c);
                inArgument = true;
                i++;
            }
        }
        if (inArgument) {
            args.add(current.toString());
        }
        return args;
    }
}
