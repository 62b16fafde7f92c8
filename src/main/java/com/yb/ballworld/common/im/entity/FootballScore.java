/*
 * Extends PushBean with the two team names and six TeamScore pairs; only the pairs have getters,
 * and the names are public fields.
 */
package com.yb.ballworld.common.im.entity;

/**
 * Football match statistics push ("soccerScoreStatic"): each part gives the home (team1) and
 * away (team2) count, and is null when the push leaves it out.
 */
public class FootballScore extends PushBean {
    public String hostTeamName;
    public String guestTeamName;
    /**
     * Check each getter for null before reading team1 or team2.
     */
    private TeamScore halfScore;
    private TeamScore cornerKicks;
    private TeamScore yellowCards;
    private TeamScore redCards;
    private TeamScore overtime;
    private TeamScore penalties;

    public TeamScore getHalfScore() {
        return halfScore;
    }

    public TeamScore getCornerKicks() {
        return cornerKicks;
    }

    public TeamScore getYellowCards() {
        return yellowCards;
    }

    public TeamScore getRedCards() {
        return redCards;
    }

    public TeamScore getOvertime() {
        return overtime;
    }

    public TeamScore getPenalties() {
        return penalties;
    }

    public static class TeamScore {
        /**
         * Primitive ints, so a side the push leaves out reads as 0.
         */
        private int team1;
        private int team2;

        public int getTeam1() {
            return team1;
        }

        public int getTeam2() {
            return team2;
        }
    }
}
