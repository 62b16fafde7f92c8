/*
 * Supplies a room id for each push room and sorts an incoming room id into chat or match traffic.
 * Each getter returns one of three fixed ids: the test one if DebugUtils.isTestModel() is true,
 * else the beta one if isBetaModel() is true, else the production one. Test is checked first, so
 * it wins if both report true. The two check methods call the getters on every use, so they
 * compare only against the ids of the current environment. A room added to the interface must also
 * be added to checkRoomIdIsChat, or its messages will be classed as chat.
 */
package com.yb.ballworld.common.im.ry;

import com.yb.ballworld.baselib.utils.DebugUtils;
import com.yb.ballworld.common.im.GetPushRoomId;

public class RyGetPushRoomId implements GetPushRoomId {
    @Override
    public String getGlobalRoomId() {
        if (DebugUtils.isTestModel()) {
            return "cd4d4d7b6fbb4d04b6f5ddaf3e4645b9";//全局
        } else if (DebugUtils.isBetaModel()) {
            return "ec2bd7ae7a67404a88e6fc6f8f683f91";//全局
        } else
            return "bb0e7173d9a1488cb8a8873cd9bba9da";//正式
    }

    /**
     * Same three-way pick as the global room. The football room counts as match in
     * checkRoomIdIsMatch and as non-chat in checkRoomIdIsChat.
     */
    @Override
    public String getFootballListRoomId() {
        if (DebugUtils.isTestModel()) {
            return "82f7a6439bc3441a854b03c1b42113f4";//足球
        } else if (DebugUtils.isBetaModel()) {
            return "7a50f44eaeeb40b8b316f5bd7c64b293";//足球
        } else
            return "a2d935f558ed48fab305d4bb41e12e03";//正式
    }

    @Override
    public String getBasketballListRoomId() {
        if (DebugUtils.isTestModel()) {
            return "991a733f21d046e5a6f0566d13fd7c9f";//篮球
        } else if (DebugUtils.isBetaModel()) {
            return "14d04e55cbe647b6b6c4fb2d823875ea";//篮球
        } else
            return "076a8816f9974112a20f21cab4886e27";//正式
    }

    @Override
    public String getTennisListRoomId() {
        if (DebugUtils.isTestModel()) {
            return "0f6530920a7f4070aef08d603f88e929";//网球
        } else if (DebugUtils.isBetaModel()) {
            return "e563f7ffd4224958ad1fe74b48333018";//网球
        } else
            return "fd7f5513f1da4ccda63adfd1eba03a06";//正式
    }

    @Override
    public String getBaseballListRoomId() {
        if (DebugUtils.isTestModel()) {
            return "f0bb1515d2a94f29b6da8e0b38e84101";//棒球
        } else if (DebugUtils.isBetaModel()) {
            return "54ec4195755a47229c964a8fea0955ff";//棒球
        } else
            return "feb497ac9763466c8b6daee1079d2993";//正式
    }

    /**
     * The four esport list rooms below follow the same pattern, and all four count as match rooms.
     */
    @Override
    public String getESportDOTA2ListRoomId() {
        if (DebugUtils.isTestModel()) {
            return "bc3c74c56c544ba88be8a71e24034de5";//dota2
        } else if (DebugUtils.isBetaModel()) {
            return "95c838c72eb5493eb4d417254a6dac4a";//dota2
        } else
            return "6bacd3c084ce4d3d9a1e2c403158a2d8";//正式
    }

    @Override
    public String getESportLOLListRoomId() {
        if (DebugUtils.isTestModel()) {
            return "a940238f89d941e5b85dbf7c89ae7887";//lol
        } else if (DebugUtils.isBetaModel()) {
            return "1bc76160d4be480fa054163cf2e57b39";//lol
        } else
            return "e4fab3a6385d47a298de80174acc0ef1";//正式
    }

    @Override
    public String getESportCSGOListRoomId() {
        if( DebugUtils.isTestModel()){
            return "4af23d732e1945eba2a30a08e63e2748";//csgo
        }else if( DebugUtils.isBetaModel()){
            return "97ba80a4ace84562bd72dde78a02f1a3";//csgo
        }else
            return "f959a156dac043d4a699df39b779c533";//正式
    }

    @Override
    public String getESportKOGListRoomId() {
        if (DebugUtils.isTestModel()) {
            return "8f194cd92b474743ad2d68dbaab53fd4";//kog
        } else if (DebugUtils.isBetaModel()) {
            return "cd431c34f34f4890b83ae80d37e25ef0";//kog
        } else
            return "153dbc11049643cf8925358170444c8e";//正式
    }

    /**
     * This room and the four after it are rejected by checkRoomIdIsChat and are also absent from
     * checkRoomIdIsMatch, so both checks return false for them.
     */
    @Override
    public String getLiveGlobalRoomId() {
        if (DebugUtils.isTestModel()) {
            return "40a7b9fa5edb48679c971fbf660d5fd5";//直播
        } else if (DebugUtils.isBetaModel()) {
            return "afe774838e6f4bd9a491a2fc7e9904bc";//直播
        } else
            return "be1fca46f4a44bf88caae53fa72b528b";//正式
    }

    @Override
    public String getImGraySwitchRoomId() {
        if (DebugUtils.isTestModel()) {
            return "b6d48002ee3f4204a6f71bb19ee2fbdd";//im灰度开关
        } else if (DebugUtils.isBetaModel()) {
            return "96899b566912436a9502c5306051e81e";//im灰度开关
        } else
            return "e603905c531442f089069c9c6f7716bf";//正式
    }

    @Override
    public String getDomainUpdateRoomId() {
        if (DebugUtils.isTestModel()) {
            return "0af8dc2bd62643ccb8ad6c7645f5cae4";//域名更新
        } else if (DebugUtils.isBetaModel()) {
            return "822d830bb3bd4b70a28ab546cf5ced9d";//域名更新
        } else
            return "637c4ce71b2a401bb1701cbd573003ad";//正式
    }

    @Override
    public String getMemberLevelRoomId() {
        if (DebugUtils.isTestModel()) {
            return "5953957df81e4dfe8bcce6dc0bf725df";//用户等级与钱包相关
        } else if (DebugUtils.isBetaModel()) {
            return "02b556c64dbb4bfba05c16b125f4de74";//用户等级与钱包相关
        } else
            return "0e002752684f4592952f668a7ea2545e";//正式
    }

    /**
     * This is the last getter that checkRoomIdIsChat tests.
     */
    @Override
    public String getActiveSwitchRoomId() {
        if (DebugUtils.isTestModel()) {
            return "6676da22a5cc4da2b688ca0443724be1";//活动开关与抢红包
        } else if (DebugUtils.isBetaModel()) {
            return "b3a4bda5e7b842c183abd5b017c552fa";//活动开关与抢红包
        } else
            return "29484fc232ff49649b090497e9b0115a";//正式
    }

    /**
     * Returns true only when roomId equals none of the fourteen getter ids for the current
     * environment. A null roomId is unequal to each one under String.equals, so it counts as chat.
     * So does an id from another environment, for example the test global id while running in
     * production.
     */
    public boolean checkRoomIdIsChat(String roomId) {
        //活动开关与抢红包
        if (getActiveSwitchRoomId().equals(roomId)) {
            return false;
        }
        //用户等级与钱包相关
        if (getMemberLevelRoomId().equals(roomId)) {
            return false;
        }
        //域名更新
        if (getDomainUpdateRoomId().equals(roomId)) {
            return false;
        }
        //im灰度开关
        if (getImGraySwitchRoomId().equals(roomId)) {
            return false;
        }
        //直播推送
        if (getLiveGlobalRoomId().equals(roomId)) {
            return false;
        }
        //电竞kog
        if (getESportKOGListRoomId().equals(roomId)) {
            return false;
        }
        //电竞csg0
        if (getESportCSGOListRoomId().equals(roomId)) {
            return false;
        }
        //电竞lol
        if (getESportLOLListRoomId().equals(roomId)) {
            return false;
        }
        //电竞DOTA2
        if (getESportDOTA2ListRoomId().equals(roomId)) {
            return false;
        }
        //棒球
        if (getBaseballListRoomId().equals(roomId)) {
            return false;
        }
        //网球
        if (getTennisListRoomId().equals(roomId)) {
            return false;
        }
        //篮球
        if (getBasketballListRoomId().equals(roomId)) {
            return false;
        }
        //足球
        if (getFootballListRoomId().equals(roomId)) {
            return false;
        }
        //全局
        return !getGlobalRoomId().equals(roomId);

    }

    /**
     * Returns true for nine rooms: the four esport titles, the four ball sports and the global
     * room. The live, gray-switch, domain, member-level and activity rooms return false here and
     * in checkRoomIdIsChat, so a room can be neither chat nor match.
     */
    public boolean checkRoomIdIsMatch(String roomId) {
        //电竞kog
        if (getESportKOGListRoomId().equals(roomId)) {
            return true;
        }
        //电竞csg0
        if (getESportCSGOListRoomId().equals(roomId)) {
            return true;
        }
        //电竞lol
        if (getESportLOLListRoomId().equals(roomId)) {
            return true;
        }
        //电竞DOTA2
        if (getESportDOTA2ListRoomId().equals(roomId)) {
            return true;
        }
        //棒球
        if (getBaseballListRoomId().equals(roomId)) {
            return true;
        }
        //网球
        if (getTennisListRoomId().equals(roomId)) {
            return true;
        }
        //篮球
        if (getBasketballListRoomId().equals(roomId)) {
            return true;
        }
        //足球
        if (getFootballListRoomId().equals(roomId)) {
            return true;
        }
        //全局
        if (getGlobalRoomId().equals(roomId)) {
            return true;
        }
        // A null roomId, or an id from another environment, falls through to false.
        return false;
    }
}
