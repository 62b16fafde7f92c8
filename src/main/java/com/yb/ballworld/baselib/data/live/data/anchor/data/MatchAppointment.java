/*
 * Carries one page of bookable matches in a single public list field, read and written directly.
 */
package com.yb.ballworld.baselib.data.live.data.anchor.data;

import java.util.List;
import com.yb.ballworld.baselib.data.live.data.anchor.entity.MatchInfo;

/**
 * A page of bookable matches.
 */
public class MatchAppointment {

    public List<MatchInfo> list;

}
