/*
 * The static block sets up one shared BallParser for football and registers three push names, each
 * mapped to a bean class and a Constants event key; pushMsgHandle only forwards to it.
 */
package com.yb.ballworld.common.im;

import com.yb.ballworld.common.im.entity.FootballScore;
import com.yb.ballworld.common.im.entity.PushScore;
import com.yb.ballworld.common.im.entity.PushStatus;
import com.yb.ballworld.common.im.parser.BallParser;
import com.yb.ballworld.common.im.parser.Constants;
import com.yb.ballworld.common.im.parser.ParserConfig;

/**
 * Turns the match pushes into LiveEventBus events. Football score, status and statistics are
 * parsed for every match and posted under the list keys of Constants. Called from one worker
 * thread (SingleThreadPool), so the parser's carried-over message fields stay in order.
 */
public class ImPushParser {
    private static final BallParser FOOTBALL_PARSER = new BallParser();

    static {
        // Set before any key is added, once, when the class loads.
        FOOTBALL_PARSER.setSportId(Constants.SportType.FOOTBALL);
        addFootballKey(Constants.Football.QTTNAME_SCORE, PushScore.class);
        addFootballKey(Constants.Football.QTTNAME_STATUS, PushStatus.class);
        addFootballKey(Constants.Football.QTTNAME_SCORE_DETAIL, FootballScore.class);
    }

    private static void addFootballKey(String qttName, Class<?> clazz) {
        // The event key comes from Constants.getFootKey for the same push name, and ParserConfig's
        // third argument is 0 for all three keys.
        FOOTBALL_PARSER.addKey(qttName, new ParserConfig(clazz, Constants.getFootKey(qttName), 0));
    }

    public static void pushMsgHandle(String messageId, String content) {
        // Not synchronized; message order holds only because every call comes from the one worker
        // thread.
        FOOTBALL_PARSER.parser(messageId, content);
    }
}
