/*
 * Queues log writes for score pushes, chat and match lists onto one background thread and hands
 * each result to an AppendFile writer. With one core thread and an unbounded queue, tasks run one
 * at a time in the order they were submitted, and callers never wait for the write. Push objects
 * are turned into JSON by parseJson, which first stamps the step name into the object; the string
 * writers pass step and JSON through unchanged.
 */
package com.yb.ballworld.score.log;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yb.ballworld.common.im.entity.FootballScore;
import com.yb.ballworld.common.im.entity.PushScore;
import com.yb.ballworld.common.im.entity.PushStatus;
import com.yb.ballworld.common.utils.AppendFile;
import com.yb.ballworld.score.data.MatchIndex;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ScoreLogUtils {
    /**
     * Core and maximum size are both 1, so the keep-alive of 0 does not end the worker, and the
     * LinkedBlockingQueue has no capacity limit, so execute does not reject under load.
     */
    private static ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    public static void writeLog(final String step, final Object push) {
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // parseJson runs on the worker, so the step is written into the caller's object at
                // that point; an empty result, from an unknown type or a failure, skips the file
                // write.
                String parseJson = parseJson(step,push);
                if (!TextUtils.isEmpty(parseJson)) {
                    AppendFile.writeToSocrePushFile(parseJson);
                }
            }
        });
    }

    public static void writeLog(final String step, final String json) {
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AppendFile.writeToPushFile(step,json);
            }
        });
    }
    public static void writeChatLog(final String step, final String json) {
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AppendFile.writeToChatFile(step,json);
            }
        });
    }

    public static void writeListLog(final String type, final Object list) {
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Serialisation happens later, on the worker. The log shows list as it stands then,
                // not as it was at the call.
                String json = new Gson().toJson(list);
                AppendFile.writeToMatchListFile(type + ":" + json);
            }
        });
    }


    // 解析json
    private static String parseJson(String json) {
        // Keys are checked in the order score, soccerScoreStatic, bookId, status, and the first
        // one present decides the type; soccerScoreStatic parses only its nested object. Each
        // branch reserialises through Gson, which keeps only fields the target class maps. Invalid
        // JSON or no matching key yields an empty string.
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("score")) {
                PushScore pushScore = new Gson().fromJson(jsonObject.toString(), PushScore.class);
                return new Gson().toJson(pushScore);
            } else if (jsonObject.has("soccerScoreStatic")) {
                FootballScore footballScore = new Gson().fromJson(jsonObject.getJSONObject("soccerScoreStatic").toString(), FootballScore.class);
                return new Gson().toJson(footballScore);
            } else if (jsonObject.has("bookId")) {
                MatchIndex matchIndex = new Gson().fromJson(json, MatchIndex.class);
                return new Gson().toJson(matchIndex);
            } else if (jsonObject.has("status")) {
                PushStatus pushStatus = new Gson().fromJson(json, PushStatus.class);
                return new Gson().toJson(pushStatus);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    // 解析json
    public static String parseJson(String step, Object object) {
        // Unlike the other push types, MatchIndex is serialised without a dataType stamp. Any
        // other type, null included, falls through to the empty string.
        try {
            if (object instanceof PushScore) {
                PushScore pushScore = (PushScore) object;
                pushScore.dataType = step;
                return new Gson().toJson(pushScore);
            } else if (object instanceof FootballScore) {
                FootballScore footballScore = (FootballScore) object;
                footballScore.dataType = step;
                return new Gson().toJson(footballScore);
            } else if (object instanceof MatchIndex) {
                return new Gson().toJson(object);
            } else if (object instanceof PushStatus) {
                PushStatus pushStatus = (PushStatus) object;
                pushStatus.dataType = step;
                return new Gson().toJson(pushStatus);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
