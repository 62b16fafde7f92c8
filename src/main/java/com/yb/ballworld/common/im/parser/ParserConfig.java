/*
 * Immutable value object: the three values are set once in the constructor and only read
 * afterwards, so one config can be shared between parsers.
 */
package com.yb.ballworld.common.im.parser;

/**
 * Config of one key: the class the field is parsed into, the LiveEventBus key the result is
 * posted under, and the match it is limited to (0 or less: every match).
 */
public class ParserConfig implements Config {
    private final Class<?> clazz;
    private final String sendKey;
    private final int matchId;

    /**
     * Values are stored as given; a null class or key is not checked.
     */
    public ParserConfig(Class<?> clazz, String sendKey, int matchId) {
        this.clazz = clazz;
        this.sendKey = sendKey;
        this.matchId = matchId;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public String getSendKey() {
        return sendKey;
    }

    public int getMatchId() {
        return matchId;
    }
}
