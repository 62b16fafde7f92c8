/*
 * Supplies the NetEase chat-room ids used for push channels: a global room, per-sport match lists,
 * esports lists, and several feature rooms. Every method follows the same pattern. It asks
 * DebugUtils whether the build is the dev, test or beta environment, in that order, and returns
 * the id string fixed for the first environment that matches. If none match, it falls through to a
 * final id. Ids are returned as strings, and callers compare them as strings.
 */
package com.yb.ballworld.common.im.nim;

import com.yb.ballworld.baselib.utils.DebugUtils;
import com.yb.ballworld.common.im.GetPushRoomId;

public class NimGetPushRoomId implements GetPushRoomId {

    @Override
    public String getGlobalRoomId() {
        // The checks run as dev, then test, then beta, so if more than one DebugUtils flag were
        // true, the earliest one would decide the id.
        if (DebugUtils.isDevModel()) {
            return "140819695";
        } else if (DebugUtils.isTestModel()) {
            return "140827212";
        } else if (DebugUtils.isBetaModel()) {
            return "140824523";
        }
        // Reached only when none of the three DebugUtils checks is true.
        return "140471461";
    }

    @Override
    public String getFootballListRoomId() {
        if (DebugUtils.isDevModel()) {
            return "140818784";
        } else if (DebugUtils.isTestModel()) {
            return "140818793";
        } else if (DebugUtils.isBetaModel()) {
            return "140829231";
        }
        return "140474680";
    }

    @Override
    public String getBasketballListRoomId() {
        if (DebugUtils.isDevModel()) {
            return "140829241";
        } else if (DebugUtils.isTestModel()) {
            return "140813991";
        } else if (DebugUtils.isBetaModel()) {
            return "140819745";
        }
        return "140485261";
    }

    @Override
    public String getTennisListRoomId() {
        if (DebugUtils.isDevModel()) {
            return "140829250";
        } else if (DebugUtils.isTestModel()) {
            return "140831171";
        } else if (DebugUtils.isBetaModel()) {
            return "140830163";
        }
        return "140484247";
    }

    @Override
    public String getBaseballListRoomId() {
        if (DebugUtils.isDevModel()) {
            return "140819760";
        } else if (DebugUtils.isTestModel()) {
            return "140822720";
        } else if (DebugUtils.isBetaModel()) {
            return "140828163";
        }
        return "140477529";
    }

    /**
     * The esports methods, from here through getESportKOGListRoomId, use the same environment
     * order as the sport lists above, each with its own set of four ids.
     */
    @Override
    public String getESportDOTA2ListRoomId() {
        if (DebugUtils.isDevModel()) {
            return "461984535";
        } else if (DebugUtils.isTestModel()) {
            return "461985414";
        } else if (DebugUtils.isBetaModel()) {
            return "461983727";
        }
        return "461993072";
    }

    @Override
    public String getESportLOLListRoomId() {
        if (DebugUtils.isDevModel()) {
            return "461984549";
        } else if (DebugUtils.isTestModel()) {
            return "461992045";
        } else if (DebugUtils.isBetaModel()) {
            return "461991149";
        }
        return "461988290";
    }

    @Override
    public String getESportCSGOListRoomId() {
        if (DebugUtils.isDevModel()) {
            return "461989304";
        } else if (DebugUtils.isTestModel()) {
            return "461987393";
        } else if (DebugUtils.isBetaModel()) {
            return "461995887";
        }
        return "461992054";
    }

    @Override
    public String getESportKOGListRoomId() {
        if (DebugUtils.isDevModel()) {
            return "461986388";
        } else if (DebugUtils.isTestModel()) {
            return "461990082";
        } else if (DebugUtils.isBetaModel()) {
            return "461987399";
        }
        return "461994868";
    }

    /**
     * Room used for live-stream global messages. The selection logic is the same as in
     * getGlobalRoomId, with a separate set of ids.
     */
    @Override
    public String getLiveGlobalRoomId() {
        if (DebugUtils.isDevModel()) {
            return "202344733";
        } else if (DebugUtils.isTestModel()) {
            return "202356304";
        } else if (DebugUtils.isBetaModel()) {
            return "202341939";
        }
        return "202350681";
    }

    /**
     * Room id for the IM gray-switch channel, chosen per environment the same way.
     */
    @Override
    public String getImGraySwitchRoomId() {
        if (DebugUtils.isDevModel()) {
            return "340497073";
        } else if (DebugUtils.isTestModel()) {
            return "340499889";
        } else if (DebugUtils.isBetaModel()) {
            return "340497106";
        }
        return "340497995";
    }

    @Override
    public String getDomainUpdateRoomId() {
        //线上：2131248903
        //Beta： 2131379269
        //Test ：2131231816
        //dev ：2131231816
        if (DebugUtils.isDevModel()) {
            // The dev and test branches return the same id here, so those two environments share
            // one domain-update room.
            return "2131231816";
        } else if (DebugUtils.isTestModel()) {
            return "2131231816";
        } else if (DebugUtils.isBetaModel()) {
            return "2131379269";
        }
        return "2131248903";
    }

    @Override
    public String getMemberLevelRoomId() {// 会员等级
        //线上：7132628136
        //Test :7132644729 ，
        //Beta:7132595326
        //dev：7132644729

        if (DebugUtils.isDevModel()) {
            // As with the domain-update room, dev and test share one member-level room, and only
            // beta and the fallthrough differ.
            return "7132644729";
        } else if (DebugUtils.isTestModel()) {
            return "7132644729";
        } else if (DebugUtils.isBetaModel()) {
            return "7132595326";
        }
        return "7132628136";
    }

    /**
     * The same four-way choice applies, with dev and test again sharing one id.
     */
    @Override
    public String getActiveSwitchRoomId() {// 活跃番推送屏蔽
        if (DebugUtils.isDevModel()) {
            return "7476643314";
        } else if (DebugUtils.isTestModel()) {
            return "7476643314";
        } else if (DebugUtils.isBetaModel()) {
            return "7476708558";
        }
        return "7476675937";
    }
}
