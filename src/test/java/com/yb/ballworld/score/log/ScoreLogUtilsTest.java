/*
 * Checks that ScoreLogUtils appends each kind of log to its own file under the app's external
 * "log" folder, in call order. For push objects it also stamps the step name into the object's
 * dataType. The release-log switch is static, so the test turns it on and tearDown always turns it
 * back off. Writes are asynchronous, so reading goes through a helper that first waits on the
 * utility's private executor.
 */
package com.yb.ballworld.score.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.yb.ballworld.common.im.entity.PushScore;
import com.yb.ballworld.common.im.entity.PushStatus;
import com.yb.ballworld.common.utils.AppendFile;
import com.yb.ballworld.score.data.MatchIndex;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreLogUtilsTest {

    @After
    public void tearDown() {
        // openReleaseLog is a static flag, so leaving it on would make later tests write logs too.
        AppendFile.openReleaseLog = false;
    }

    /**
     * Reads one log file as a list of messages with their line prefixes stripped. A missing file
     * gives an empty list.
     */
    private static List<String> lines(String name) throws Exception {
        // Reaches ScoreLogUtils' private static executor by reflection and blocks on an empty task
        // submitted after the writes, so their queued work gets to run before the file is read.
        Field field = ScoreLogUtils.class.getDeclaredField("threadPoolExecutor");
        field.setAccessible(true);
        ((ThreadPoolExecutor) field.get(null)).submit(() -> { }).get();
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("log"), name);
        List<String> out = new ArrayList<>();
        if (file.exists()) {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                // Keeps the text after the first space found at index 11 or later, which drops the
                // stamp ahead of the message. A line with no such space gives indexOf -1, so
                // substring(0) keeps the whole line.
                out.add(line.substring(line.indexOf(' ', 11) + 1));
            }
        }
        return out;
    }

    @Test
    public void logsAreWrittenInOrderWithTheStepStampedIn() throws Exception {
        AppendFile.openReleaseLog = true;
        PushScore score = new PushScore();
        PushStatus status = new PushStatus();
        // Besides writing the line, writeLog stores the step name in the push object's dataType,
        // as the asserts below expect.
        ScoreLogUtils.writeLog("score_step", score);
        ScoreLogUtils.writeLog("status_step", status);
        ScoreLogUtils.writeLog("index_step", new Gson().fromJson("{\"matchId\":9,\"bookId\":3}", MatchIndex.class));
        // An Integer is not one of the logged kinds: scorePush.txt ends with exactly three lines
        // (score, status, index), and no checked file gains a line from it.
        ScoreLogUtils.writeLog("ignored", Integer.valueOf(3));
        ScoreLogUtils.writeLog("raw", "{\"a\":1}");
        ScoreLogUtils.writeChatLog("chat", "hello");
        ScoreLogUtils.writeListLog("list", new int[]{1, 2});

        List<String> scores = lines("scorePush.txt");
        assertEquals(3, scores.size());
        assertEquals("score_step", score.dataType);
        assertEquals("status_step", status.dataType);
        // Order check: the first line is the score push, not the status push written after it.
        assertFalse(scores.get(0).contains("status_step"));
        assertEquals(true, scores.get(1).contains("\"dataType\":\"status_step\""));
        assertEquals(true, scores.get(2).contains("\"bookId\":3"));
        // A String goes to push.txt as "step: text", and a chat message goes to chat.txt the same
        // way. A list goes to matchList.txt as "step:" followed by its JSON, with no space
        // between.
        assertEquals("[raw: {\"a\":1}]", lines("push.txt").toString());
        assertEquals("[chat: hello]", lines("chat.txt").toString());
        assertEquals("[list:[1,2]]", lines("matchList.txt").toString());
    }
}
