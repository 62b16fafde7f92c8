/*
 * Appends timestamped text to named log files, one file per log kind, only while openReleaseLog is
 * true. Each write opens the file in append mode and closes it again, so nothing stays open
 * between calls.
 */
package com.yb.ballworld.common.utils;

import android.content.Context;

import com.yb.ballworld.common.baseapp.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The release log: while {@link #openReleaseLog} is on, each write appends to its own text file
 * under the app's "log" folder (external files dir, else internal files dir).
 */
public class AppendFile {

    /**
     * Public switch read on every write; while false, every write helper returns at once without
     * touching storage.
     */
    public static boolean openReleaseLog = false;

    /**
     * No newline is added here or in writeToMatchFollowedFile, so the content must end its own
     * line.
     */
    public static void writeToMatchDetailFile(String content) {
        append("matchDetail.txt", content);
    }

    public static void writeToMatchFollowedFile(String content) {
        append("matchFollowed.txt", content);
    }

    public static void writeToMatchListFile(String content) {
        append("matchList.txt", content + "\n");
    }

    public static void writeToSocrePushFile(String content) {
        append("scorePush.txt", content + "\n");
    }

    /**
     * Example: step "join" and content "ok" give a line like "<time> join: ok".
     */
    public static void writeToPushFile(String step, String content) {
        append("push.txt", step + ": " + content + "\n");
    }

    public static void writeToChatFile(String step, String content) {
        append("chat.txt", step + ": " + content + "\n");
    }

    public static void writeToLivePushFile(String id, String content) {
        append("livePush.txt", id + ": " + content + "\n");
    }

    static File logDir() {
        Context context = AppContext.getAppContext();
        if (context == null) {
            return null;
        }
        // Falls back to internal storage when external storage is not available.
        File dir = context.getExternalFilesDir("log");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "log");
        }
        return dir;
    }

    /**
     * Synchronized so lines written from several threads do not interleave within a file.
     */
    private static synchronized void append(String fileName, String content) {
        if (!openReleaseLog) {
            return;
        }
        File dir = logDir();
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName), true)) {
            out.write((time + " " + content).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
