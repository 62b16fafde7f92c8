/*
 * Checks the event-key naming in Constants and how BallParser turns a push JSON into events. A
 * parser subclass records each sendEvent call as the key followed by the event in one list, so
 * every post adds two entries. The tests cover which field configs addKey accepts and the matchId
 * filter. They also cover the carry-over of sport, match, ts and server id to messages that omit
 * them, and the rejection of another sport, a non-object field and bad JSON. The e-sport path
 * passes the whole raw text whatever its match.
 */
package com.yb.ballworld.common.im.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yb.ballworld.common.im.entity.PushScore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BallParserTest {
    private final List<Object> posted = new ArrayList<>();

    /**
     * Overriding sendEvent keeps posts in the list instead of an event bus; the sport id set here
     * is what incoming messages are compared against.
     */
    private BallParser parser(int sportId) {
        BallParser parser = new BallParser() {
            @Override
            protected void sendEvent(String key, Object event) {
                posted.add(key);
                posted.add(event);
            }
        };
        parser.setSportId(sportId);
        return parser;
    }

    @Test
    public void keysFollowSportAndSingleForm() {
        // Football keys get a "_football" suffix plus "_single" in single form, yet
        // statisticsSoccer comes back unchanged even in single form. Unknown football names give
        // null, and plain ESPORT has no key for "events" while ESPORT_LOL maps it to
        // "esportScore".
        assertEquals("score_football", Constants.getKey(1, "score", false));
        assertEquals("score_football_single", Constants.getKey(1, "score", true));
        assertEquals("soccerScoreStatic_single", Constants.getFootSingleKey("soccerScoreStatic"));
        assertEquals("statisticsSoccer", Constants.getKey(1, "statisticsSoccer", true));
        assertEquals("bookId", Constants.getFootKey(Constants.QttName.index));
        assertNull(Constants.getFootKey("statusCode"));
        assertEquals("statusCode", Constants.getBasketKey("statusCode"));
        assertEquals("tennisScore", Constants.getTennisKey("tennisScore"));
        assertEquals("score_tennisball_single", Constants.getTennisSingleKey("tennisScore"));
        assertEquals("esportScore", Constants.getESportLOLKey("events"));
        assertNull(Constants.getESportLOLKey("score"));
        assertNull(Constants.getKey(Constants.SportType.ESPORT, "events", false));
    }

    @Test
    public void sportAndMatchCarryOverAndFilter() {
        BallParser parser = parser(1);
        // addKey returns 0 for the first config of a key and 1 for a repeated key, a config that
        // is not a ParserConfig, or an empty key. The accepted "s" config limits events to match
        // 7.
        assertEquals(0, parser.addKey("score", new ParserConfig(PushScore.class, "s", 7)));
        assertEquals(1, parser.addKey("score", new ParserConfig(PushScore.class, "other", 0)));
        assertEquals(1, parser.addKey("status", new Config() {
        }));
        assertEquals(1, parser.addKey("", new ParserConfig(PushScore.class, "s", 0)));

        // matchId 8 differs from the config's 7, so this message posts nothing.
        parser.parser("srv1", "{\"sportId\":1,\"matchId\":8,\"score\":{\"hostTeamScore\":1}}");
        assertTrue(posted.isEmpty());
        parser.parser("srv2", "{\"sportId\":1,\"matchId\":7,\"ts\":\"a\",\"score\":{\"hostTeamScore\":1}}");
        // No sportId: the previous message's sport, match, ts and server id are used.
        parser.parser("srv3", "{\"score\":{\"hostTeamScore\":3}}");
        // Four entries: the key and event from the srv2 message, then the key and event from the
        // srv3 message.
        assertEquals(4, posted.size());
        PushScore carried = (PushScore) posted.get(3);
        assertEquals("s", posted.get(2));
        assertEquals(3, carried.hostTeamScore);
        assertEquals(7, carried.matchId);
        assertEquals("a", carried.ts);
        assertEquals("srv2", carried.serverId);

        // Another sport (a non-numeric sportId counts as 1), a non-object field, bad JSON: nothing.
        posted.clear();
        parser.parser("srv4", "{\"sportId\":2,\"matchId\":7,\"score\":{}}");
        parser.parser("srv5", "{\"sportId\":\"x\",\"matchId\":7,\"score\":5}");
        parser.parser("srv6", "{score");
        assertTrue(posted.isEmpty());
        // With sportId and matchId absent, the posted entity still gets sportId 1 from the
        // parser's state.
        parser.parser("srv7", "{\"score\":{}}");
        assertEquals(1, ((PushScore) posted.get(1)).sportId);
    }

    @Test
    public void esportsGetTheRawTextForEveryMatch() {
        BallParser parser = parser(Constants.SportType.ESPORT_LOL);
        // The config names match 9 while the message carries match 3, yet the event is posted, so
        // this path does not filter by match. The event is the unparsed JSON string itself.
        parser.addKey("events", new ParserConfig(String.class, Constants.getESportLOLKey("events"), 9));
        String json = "{\"sportId\":102,\"matchId\":3,\"events\":[{\"kill\":1}]}";
        parser.parser("srv", json);
        assertEquals(List.of("esportScore", json), posted);
    }
}
