/*
 * Supplies fixed string ids, grouped by the areas named in the surrounding comments: home,
 * profile, per-sport match pages, esports and live. Every method is static and takes no arguments.
 * All of them return a literal except two, which forward to getJCFootBall and getJCBasketBall. No
 * state is kept, so calls may come in any order and any number of times. The strings have the
 * shape that BaseConfig.isShowById takes as its id. No two literals here are equal, so only the
 * two forwarding methods share a value with another method.
 */
package com.yb.ballworld.config;

public class ConfigId {
    /**
     * Has no literal of its own: it returns whatever getJCFootBall returns, which is 349. Editing
     * that method therefore changes both ids together.
     */
    public static String getMatchFootballFilterMatchJc(){
        return getJCFootBall();
    }

    /**
     * Forwards to getJCBasketBall in the same way, so it yields 350 and follows any change made
     * there.
     */
    public static String getMatchBasketballFilterMatchJc(){
        return getJCBasketBall();
    }

    /**
     * 竞猜
     * @return
     */
    public static String getGUESS() {
        // Begins a run from 363 to 382 that spans the guess, home, profile and live ids further
        // down. Values are not placed in numeric order, so scan the whole class before adding an
        // id.
        return "363";
    }
    /**
     * 比分模式
     * @return
     */
    public static String getBiFenMoShi() {
        // Takes 352, in the middle of the 348 to 353 run that the index, JC and YouLiao methods
        // below fill in.
        return "352";
    }
    //---------------------------首页------------------------------

    /**
     * 是否启用APP热门聊天室切换
     * @return
     */
    public static String hotTopChatRoom() {
        // 364 and 365 follow 363 from getGUESS directly, even though they sit in a different
        // block.
        return "364";
    }

    /**
     * 首页比赛库
     * @return
     */
    public static String getIndexMatchLib() {
        return "365";
    }
    //---------------------------首页------------------------------
    //---------------------------我的------------------------------
    public static String getMineTab() {
        // The one profile-section id outside 366 to 380, so it cannot be found by scanning that
        // range.
        return "229";
    }
    /**
     * 信息修改
     * @return
     */
    public static String getMineEdit() {
        // First of fifteen consecutive profile ids, 366 through 380, each used once in this block.
        return "366";
    }
    /**
     * 充值消费记录
     * @return
     */
    public static String getRechargeConsumption() {
        return "367";
    }
    /**
     * 我的订单
     * @return
     */
    public static String getMyOrder() {
        return "368";
    }
    /**
     * 我的主播
     * @return
     */
    public static String getMyAnchor() {
        return "369";
    }
    /**
     * 我的会员
     * @return
     */
    public static String getMyMember() {
        return "370";
    }

    /**
     * 优惠活动
     * @return
     */
    public static String getActivityCenter() {
        // Returns 375 although it is declared between the 370 and 371 methods, so source order in
        // this block does not follow the numbers.
        return "375";
    }
    /**
     * 我的发布
     * @return
     */
    public static String getMyPublish() {
        return "371";
    }

    /**
     * 申请
     * @return
     */
    public static String getApply() {
        return "372";
    }
    /**
     * 我的收藏
     * @return
     */
    public static String getMyCollect() {
        return "373";
    }
    /**
     * 财富等级
     * @return
     */
    public static String getWealthLevel() {
        return "374";
    }
    /**
     * 浏览记录
     * @return
     */
    public static String getBrowseHistroy() {
        // Resumes at 376 after getWealthLevel's 374, because 375 is already taken by
        // getActivityCenter above.
        return "376";
    }
    /**
     * 喇叭发送记录
     * @return
     */
    public static String getLoudspeakerHostory() {
        return "377";
    }
    /**
     * 常见问题
     * @return
     */
    public static String getCommonProblem() {
        return "378";
    }
    /**
     * 设置
     * @return
     */
    public static String getSetting() {
        return "379";
    }
    /**
     * 设置支付密码
     * @return
     */
    public static String getSettingPayPassword() {
        // Last of the profile run; 381 and 382 continue it in the live methods near the end of the
        // class.
        return "380";
    }
    //---------------------------我的------------------------------
    //---------------------------游料模块------------------------------
    /**
     * 手机直播-游料模块
     * @return
     */
    public static String getYouLiao() {
        // 351 falls between the JC pair 349 and 350 and getBiFenMoShi's 352.
        return "351";
    }
    //---------------------------游料模块------------------------------
    //---------------------------指数模块------------------------------
    /**
     * 指数篮球
     * @return
     */
    public  static String getZhiShuBasketball() {
        // Basketball index takes 348, lower than football's 353, so the pair is not adjacent and
        // each must be read on its own.
        return "348";
    }
    /**
     * 指数足球
     * @return
     */
    public  static String getZhiShuFootball() {
        return "353";
    }
    //---------------------------指数模块------------------------------
    //---------------------------竞猜模块------------------------------
    /**
     * 滚球盘
     * @return
     */
    public  static String getJCFootBall() {
        // Also reached through getMatchFootballFilterMatchJc at the top, so two method names lead
        // to this one literal.
        return "349";
    }
    /**
     * 滚球篮球盘
     * @return
     */
    public  static String getJCBasketBall() {
        // Likewise reached through getMatchBasketballFilterMatchJc; changing 350 here changes
        // both.
        return "350";
    }
    //---------------------------竞猜模块------------------------------
    //---------------------------热门模块------------------------------
    /**
     * 热门预测
     * 足球预测
     */
    public static String getFootballPredict() {
        // 360 and 361 form the football and basketball pair; no method here returns 362.
        return "360";
    }
    /**
     * 热门预测
     * 篮球预测
     */
    public static String getBasketballPredict() {
        return "361";
    }
    //---------------------------热门模块------------------------------
    //---------------------------时间轴模块------------------------------
    /**
     * 社区圈子
     */
    public static String getCommunityCircleJc() {
        // 285 directly follows the baseball match range 279 to 284 below, although it is declared
        // in a separate block.
        return "285";
    }
    //---------------------------时间轴模块------------------------------

    /**
     * 开屏页面欢迎语
     * @return
     */
    public static String getwelcome() {
        // The only negative literal in this class and the only one longer than three digits; it is
        // returned verbatim like the rest.
        return "-11800003";
    }

    public static String getMatchFootballFilterMatchZc() {
        // 250 and the next method's 249 sit between the football filter group 245 to 247 and the
        // basketball filter id 251. No method returns 248.
        return "250";
    }

    public static String getMatchFootballFilterMatchBd() {
        return "249";
    }

    /**
     * 主播
     * @return
     */
    public static String getAnchor() {
        // Belongs to the single-digit top-level group with getMatch 1, getIndex 3, getMaterial 4
        // and getZone 5.
        return "2";
    }



    /**
     * 主播推荐
     * @return
     */
    public static String getAnchorRecommend() {
        // 36 and the sort id 35 below sit between the match-detail ids ending at 34 and the anchor
        // sport ids starting at 37.
        return "36";
    }

    /**
     * 赛事排序
     * @return
     */
    public static String getAnchorSort() {
        return "35";
    }

    /**
     * 足球赛事排序
     * @return
     */
    public static String getAnchorSortFootball() {
        // 43 to 47 are the per-sport sort ids: football, basketball, tennis, baseball, esports,
        // one higher each step.
        return "43";
    }

    /**
     * 篮球赛事排序
     * @return
     */
    public static String getAnchorSortBasketball() {
        return "44";
    }

    /**
     * 网球赛事排序
     * @return
     */
    public static String getAnchorSortTennisball() {
        return "45";
    }

    /**
     * 棒球赛事排序
     * @return
     */
    public static String getAnchorSortBaseball() {
        return "46";
    }

    /**
     * 电竞赛事排序
     * @return
     */
    public static String getAnchorSortEsport() {
        return "47";
    }

    /**
     * 活动专区
     * @return
     */
    public static String getAnchorActivities() {
        // 290 stands apart from the 37 to 47 anchor ids around it.
        return "290";
    }

    /**
     * 足球
     * @return
     */
    public static String getAnchorFootball() {
        // 37 to 42 run football, basketball, esports, tennis, baseball, other. Esports comes third
        // here but last in the sort ids 43 to 47.
        return "37";
    }

    /**
     * 篮球
     * @return
     */
    public static String getAnchorBasketball() {
        return "38";
    }

    /**
     * 电竞
     * @return
     */
    public static String getAnchorEsport() {
        return "39";
    }

    /**
     * 网球
     * @return
     */
    public static String getAnchorTennisBall() {
        return "40";
    }

    /**
     * 棒球
     * @return
     */
    public static String getAnchorBaseball() {
        return "41";
    }

    /**
     * 其他
     * @return
     */
    public static String getAnchorOther() {
        return "42";
    }

    /**
     * 主播详情
     * @return
     */
    public static String getAnchorDetail() {
        // 237 and 238 for the anchor detail pair sit next to getIndexInfofJx's 236.
        return "237";
    }

    /**
     * 比分数据按钮是否显示
     * @return
     */
    public static String getAnchorDetailScoreDataBtn() {
        return "238";
    }

    /**
     * 首页-社区
     * @return
     */
    public static String getIndexCommunity() {
        // Home-community ids are 49, 59, 60 and 61; the gap from 50 to 58 holds the micro-video
        // and info ids.
        return "49";
    }

    /**
     * 社区关注
     * @return
     */
    public static String getIndexCommunityAttention() {
        return "60";
    }

    /**
     * 社区收藏
     * @return
     */
    public static String getIndexCommunityCollect() {
        return "61";
    }

    public static String getIndexCommunityHot() {
        return "59";
    }

    public static String getIndexMicroVideo() {
        return "50";
    }

    public static String getIndexInfo() {
        // The home-info group is spread over 48, 51 to 58, 76 to 79 and 236, so no single range
        // finds all its ids.
        return "48";
    }

    public static String getIndexInfoYc() {
        return "53";
    }

    /**
     * 视频
     * @return
     */
    public static String getIndexInfoVideo() {
        return "52";
    }

    public static String getIndexInfoCollect() {
        return "58";
    }

    public static String getIndexInfoDj() {
        return "55";
    }

    public static String getIndexInfoFj() {
        return "56";
    }

    public static String getIndexInfoHot() {
        return "51";
    }

    /**
     * 篮球
     * @return
     */
    public static String getIndexInfoLq() {
        return "78";
    }

    public static String getIndexInfoZc() {
        return "57";
    }

    public static String getIndexInfofJx() {
        // 236 is far from the other info ids and adjacent to the anchor detail ids 237 and 238.
        return "236";
    }

    public static String getIndexInfofGj() {
        return "77";
    }

    public static String getIndexInfoYl() {
        return "79";
    }


    public static String getIndexInfoYj() {
        return "54";
    }

    public static String getIndexInfoXj() {
        return "76";
    }

    /**
     * 足球模块
     * @return
     */
    public static String getMatchFootBall() {
        // 6 to 10 cover the match sport modules in the order football, basketball, tennis,
        // baseball, esports.
        return "6";
    }

    /**
     * 篮球模块
     * @return
     */
    public static String getMatchBasketball() {
        return "7";
    }

    /**
     * 网球模块
     * @return
     */
    public static String getMatchTennisBall() {
        return "8";
    }

    /**
     * 棒球模块
     * @return
     */
    public static String getMatchBaseBall() {
        return "9";
    }

    /**
     * 电竞模块
     * @return
     */
    public static String getMatchEsport() {
        return "10";
    }

    /**
     * 足球赔率
     * @return
     */
    public static String getFootballOuts() {
        // Football detail ids run 11 to 19 without gaps; the football anchor tab is 71, outside
        // this run.
        return "11";
    }

    public static String getFootballChat() {
        return "12";
    }

    /**
     * 足球战绩
     * @return
     */
    public static String getFootballBattle() {
        return "13";
    }

    /**
     * 足球指数
     * @return
     */
    public static String getFootballIndex() {
        return "14";
    }

    /**
     * 足球分析
     * @return
     */
    public static String getFootballAna() {
        return "15";
    }

    /**
     * 足球情报
     * @return
     */
    public static String getFootballTip() {
        return "16";
    }

    /**
     * 足球阵容
     * @return
     */
    public static String getFootballMaterial() {
        return "17";
    }

    /**
     * 足球赛事视频
     * @return
     */
    public static String getFootballVideo() {
        return "18";
    }
    /**
     * 足球动画
     * @return
     */
    public static String getFootballAnim() {
        return "19";
    }

    /**
     * 篮球赔率
     * @return
     */
    public static String getBasketballOuts() {
        // Basketball detail ids run 20 to 28 without gaps and include its anchor tab at 22.
        // Football, tennis and baseball keep their anchor ids at 71, 73 and 75 instead.
        return "20";
    }

    public static String getBasketballChat() {
        return "21";
    }

    /**
     * 篮球主播
     * @return
     */
    public static String getBasketballAnchor() {
        return "22";
    }

    /**
     * 篮球战绩
     * @return
     */
    public static String getBasketballBallte() {
        return "23";
    }

    /**
     * 篮球指数
     * @return
     */
    public static String getBasketballIndex() {
        return "24";
    }

    /**
     * 篮球情报
     * @return
     */
    public static String getBasketballTip() {
        return "25";
    }

    /**
     * 篮球分析
     * @return
     */
    public static String getBasketballAna() {
        return "26";
    }

    /**
     * 篮球视频
     * @return
     */
    public static String getBasketballVideo() {
        return "27";
    }

    /**
     * 篮球动画
     * @return
     */
    public static String getBasketballAnim() {
        return "28";
    }

    /**
     * 网球赔率
     * @return
     */
    public static String getTennisballOuts() {
        // Tennis uses 29 to 31 for odds, chat and index, then 67, 68, 72 and 73 for its other
        // tabs.
        return "29";
    }

    /**
     * 网球聊天
     * @return
     */
    public static String getTennisballChat() {
        return "30";
    }

    /**
     * 网球指数
     * @return
     */
    public static String getTennisballIndex() {
        return "31";
    }

    /**
     * 网球情报
     * @return
     */
    public static String getTennisballTip() {
        // 72 and 73 interleave with the baseball ids 69, 70, 74 and 75 and the football anchor 71
        // in the 67 to 75 run.
        return "72";
    }

    /**
     * 网球主播
     * @return
     */
    public static String getTennisballAnchor() {
        return "73";
    }

    /**
     * 网球视频
     * @return
     */
    public static String getTennisballVideo() {
        return "67";
    }

    /**
     * 网球动画
     * @return
     */
    public static String getTennisballAnim() {
        return "68";
    }

    /**
     * 棒球主播
     * @return
     */
    public static String getBaseballAnchor() {
        return "75";
    }

    /**
     * 棒球赔率
     * @return
     */
    public static String getBaseballOuts() {
        // Baseball uses 32 to 34 after tennis's 31, then 69, 70, 74 and 75 for its remaining tabs.
        return "32";
    }

    /**
     * 棒球聊天
     * @return
     */
    public static String getBaseballChat() {
        return "33";
    }

    /**
     * 棒球指数
     * @return
     */
    public static String getBaseballIndex() {
        return "34";
    }

    /**
     * 棒球情报
     * @return
     */
    public static String getBaseballTip() {
        return "74";
    }

    /**
     * 棒球视频
     * @return
     */
    public static String getBaseballVideo() {
        return "69";
    }

    /**
     * 棒球动画
     * @return
     */
    public static String getBaseballAnim() {
        return "70";
    }

    /**
     * 足球主播
     * @return
     */
    public static String getFootballAnchor() {
        // 71 sits in the 67 to 75 run with the tennis and baseball extras, not in the football run
        // 11 to 19.
        return "71";
    }

    /**
     * 赛事
     * @return
     */
    public static String getMatch() {
        // 1 is the lowest id in the class and forms the top-level group with 2 to 5.
        return "1";
    }

    /**
     * 图库
     * @return
     */
    public static String getMaterial() {
        return "4";
    }

    /**
     * 动态
     * @return
     */
    public static String getZone() {
        return "5";
    }

    public static String getIndex() {
        return "3";
    }

    /**
     * 图文
     * @return
     */
    public static String getZoneInfo() {
        // Zone tabs take 62 to 66: info 62, community 63, micro 64, material 65, anchor 66.
        // Declaration order differs from numeric order.
        return "62";
    }

    /**
     * 微视频
     * @return
     */
    public static String getZoneMicro() {
        return "64";
    }

    /**
     * 主播
     * @return
     */
    public static String getZoneAnchor() {
        return "66";
    }

    /**
     * 图库
     * @return
     */
    public static String getZoneMaterial() {
        return "65";
    }

    /**
     * 社区
     * @return
     */
    public static String getZoneCommunity() {
        return "63";
    }

    /**
     * 手机直播-赛事模块-足球赛事
     * @return
     */
    public static String getMatchFootabllAll() {
        // Football match-list ids run 256 to 263 with no gap, the last two being the settings
        // sub-entries.
        return "256";
    }

    /**
     * 进行中
     * @return
     */
    public static String getMatchFootabllGoing() {
        return "257";
    }

    /**
     * 赛程
     * @return
     */
    public static String getMatchFootabllSchedule() {
        return "258";
    }

    /**
     * 完场
     * @return
     */
    public static String getMatchFootabllFinish() {
        return "259";
    }

    /**
     *  收藏
     * @return
     */
    public static String getMatchFootabllCollect() {
        return "260";
    }

    /**
     * 设置
     * @return
     */
    public static String getMatchFootabllSet() {
        return "261";
    }

    /**
     * 设置-指数
     * @return
     */
    public static String getMatchFootabllsetIndex() {
        return "262";
    }

    /**
     * 设置-赔率
     * @return
     */
    public static String getMatchFootabllsetOdd() {
        return "263";
    }

    /**
     * 篮球赛事
     * @return
     */
    public static String getMatchBasketballAll() {
        // Basketball's list ids are 265 to 270; no method returns 264 before them or 271 and 272
        // after them.
        return "265";
    }

    /**
     * 进行中
     * @return
     */
    public static String getMatchBasketballGoing() {
        return "266";
    }

    /**
     * 赛程
     * @return
     */
    public static String getMatchBasketballSchedule() {
        return "267";
    }

    /**
     * 完场
     * @return
     */
    public static String getMatchBasketballFinish() {
        return "268";
    }

    /**
     * 收藏
     * @return
     */
    public static String getMatchBasketballCollect() {
        return "269";
    }

    /**
     * 设置
     * @return
     */
    public static String getMatchBasketballSet() {
        return "270";
    }

    /**
     * 网球赛事
     * @return
     */
    public static String getMatchTennisballAll() {
        // Tennis takes 273 to 278, six ids like basketball, starting right after the unused 271
        // and 272.
        return "273";
    }

    /**
     * 进行中
     * @return
     */
    public static String getMatchTennisballGoing() {
        return "274";
    }

    /**
     * 赛程
     * @return
     */
    public static String getMatchTennisballSchedule() {
        return "275";
    }

    /**
     * 完场
     * @return
     */
    public static String getMatchTennisballFinish() {
        return "276";
    }

    /**
     * 收藏
     * @return
     */
    public static String getMatchTennisballCollect() {
        return "277";
    }

    /**
     * 设置
     * @return
     */
    public static String getMatchTennisballSet() {
        return "278";
    }

    /**
     * 棒球赛事
     * @return
     */
    public static String getMatchBaseballAll() {
        // Baseball follows tennis directly at 279 to 284 with no gap.
        return "279";
    }

    /**
     * 进行中
     * @return
     */
    public static String getMatchBaseballGoing() {
        return "280";
    }

    /**
     * 赛程
     * @return
     */
    public static String getMatchBaseballSchedule() {
        return "281";
    }

    /**
     * 完场
     * @return
     */
    public static String getMatchBaseballFinish() {
        return "282";
    }

    /**
     * 收藏
     * @return
     */
    public static String getMatchBaseballCollect() {
        return "283";
    }

    /**
     * 设置
     * @return
     */
    public static String getMatchBaseballSet() {
        return "284";
    }

    /**
     * LoL赛事
     * @return
     */
    public static String getMatchLOL() {
        // LoL's top-level id 296 is one above DOTA2's 295 even though it is declared first.
        return "296";
    }

    /**
     * DOTA2赛事
     * @return
     */
    public static String getMatchDOTA2() {
        return "295";
    }

    /**
     * LoL主播
     * @return
     */
    public static String getMatchLOLAima() {
        // LoL tab ids fill 308 to 317 without gaps but are declared out of numeric order.
        return "317";
    }

    /**
     * LoL聊天
     * @return
     */
    public static String getMatchLOLChat() {
        return "309";
    }

    /**
     * LoL数据分析
     * @return
     */
    public static String getMatchLOLData() {
        return "314";
    }

    /**
     * LoL联赛赛程
     * @return
     */
    public static String getMatchLOLLeague() {
        return "315";
    }

    /**
     * LoL实时
     * @return
     */
    public static String getMatchLOLLive() {
        return "310";
    }

    /**
     * LoL赔率
     * @return
     */
    public static String getMatchLOLOdds() {
        // Shares its Javadoc wording with getMatchLOLOuts, but this returns 313 and that returns
        // 308. Choose between them by method name, not by the comment.
        return "313";
    }

    /**
     * LoL赔率
     * @return
     */
    public static String getMatchLOLOuts() {
        return "308";
    }

    /**
     * LoL选手
     * @return
     */
    public static String getMatchLOLPlayer() {
        return "312";
    }

    /**
     * LoL视频
     * @return
     */
    public static String getMatchLOLVideo() {
        return "316";
    }

    /**
     * LoL阵容
     * @return
     */
    public static String getMatchLOLZhengRong() {
        return "311";
    }

    /**
     * DOTA2赔率
     * @return
     */
    public static String getMatchDOTAOuts() {
        // DOTA2 tab ids use 297 to 303 and 305 to 307; no method returns 304.
        return "297";
    }

    /**
     * DOTA2聊天
     * @return
     */
    public static String getMatchDOTAChat() {
        return "298";
    }

    /**
     * DOTA2实时
     * @return
     */
    public static String getMatchDOTALive() {
        return "299";
    }

    /**
     * DOTA2阵容
     * @return
     */
    public static String getMatchDOTAZhengRong() {
        return "300";
    }

    /**
     * DOTA2选手
     * @return
     */
    public static String getMatchDOTAPlayer() {
        return "301";
    }

    /**
     * DOTA2赔率
     * @return
     */
    public static String getMatchDOTAOdds() {
        // Same Javadoc wording as getMatchDOTAOuts, yet this returns 302 and that returns 297, so
        // they are separate ids.
        return "302";
    }

    /**
     * DOTA2数据
     * @return
     */
    public static String getMatchDOTAData() {
        return "303";
    }

    /**
     * DOTA2联赛
     * @return
     */
    public static String getMatchDOTALeague() {
        return "305";
    }

    /**
     * DOTA2视频
     * @return
     */
    public static String getMatchDOTAVideo() {
        return "306";
    }

    /**
     * DOTA2-主播
     * @return
     */
    public static String getMatchDOTAAima() {
        return "307";
    }

    /**
     * 滚球
     * @return
     */
    public static String getMatchFootballFilter() {
        // 245 to 247 cover the football filter and its match and odds entries. The JC variant at
        // the top of the class resolves to 349 instead.
        return "245";
    }

    /**
     * 滚球-赛事
     * @return
     */
    public static String getMatchFootballFilterMatch() {
        return "246";
    }

    /**
     * 滚球-赔率
     * @return
     */
    public static String getMatchFootballFilterOdd() {
        return "247";
    }

    /**
     * 篮球滚球
     * @return
     */
    public static String getMatchBasketballFilter() {
        // The basketball filter pair 251 and 252 has no odds entry, unlike the football group.
        return "251";
    }

    /**
     * 篮球滚球-赛事
     * @return
     */
    public static String getMatchBasketballFilterMatch() {
        return "252";
    }

    /**
     * 其它
     * @return
     */
    public static String getMatchOther() {
        // 254 is isolated; no method returns 253 or 255.
        return "254";
    }

    /**
     * 赛事列表-足球-赔率
     * @return
     */
    public static String getMatchListOdd() {
        // 287 lies between the community circle id 285 and the activities id 290.
        return "287";
    }

    /**
     * KOG赛事
     * @return
     */
    public static String getMatchKOG() {
        // KOG's top-level id 318 is followed by its tabs 319 to 326 with no gap.
        return "318";
    }

    /**
     * KOG赔率
     * @return
     */
    public static String getMatchKOGOuts() {
        return "319";
    }

    /**
     * KOG直播聊天
     * @return
     */
    public static String getMatchKOGChat() {
        return "320";
    }

    /**
     * KOG实时比分
     * @return
     */
    public static String getMatchKOGLive() {
        return "321";
    }

    public static String getMatchKOGOdds() {
        // Has no Javadoc; keep it distinct from getMatchKOGOuts, which returns 319.
        return "322";
    }

    /**
     * KOG数据分析
     * @return
     */
    public static String getMatchKOGData() {
        return "323";
    }

    /**
     * KOG联赛赛程
     * @return
     */
    public static String getMatchKOGLeague() {
        return "324";
    }

    /**
     * KOG视频
     * @return
     */
    public static String getMatchKOGVideo() {
        return "325";
    }

    /**
     * KOG主播
     * @return
     */
    public static String getMatchKOGAima() {
        return "326";
    }

    /**
     * 直播主播
     * @return
     */
    public static String getLiveAnchor() {
        // 381 and 382 continue directly after the profile run that ends at 380.
        return "381";
    }

    /**
     * 直播排行榜
     * @return
     */
    public static String getLiveRanking() {
        return "382";
    }

    /**
     * CS赛事
     * @return
     */
    public static String getMatchCSGO() {
        // CS uses 327 as its top-level id, then 328 to 330 and 332 to 339 for its tabs; no method
        // returns 331.
        return "327";
    }

    /**
     * CS赔率
     * @return
     */
    public static String getMatchCSGOOuts() {
        return "328";
    }

    /**
     * CS聊天室
     * @return
     */
    public static String getMatchCSGOChat() {
        return "329";
    }

    /**
     * CS实时
     * @return
     */
    public static String getMatchCSGOLive() {
        return "330";
    }

    /**
     * CS日志
     * @return
     */
    public static String getMatchCSGOLog() {
        return "332";
    }

    /**
     * CS地图
     * @return
     */
    public static String getMatchCSGOMaps() {
        return "333";
    }

    /**
     * CS选手
     * @return
     */
    public static String getMatchCSGOPlayer() {
        return "334";
    }

    /**
     * 赔率
     * @return
     */
    public static String getMatchCSGOOdds() {
        // The Javadoc drops the CS prefix used by its neighbours, but 335 sits inside the CS run.
        return "335";
    }

    /**
     * CS数据
     * @return
     */
    public static String getMatchCSGOData() {
        return "336";
    }

    /**
     * CS联赛
     * @return
     */
    public static String getMatchCSGOLeague() {
        return "337";
    }

    /**
     * CS视频
     * @return
     */
    public static String getMatchCSGOVideo() {
        return "338";
    }

    /**
     * CS主播
     * @return
     */
    public static String getMatchCSGOAima() {
        return "339";
    }

    public static String getLiveRoomChatSwitchId(){
        // 294 here and 293 in the next method sit just below the esports top-level ids 295 and
        // 296.
        return "294";
    }

    /**
     * 图文-素材切换
     * @return
     */
    public static String getLiveMaterialSwitch(){
        return "293";
    }

    /**
     * 直播私聊
     * @return
     */
    public static String getLivePrivateChat(){
        // 357 stands apart; the nearest ids are getZhiShuFootball's 353 and getFootballPredict's
        // 360.
        return "357";
    }

}
