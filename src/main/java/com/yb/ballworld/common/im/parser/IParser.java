/*
 * addKey stores a Config under a key and returns an int; getKey and removeKey hand back the stored
 * Config; parserItem takes a field either as a JSON object or as text.
 */
package com.yb.ballworld.common.im.parser;

import org.json.JSONObject;

/**
 * Parses push messages: keys (message field names) are registered with a config, and each field
 * found in a message is handed to parserItem.
 */
public interface IParser {
    int addKey(String key, Config value);

    boolean isContains(String key);

    void parser(String serverId, String json);

    String getMatchIdKey();

    int getType();

    String getTypeKey();

    boolean isNeedParse(String value);

    Config removeKey(String key);

    Config getKey(String key);

    int getMatchId();

    void parserItem(String key, JSONObject json);

    void parserItem(String key, String text);
}
