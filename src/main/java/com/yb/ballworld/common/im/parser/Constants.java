/*
 * Maps the names in QttName to the keys that getKey returns for each sport. QttName holds the
 * string values. The per-sport interfaces give the subset each sport uses under the same QTTNAME_
 * aliases, so a caller can use one constant name for every sport. getKey takes a sport code, a
 * name and a single-match flag and returns the key; the wrappers at the bottom fix the sport code
 * and flag. An unknown sport code or name gives null, so callers must check the result before
 * using it.
 */
package com.yb.ballworld.common.im.parser;

public class Constants {
    /**
     * Some values differ from their field names: index is "bookId", singleNodeScore is
     * "statusCode" and eSportEvents is "events". Matching is on the value, so a message carrying
     * "bookId" resolves through index.
     */
    public interface QttName {
        String event = "event";
        String score = "score";
        String status = "status";
        String soccerScoreStatic = "soccerScoreStatic";
        String statisticsSoccer = "statisticsSoccer";
        String thermalMapSoccer = "thermalMapSoccer";
        String index = "bookId";
        String matchScoreBasketball = "matchScoreBasketball";
        String basketballStatic = "basketballStatic";
        String baseballScore = "baseballScore";
        String matchScoreBaseball = "matchScoreBaseball";
        String matchScoreTennis = "matchScoreTennis";
        String tennisStat = "tennisStat";
        String tennisScore = "tennisScore";
        String eventPhrase = "eventPhrase";
        String phrase = "phrase";
        String singleNodeScore = "statusCode";
        String compareOdds = "compareOdds";
        String eSportEvents = "events";
    }

    /**
     * The base sports use codes 1 to 6, and 4 has no constant here. The esport titles use 101 to
     * 104. getKey handles only those four title codes, not ESPORT (6), so passing 6 always gives
     * null.
     */
    public interface SportType {
        int FOOTBALL = 1;
        int BASKETBALL = 2;
        int BASEBALL = 3;
        int TENNISBALL = 5;
        int ESPORT = 6;

        int ESPORT_CSGO = 101;
        int ESPORT_LOL = 102;
        int ESPORT_KOG = 103;
        int ESPORT_DOTA2 = 104;
    }

    /**
     * Football uses the shared score and status names, as basketball does, so the key differs only
     * through the sport code passed to getKey: "score" gives "score_football" here and
     * "score_basketball" there.
     */
    public interface Football {
        String QTTNAME_INDEX = QttName.index;
        String QTTNAME_SCORE = QttName.score;
        String QTTNAME_STATUS = QttName.status;
        String QTTNAME_SCORE_DETAIL = QttName.soccerScoreStatic;
        String QTTNAME_STATICS = QttName.statisticsSoccer;
        String QTTNAME_THERMAL_MAP = QttName.thermalMapSoccer;
        String QTTNAME_PHRASE = QttName.eventPhrase;
        String QTTNAME_COMPARE_ODDS = QttName.compareOdds;
    }

    /**
     * Tennis and baseball use their own score names (tennisScore, baseballScore) instead of the
     * shared score. getKey checks only for those names under these sports, so passing "score" with
     * TENNISBALL gives null.
     */
    public interface Tennisball {
        String QTTNAME_INDEX = QttName.index;
        String QTTNAME_SCORE = QttName.tennisScore;
        String QTTNAME_STATUS = QttName.status;
        String QTTNAME_SCORE_DETAIL = QttName.matchScoreTennis;
        String QTTNAME_STATICS = QttName.tennisStat;
        String QTTNAME_SINGLE_NODE_SCORE = QttName.singleNodeScore;
        String QTTNAME_COMPARE_ODDS = QttName.compareOdds;
    }

    /**
     * Baseball has no statistics or phrase name, and getKey has no branch for one either.
     */
    public interface Baseball {
        String QTTNAME_INDEX = QttName.index;
        String QTTNAME_SCORE = QttName.baseballScore;
        String QTTNAME_STATUS = QttName.status;
        String QTTNAME_SCORE_DETAIL = QttName.matchScoreBaseball;
        String QTTNAME_SINGLE_NODE_SCORE = QttName.singleNodeScore;
        String QTTNAME_COMPARE_ODDS = QttName.compareOdds;
    }

    public interface Basketball {
        String QTTNAME_INDEX = QttName.index;
        String QTTNAME_SCORE = QttName.score;
        String QTTNAME_STATUS = QttName.status;
        String QTTNAME_SCORE_DETAIL = QttName.matchScoreBasketball;
        String QTTNAME_STATICS = QttName.basketballStatic;
        String QTTNAME_PHRASE = QttName.phrase;
        String QTTNAME_SINGLE_NODE_SCORE = QttName.singleNodeScore;
        String QTTNAME_COMPARE_ODDS = QttName.compareOdds;
    }

    /**
     * Esports has only the events name, and getKey maps it to one key shared by all four titles.
     */
    public interface ESport {
        String QTTNAME_ESPORTEVENTS = QttName.eSportEvents;
    }

    /**
     * qttName must be non-null, because equals is called on it before any comparison. isSingle
     * matters only for the score, status and detail-score names; every other accepted name gives
     * the same key either way. For example, FOOTBALL with "score" gives "score_football_single"
     * when isSingle is true and "score_football" when false, while "statisticsSoccer" gives
     * "statisticsSoccer" both times.
     */
    public static String getKey(int type, String qttName, boolean isSingle) {
        String realKey = null;
        switch (type) {
            case SportType.FOOTBALL:
                if (qttName.equals(QttName.score)) {
                    realKey = isSingle ? "score_football_single" : "score_football";
                } else if (qttName.equals(QttName.status)) {
                    realKey = isSingle ? "status_football_single" : "status_football";
                } else if (qttName.equals(QttName.soccerScoreStatic)) {
                    realKey = isSingle ? "soccerScoreStatic_single" : QttName.soccerScoreStatic;
                } else if (qttName.equals(QttName.statisticsSoccer)) {
                    realKey = QttName.statisticsSoccer;
                } else if (qttName.equals(QttName.thermalMapSoccer)) {
                    realKey = QttName.thermalMapSoccer;
                } else if (qttName.equals(QttName.index)
                        || qttName.equals(QttName.eventPhrase)
                        || qttName.equals(QttName.compareOdds)) {
                    // Index, event phrase and odds names pass through unchanged, so their keys are
                    // the same for list and single views. Football has no singleNodeScore branch,
                    // so "statusCode" gives null here.
                    realKey = qttName;
                }
                break;
            // Basketball differs from football in one respect: it also accepts singleNodeScore
            // ("statusCode") and passes it through unchanged.
            case SportType.BASKETBALL:
                if (qttName.equals(QttName.score)) {
                    realKey = isSingle ? "score_basketball_single" : "score_basketball";
                } else if (qttName.equals(QttName.status)) {
                    realKey = isSingle ? "status_basketball_single" : "status_basketball";
                } else if (qttName.equals(QttName.matchScoreBasketball)) {
                    realKey = isSingle ? "matchScoreBasketball_single" : QttName.matchScoreBasketball;
                } else if (qttName.equals(QttName.basketballStatic)) {
                    realKey = QttName.basketballStatic;
                } else if (qttName.equals(QttName.index)
                        || qttName.equals(QttName.phrase)
                        || qttName.equals(QttName.compareOdds) || qttName.equals(QttName.singleNodeScore)) {
                    realKey = qttName;
                }
                break;
            case SportType.TENNISBALL:
                if (qttName.equals(QttName.tennisScore)) {
                    // The non-single tennis score key is the name "tennisScore" itself, not a
                    // sport-suffixed key like "score_football". The single key still gets the
                    // "score_tennisball_single" form.
                    realKey = isSingle ? "score_tennisball_single" : QttName.tennisScore;
                } else if (qttName.equals(QttName.status)) {
                    realKey = isSingle ? "status_tennisball_single" : "status_tennisball";
                } else if (qttName.equals(QttName.matchScoreTennis)) {
                    realKey = isSingle ? "matchScoreTennis_single" : QttName.matchScoreTennis;
                } else if (qttName.equals(QttName.tennisStat)) {
                    realKey = QttName.tennisStat;
                } else if (qttName.equals(QttName.index)
                        || qttName.equals(QttName.compareOdds) || qttName.equals(QttName.singleNodeScore)) {
                    realKey = qttName;
                }
                break;
            case SportType.BASEBALL:
                // Baseball follows the tennis pattern: the non-single score and detail keys equal
                // their names, and only status gets the "status_baseball" form.
                if (qttName.equals(QttName.baseballScore)) {
                    realKey = isSingle ? "score_baseball_single" : QttName.baseballScore;
                } else if (qttName.equals(QttName.status)) {
                    realKey = isSingle ? "status_baseball_single" : "status_baseball";
                } else if (qttName.equals(QttName.matchScoreBaseball)) {
                    realKey = isSingle ? "matchScoreBaseball_single" : QttName.matchScoreBaseball;
                } else if (qttName.equals(QttName.index)
                        || qttName.equals(QttName.compareOdds) || qttName.equals(QttName.singleNodeScore)) {
                    realKey = qttName;
                }
                break;
            // The four titles fall through to one branch, so they all share the key "esportScore"
            // and cannot be told apart by key alone. Any name other than "events" gives null.
            case SportType.ESPORT_CSGO:
            case SportType.ESPORT_LOL:
            case SportType.ESPORT_KOG:
            case SportType.ESPORT_DOTA2:
                if (qttName.equals(QttName.eSportEvents)) {
                    realKey = "esportScore";
                }
                break;
        }
        // realKey stays null when no case or branch matched.
        return realKey;
    }

    /**
     * The wrappers fix the sport code and the flag. The esport wrappers have no single variant
     * because getKey ignores isSingle for those codes.
     */
    public static String getFootKey(String qttName) {
        return getKey(SportType.FOOTBALL, qttName, false);
    }

    public static String getFootSingleKey(String qttName) {
        return getKey(SportType.FOOTBALL, qttName, true);
    }

    public static String getBasketKey(String qttName) {
        return getKey(SportType.BASKETBALL, qttName, false);
    }

    public static String getBasketSingleKey(String qttName) {
        return getKey(SportType.BASKETBALL, qttName, true);
    }

    public static String getTennisKey(String qttName) {
        return getKey(SportType.TENNISBALL, qttName, false);
    }

    public static String getTennisSingleKey(String qttName) {
        return getKey(SportType.TENNISBALL, qttName, true);
    }

    public static String getBaseKey(String qttName) {
        return getKey(SportType.BASEBALL, qttName, false);
    }

    public static String getBaseSingleKey(String qttName) {
        return getKey(SportType.BASEBALL, qttName, true);
    }

    /**
     * CS:GO, LoL, KOG and DOTA2 wrappers all return the same key for "events".
     */
    public static String getESportCSGOKey(String qttName) {
        return getKey(SportType.ESPORT_CSGO, qttName, false);
    }

    public static String getESportLOLKey(String qttName) {
        return getKey(SportType.ESPORT_LOL, qttName, false);
    }

    public static String getESportKOGKey(String qttName) {
        return getKey(SportType.ESPORT_KOG, qttName, false);
    }

    public static String getESportDOTA2Key(String qttName) {
        return getKey(SportType.ESPORT_DOTA2, qttName, false);
    }
}
