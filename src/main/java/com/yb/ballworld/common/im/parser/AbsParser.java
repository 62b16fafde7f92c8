/*
 * Base for push-message parsers: keeps a map from JSON key to Config and turns one raw message
 * into parserItem calls for each registered key found in it. parser reads sportId, matchId and ts
 * from the top-level object, records the connection id, then dispatches each matching key. Those
 * header values stay in fields that subclasses read back through getType, getMatchId, getTs and
 * getServerId during the same call. A message without sportId leaves the previous message's values
 * in place.
 */
package com.yb.ballworld.common.im.parser;

import android.text.TextUtils;

import com.scorenet.sncomponent.loglib.Logan;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抽象类
 *
 */
public abstract class AbsParser implements IParser {

    private String ts;
    private String serverId;//链接ID
    /**
     * Registered keys and their configs. Duplicate and empty keys are refused by addKey.
     */
    private Map<String, Config> parserConfigMap = new HashMap<>();

    /**
     * Starts at 1 and is overwritten only by messages that carry the sportId key.
     */
    private int sportType = 1;
    private int matchId = 0;


    @Override
    public int addKey(final String key, final Config value) {
        Logan.d("PARSER1", "!parserConfigMap.containsKey(key):"+!parserConfigMap.containsKey(key) + " key:"+key);
        // Returns 0 when the key is stored. It returns 1 for an empty key or one already present,
        // and in that case the existing config is kept unchanged.
        if (!TextUtils.isEmpty(key) && !parserConfigMap.containsKey(key)) {
            parserConfigMap.put(key, value);
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public boolean isContains(final String key) {
        return !TextUtils.isEmpty(key) && parserConfigMap.containsKey(key);
    }

    @Override
    public void parser(String serverId/*链接ID*/, String message) {
        // isNeedParse rejects empty text and also returns false when no keys are registered, so
        // unconfigured parsers do no JSON work.
        if (isNeedParse(message)) {
            try {
                JSONObject messageJson = new JSONObject(message);
                // The header fields, including serverId, are updated only when sportId is present.
                // Otherwise dispatch below uses the sport type and match id left by the last
                // message that had one.
                if (messageJson.has(getTypeKey())) {
                    sportType = messageJson.optInt(getTypeKey(), 1);/*这里是广告，没有sportType，默认1*/
                    matchId = messageJson.optInt(getMatchIdKey(), 0);
                    if (messageJson.has("ts")) {
                        ts = messageJson.optString("ts", "");
                    }
                    this.serverId = serverId;
                }

                Set<String> parserKey = parserConfigMap.keySet();
                if (parserKey.size() > 0) {
                    for (String child : parserKey) {/*这里要赛事类型，没有赛事类型的都执行*/
                        if (messageJson.has(child)) {
                            // For the four esports types, the key's handler gets the whole raw
                            // message string instead of a JSON sub-object. continue moves on to
                            // the next registered key.
                            if (sportType == Constants.SportType.ESPORT_CSGO || sportType == Constants.SportType.ESPORT_LOL || sportType == Constants.SportType.ESPORT_KOG||sportType == Constants.SportType.ESPORT_DOTA2) {
                                parserItem(child, message);/*这里是广告的逻辑*/
                                continue;
                            } else {
                                JSONObject json = messageJson.optJSONObject(child);
                                try {
                                    // Configs whose bean class name contains SingleNodeBean get
                                    // the entire top-level object. Other configs get the value
                                    // under the key; optJSONObject yields null if that value is
                                    // not an object. If getKey returns a non-ParserConfig or null,
                                    // the cast or call throws, and the catch falls back to the
                                    // sub-object.
                                    if (((ParserConfig) getKey(child)).getClazz().getSimpleName().contains("SingleNodeBean")) {
                                        parserItem(child, messageJson);
                                    } else {
                                        parserItem(child, json);
                                    }
                                } catch (Exception e) {
                                    parserItem(child, json);
                                }
                            }

                        }
                    }
                }
                // Runs after the keyed dispatch, on every successfully parsed message, whether or
                // not any registered key was found in it.
                specialParser(messageJson);
            } catch (JSONException e) {
                Logan.d("PARSER", e.toString());
            }
        }
    }

    private void specialParser(JSONObject json) {
        // Example: a football message with "redCards" at top level but no "soccerScoreStatic" key
        // still reaches the soccerScoreStatic handler, provided that key is registered. The
        // handler gets the whole object.
        if (getType() == Constants.SportType.FOOTBALL && isContains("soccerScoreStatic")) {
            if (json.has("redCards") || json.has("cornerKicks") || json.has("yellowCards")) {
                parserItem("soccerScoreStatic", json);
            }
        }
    }

    @Override
    public String getMatchIdKey() {
        return "matchId";
    }

    @Override
    public int getType() {
        return sportType;
    }

    @Override
    public String getTypeKey() {
        return "sportId";
    }

    @Override
    public boolean isNeedParse(String value) {
        return !TextUtils.isEmpty(value) && !parserConfigMap.isEmpty();
    }

    @Override
    public Config removeKey(final String key) {
        return !TextUtils.isEmpty(key) ? parserConfigMap.remove(key) : null;
    }

    @Override
    public Config getKey(final String key) {
        return !TextUtils.isEmpty(key) ? parserConfigMap.get(key) : null;
    }

    @Override
    public int getMatchId() {
        return matchId;
    }

    public String getTs() {
        return ts;
    }

    public String getServerId() {
        return serverId;
    }
}
