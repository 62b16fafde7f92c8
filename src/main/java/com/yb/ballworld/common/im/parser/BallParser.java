/*
 * Turns parsed push messages into typed beans and posts them on LiveEventBus, keyed by each
 * config's send key. It accepts only ParserConfig entries, and handles a message only when the
 * sport type from the message matches the sportId set on this parser. JSON nodes are deserialized
 * into the config's class; PushBean results also get the match id, sport id, ts, server id and a
 * local timestamp. Esports raw text is posted unchanged.
 */
package com.yb.ballworld.common.im.parser;

import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.utils.JsonUtils;
import com.yb.ballworld.common.im.entity.PushBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 针对赛事数据的解析工具
 *
 */
public class BallParser extends AbsParser {

    /**
     * Compared with the message's sport type in both parserItem overloads. It stays 0 until
     * setSportId is called, and the base class defaults sportType to 1.
     */
    private int sportId;

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    @Override
    public int addKey(String key, Config value) {
        // Configs that are not ParserConfig are refused with 1, the same code the base class uses
        // for a rejected key, so the casts in getKey and removeKey hold for stored entries.
        return value instanceof ParserConfig ? super.addKey(key, value) : 1;
    }

    @Override
    public void parserItem(String key, JSONObject json) {
        final boolean parser = !TextUtils.isEmpty(key) && json != null && getType() == getSportId();
        if (parser) {
            ParserConfig config = getKey(key);
            final Class clas = config.getClazz();
            try {
                Object bean;
                SimpleDateFormat formatter = new SimpleDateFormat(BaseCommonConstant.Java_Long_Time_Format_H_M_S);

                // A config matchId of 0 or less accepts every match. A positive one, say 42, lets
                // through only messages whose matchId is 42.
                if (config != null && clas != null && (config.getMatchId() <= 0 || config.getMatchId() == getMatchId())) {
                    bean = JsonUtils.fromJson(json.toString(), clas);
                    if (bean instanceof PushBean) {
                        ((PushBean) bean).setMatchId(getMatchId());
                        ((PushBean) bean).setSportId(getType());
                        ((PushBean) bean).ts = getTs();
                        ((PushBean) bean).serverId = getServerId();
                        ((PushBean) bean).dataTime = formatter.format(new Date());
                    }
                    Log.d("justin3", "config.getSendKey():"+config.getSendKey()+" clas.getSimpleName():"+clas.getSimpleName());
                    // The event goes to the LiveEventBus channel named by the config's send key.
                    // Non-PushBean beans are posted as deserialized, without the extra fields.
                    sendEvent(config.getSendKey(), bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void parserItem(String key, String text) {
        // Used for esports messages: the full raw text is posted, with no deserialization and no
        // PushBean fields set.
        boolean parser = !TextUtils.isEmpty(key) && !TextUtils.isEmpty(text) && getType() == getSportId();
        if (parser) {
            ParserConfig config = getKey(key);
            sendEvent(config.getSendKey(), text);
            Logan.d("PARSER电竞",  config.getSendKey()+ "-:-" +text);
        }
    }

    @Override
    public ParserConfig removeKey(String key) {
        return (ParserConfig) super.removeKey(key);
    }

    @Override
    public ParserConfig getKey(String key) {
        return (ParserConfig) super.getKey(key);
    }

    protected void sendEvent(String key, Object event) {
        // postOrderly is used for delivery so subscribers of one key receive events in the order
        // they were posted.
        LiveEventBus.get(key).postOrderly(event);
        Logan.d("PARSER",  key+ "-:-" +event);
    }
}
