package com.evvalin.skip.api;

import com.evvalin.skip.model.http.RetrofitHelper;
import com.evvalin.skip.pojo.po.UserBO;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.net.URLEncoder;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The server's calls. Each answer arrives on the main thread.
 */
public class HttpServerImpl {
    private static final RetrofitHelper HELPER = new RetrofitHelper();

    private static <T> Observable<T> post(String path, Object params, Type dataType) {
        return Observable.fromCallable(() -> HELPER.<T>post(path, params, dataType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    // login

    public static Observable<UserBO> login(String phone, String password) {
        return post("user/login", params("phone", phone, "password", password), UserBO.class);
    }

    /** Sends an SMS code to the phone; type 1 registration, 2 password reset, 3 account deletion, 4 WeChat binding. */
    public static Observable<String> sendCode(String phone, int type) {
        return post("user/sendCode", params("phone", phone, "type", type), String.class);
    }

    public static Observable<String> register(String phone, String password, String smsCode, int isBuy) {
        return post("user/register", params("phone", phone, "password", password, "code", smsCode, "isBuy", isBuy), String.class);
    }

    public static Observable<String> verifyPhone(String phone, String code) {
        return post("user/verifyPhone", params("phone", phone, "code", code), String.class);
    }

    public static Observable<String> forgetPassword(String phone, String password) {
        return post("user/forgetPassword", params("phone", phone, "password", password), String.class);
    }

    /** Fails with code 422 while no phone is bound to the WeChat account. */
    public static Observable<UserBO> wechatLogin(String unionid) {
        return post("user/wechatLogin", params("unionid", unionid), UserBO.class);
    }

    /** Whether the phone already has an account. */
    public static Observable<Boolean> checkMobile(String phone) {
        return post("user/checkMobile", params("phone", phone), Boolean.class);
    }

    /** Binds the phone to the WeChat account; a new phone gets an account with the password. */
    public static Observable<UserBO> wechatBindMobile(String unionid, String phone, String code, int isBuy, String password) {
        return post("user/wechatBindMobile", params("unionid", unionid, "phone", phone, "code", code, "isBuy", isBuy, "password", password), UserBO.class);
    }

    /** Deletes the signed-in account, confirmed by the SMS code sent to its phone. */
    public static Observable<String> logoutLogin(String code) {
        return post("user/logoutLogin", params("code", code), String.class);
    }

    /** Uploads a test's video file to its upload address on the server. */
    public static Observable<String> uploadVideo(long testId, String uploadUrl, File file) {
        return Observable.fromCallable(() -> HELPER.<String>upload("video/upload?testId=" + testId + "&url=" + URLEncoder.encode(uploadUrl, "UTF-8"), file, String.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // login area

    /** The newest rope firmware: version, what it changes and where its DFU zip downloads from. */
    public static Observable<com.evvalin.skip.ui.mine.bean.FirmwareVersionInfo> getFirmware() {
        return post("device/getFirmware", params(), com.evvalin.skip.ui.mine.bean.FirmwareVersionInfo.class);
    }

    /** Keeps a rope the signed-in user connected (id 0: found by its MAC, else that saved device renamed). */
    public static Observable<String> saveDevices(int id, String deviceName, String deviceMac) {
        return saveDevices(id, deviceName, deviceMac, 0);
    }

    /** Keeps a device of a type (0 rope, 1 wristband) the signed-in user connected. */
    public static Observable<String> saveDevices(int id, String deviceName, String deviceMac, int type) {
        return post("device/saveDevices", params("id", id, "deviceName", deviceName, "deviceMac", deviceMac, "type", type), String.class);
    }

    /** Removes one of the signed-in user's saved devices. */
    public static Observable<String> deleteDevice(int id) {
        return post("device/deleteDevice", params("id", id), String.class);
    }

    /** Uploads one record synced from the rope; answers the record's id (kept once per date and rope). */
    public static Observable<Integer> uploadSkipRecord(com.evvalin.skip.model.SkipUploadBean record) {
        return post("skip/uploadSkipRecord", record, Integer.class);
    }

    /** Checks a wristband activation code for the user; answers "true" when it activates. */
    public static Observable<String> checkActivationCode(String code, int userId) {
        return post("device/checkActivationCode", params("code", code, "userId", userId), String.class);
    }
    // bluetooth

    /** Totals of a member's sessions: type 0 rope records, 2 video records; userId 0 is the account itself. */
    public static Observable<com.evvalin.skip.pojo.po.TestDataBO> getTestTotal(int type, int userId) {
        return post("test/getTestTotal", params("type", type, "userId", userId), com.evvalin.skip.pojo.po.TestDataBO.class);
    }

    /** A page of a member's rope records, newest first; month "yyyy-MM" or "" for all; isHand -1 all, 1 rope, 0 manual. */
    public static Observable<java.util.List<com.evvalin.skip.pojo.po.TestBO>> getTestList2(int pageNum, int pageSize, int userId, String month, int isHand) {
        return post("test/getTestList2", params("pageNum", pageNum, "pageSize", pageSize, "userId", userId, "month", month, "isHand", isHand),
                new TypeToken<java.util.List<com.evvalin.skip.pojo.po.TestBO>>() {
                }.getType());
    }

    /** A page of a member's video records, newest first. */
    public static Observable<java.util.List<com.evvalin.skip.pojo.po.VideoRecordListBO>> getVideoTestList(int pageNum, int pageSize, int userId) {
        return post("test/getVideoTestList", params("pageNum", pageNum, "pageSize", pageSize, "userId", userId),
                new TypeToken<java.util.List<com.evvalin.skip.pojo.po.VideoRecordListBO>>() {
                }.getType());
    }

    /** Deletes one of the signed-in account's manual records (isHand 0). */
    public static Observable<String> delCourseHandSkipRecord(int id) {
        return post("test/delCourseHandSkipRecord", params("id", id), String.class);
    }

    /** Adds a manual record (no handle data) for the member: a count and a duration in seconds. */
    public static Observable<String> addHandSkipRecord(int userId, int skipNum, int skipTime) {
        return post("test/addHandSkipRecord", params("userId", userId, "skipNum", skipNum, "skipTime", skipTime), String.class);
    }

    /** The training home's banners. */
    public static Observable<java.util.List<com.evvalin.skip.ui.train.bean.ImageBean>> getImageBannerList() {
        return post("banner/getImageBannerList", params(), new TypeToken<java.util.List<com.evvalin.skip.ui.train.bean.ImageBean>>() {
        }.getType());
    }

    /** Saves the background music or beat played during a session; the one not chosen is "0". */
    public static Observable<String> saveMusicAndBeat(String beatId, String musicId) {
        return post("music/saveMusicAndBeat", params("beatId", beatId, "musicId", musicId), String.class);
    }

    /** The chosen music and beat addresses ("" when none). */
    public static Observable<com.evvalin.skip.pojo.po.MusicBeatBO> getMusicAndBeat() {
        return post("music/getMusicAndBeat", params(), com.evvalin.skip.pojo.po.MusicBeatBO.class);
    }

    public static Observable<java.util.List<com.evvalin.skip.pojo.po.MusicBO>> getMusicList() {
        return post("music/getMusicList", params(), new TypeToken<java.util.List<com.evvalin.skip.pojo.po.MusicBO>>() {
        }.getType());
    }

    public static Observable<java.util.List<com.evvalin.skip.pojo.po.BeatsBO>> getBeatsList() {
        return post("music/getBeatsList", params(), new TypeToken<java.util.List<com.evvalin.skip.pojo.po.BeatsBO>>() {
        }.getType());
    }

    /** Whose data it is: the account itself ("家长", first) and the children bound to it. */
    public static Observable<java.util.List<com.evvalin.skip.api.Familybean>> getFamily() {
        return post("family/getFamily", params(), new TypeToken<java.util.List<com.evvalin.skip.api.Familybean>>() {
        }.getType());
    }
    // training home

    /** A rope record's report: stats, the scores and analysis computed at upload, recommended courses. */
    public static Observable<com.evvalin.skip.pojo.po.TestDetailsBO> getTestData(String id) {
        return post("test/getTestData", params("id", id), com.evvalin.skip.pojo.po.TestDetailsBO.class);
    }

    /** Adds a recommended course (video course id) to the signed-in user's improvement plan. */
    public static Observable<String> addImprovePlan(int courseId) {
        return post("test/addImprovePlan", params("id", courseId), String.class);
    }

    /** A video record's report. */
    public static Observable<com.evvalin.skip.pojo.po.VideoTestDetailsBO> getVideoTestData(int id) {
        return post("test/getVideoTestData", params("id", id), com.evvalin.skip.pojo.po.VideoTestDetailsBO.class);
    }

    /** Records a share: id of what was shared (a record, 0 for the app), kind (3 report, 5 app), channel (0 WeChat, 1 moments). */
    public static Observable<String> addShare(int id, int kind, int channel) {
        return post("share/addShare", params("id", id, "kind", kind, "channel", channel), String.class);
    }
    // result reports

    /** A page of courses; onlyMine 1 keeps the signed-in user's bought courses. */
    public static Observable<java.util.List<com.evvalin.skip.ui.course.bean.SkipCourse>> getUserSkipCourseList2(Map<String, Object> params) {
        return post("course/getUserSkipCourseList2", params, new TypeToken<java.util.List<com.evvalin.skip.ui.course.bean.SkipCourse>>() {
        }.getType());
    }

    /** A page of every course on sale. */
    public static Observable<java.util.List<com.evvalin.skip.ui.course.bean.SkipCourse>> getSkipCourseList(int pageNum) {
        return post("course/getSkipCourseList", params("pageNum", pageNum, "pageSize", 20), new TypeToken<java.util.List<com.evvalin.skip.ui.course.bean.SkipCourse>>() {
        }.getType());
    }

    /** A page of the user's bought courses (older screens). */
    public static Observable<java.util.List<com.evvalin.skip.ui.course.bean.SkipCourse>> getUserSkipCourseList(int pageNum, int userId) {
        return post("course/getUserSkipCourseList", params("pageNum", pageNum, "pageSize", 20, "userId", userId), new TypeToken<java.util.List<com.evvalin.skip.ui.course.bean.SkipCourse>>() {
        }.getType());
    }

    /** The stages of a bought course with the user's progress on each training. */
    public static Observable<java.util.List<com.evvalin.skip.ui.course.bean.ResSkipCourseStage>> getUserSkipCourseStageList2(int skipCourseId) {
        return post("course/getUserSkipCourseStageList2", params("id", skipCourseId), new TypeToken<java.util.List<com.evvalin.skip.ui.course.bean.ResSkipCourseStage>>() {
        }.getType());
    }

    /** Clears the user's records of the course ({id}) so that its plan starts again. */
    public static Observable<String> clearUserRecord(Map<String, Object> params) {
        return post("course/clearUserRecord", params, String.class);
    }

    /** Marks the first training of a course ({isFirst, skipCourseId, userInfoId}): the plan starts. */
    public static Observable<String> saveFirstSkipCourseUserInfo(Map<String, Object> params) {
        return post("course/saveFirstSkipCourseUserInfo", params, String.class);
    }

    /** Uploads one trained group of a course; answers the recorded score. */
    public static Observable<String> saveSkipUserRecord(Map<String, Object> params) {
        return post("course/saveSkipUserRecord", params, String.class);
    }

    /** A page of the user's course orders (older screen). */
    public static Observable<java.util.List<com.evvalin.skip.ui.course.bean.SkipOrder>> getAppSkipOrderList(int pageNum, int userId) {
        return post("course/getAppSkipOrderList", params("pageNum", pageNum, "pageSize", 20, "userId", userId), new TypeToken<java.util.List<com.evvalin.skip.ui.course.bean.SkipOrder>>() {
        }.getType());
    }

    /** The signed-in user's summary for the older course home. */
    public static Observable<com.evvalin.skip.ui.course.bean.UserHomeResult> getUserHomeResult() {
        return post("course/getUserHomeResult", params(), com.evvalin.skip.ui.course.bean.UserHomeResult.class);
    }

    /** A page of free video courses of one class. */
    public static Observable<java.util.List<com.evvalin.skip.pojo.po.KechengBO>> getCourseInfoList(String classId, int isHot, int isRecommend, int isTop, String keyword, int pageNum) {
        return post("course/getCourseInfoList", params("classId", classId, "isHot", isHot, "isRecommend", isRecommend, "isTop", isTop, "keyword", keyword, "pageNum", pageNum, "pageSize", 20),
                new TypeToken<java.util.List<com.evvalin.skip.pojo.po.KechengBO>>() {
                }.getType());
    }

    /** The classes of the free video courses. */
    public static Observable<java.util.List<com.evvalin.skip.pojo.po.FenLeiBO>> getCourseClasss() {
        return post("course/getCourseClasss", params(), new TypeToken<java.util.List<com.evvalin.skip.pojo.po.FenLeiBO>>() {
        }.getType());
    }
    // courses

    // competitions: the participant's lists, details and sign-up

    /** Competition categories. */
    public static Observable<java.util.List<com.evvalin.skip.pojo.po.FenLeiBO>> getActivityClasss() {
        return post("competition/getActivityClass", params(), new TypeToken<java.util.List<com.evvalin.skip.pojo.po.FenLeiBO>>() {}.getType());
    }

    /** A page of competitions: pageNum, pageSize, finished 1/0, signedUp 1/0 (by the signed-in user). */
    public static Observable<com.evvalin.skip.ui.competition.bean.CompetitionListBean> getCompetitionList(Map<String, Object> params) {
        return post("competition/getCompetitionList", params, com.evvalin.skip.ui.competition.bean.CompetitionListBean.class);
    }

    /** A competition with its stages, sites, groups and the signed-in user's result: {id}. */
    public static Observable<com.evvalin.skip.ui.competition.bean.CompetitionInfoBean> getCompetitionDetail(Map<String, Object> params) {
        return post("competition/getCompetitionDetail", params, com.evvalin.skip.ui.competition.bean.CompetitionInfoBean.class);
    }

    /**
     * A sign-up. Not by a super user: the signed-in user's own sign-up of competition {id} (or {code}).
     * By a super user: the sign-up of the e-ticket {code}, checked against stage {stageId}.
     */
    public static Observable<com.evvalin.skip.ui.competition.bean.AddCompetitionBean> getMySignUpInfo(Map<String, Object> params, boolean bySuperUser) {
        return post(bySuperUser ? "competition/getSignUpInfoByCode" : "competition/getMySignUpInfo", params, com.evvalin.skip.ui.competition.bean.AddCompetitionBean.class);
    }

    /** Signs the signed-in user up; answers the e-ticket code. */
    public static Observable<String> signUpCompetition(com.evvalin.skip.ui.competition.bean.AddCompetitionBean bean) {
        return post("competition/signUp", bean, String.class);
    }

    /** Applies for a new match site of a competition in an area. */
    public static Observable<String> applySite(int competitionId, int areaId, String name, String address, String phone) {
        return post("competition/applySite", params("competitionId", competitionId, "areaId", areaId, "name", name, "address", address, "phone", phone), String.class);
    }

    // competitions: the organiser's site flow (users with competition 1)

    /** Areas that have match sites. */
    public static Observable<java.util.List<com.evvalin.skip.ui.competition.bean.SiteListBean>> getListAreaUsing() {
        return post("competition/getListAreaUsing", params(), new TypeToken<java.util.List<com.evvalin.skip.ui.competition.bean.SiteListBean>>() {}.getType());
    }

    /** Competitions with a match site in the area. */
    public static Observable<java.util.List<com.evvalin.skip.ui.competition.bean.CompetitionInfoBean>> getCompetitionByAreaId(int areaId) {
        return post("competition/getCompetitionByAreaId", params("areaId", areaId), new TypeToken<java.util.List<com.evvalin.skip.ui.competition.bean.CompetitionInfoBean>>() {}.getType());
    }

    /** The competition's stages, each with its sites in the area. */
    public static Observable<java.util.List<com.evvalin.skip.ui.competition.bean.StageListBean>> getCompetitionStageList(int areaId, int competitionId) {
        return post("competition/getCompetitionStageList", params("areaId", areaId, "competitionId", competitionId), new TypeToken<java.util.List<com.evvalin.skip.ui.competition.bean.StageListBean>>() {}.getType());
    }

    /** A page of match results: pageNum, pageSize, competitionId (-1 all), schoolName, className. */
    public static Observable<com.evvalin.skip.ui.competition.bean.CompetitionRecordListBean> getCompetitionRecord(Map<String, Object> params) {
        return post("competition/getCompetitionRecord", params, com.evvalin.skip.ui.competition.bean.CompetitionRecordListBean.class);
    }

    /** Competitions that have results. */
    public static Observable<java.util.List<com.evvalin.skip.ui.competition.bean.FilterCompetitionBean>> getFilterCompetitionNameList() {
        return post("competition/getFilterCompetitionNameList", params(), new TypeToken<java.util.List<com.evvalin.skip.ui.competition.bean.FilterCompetitionBean>>() {}.getType());
    }

    /** Schools of the competition's gamers. */
    public static Observable<java.util.List<String>> getFilterSchoolNameList(int competitionId) {
        return post("competition/getFilterSchoolNameList", params("competitionId", competitionId), new TypeToken<java.util.List<String>>() {}.getType());
    }

    /** Classes of the competition's gamers at the school. */
    public static Observable<java.util.List<String>> getFilterClassNameList(int competitionId, String schoolName) {
        return post("competition/getFilterClassNameList", params("competitionId", competitionId, "schoolName", schoolName), new TypeToken<java.util.List<String>>() {}.getType());
    }

    /** Sign-ups of the competition whose name, phone or code contains the keyword, checked against the stage. */
    public static Observable<java.util.List<com.evvalin.skip.ui.competition.bean.AddCompetitionBean>> getGamerList(String keyword, int competitionId, int stageId) {
        return post("competition/getGamerList", params("keyword", keyword, "competitionId", competitionId, "stageId", stageId), new TypeToken<java.util.List<com.evvalin.skip.ui.competition.bean.AddCompetitionBean>>() {}.getType());
    }

    /** areaId -1: the areas where the competition has sites; otherwise the competition's sites in that area. */
    public static Observable<java.util.List<com.evvalin.skip.ui.competition.bean.SiteListBean>> getCompetitionAreaAddress(int competitionId, int areaId) {
        return post("competition/getCompetitionAreaAddress", params("competitionId", competitionId, "areaId", areaId), new TypeToken<java.util.List<com.evvalin.skip.ui.competition.bean.SiteListBean>>() {}.getType());
    }

    /** A super user adds a gamer on site; answers the new sign-up's id. */
    public static Observable<String> addBySuperUser(com.evvalin.skip.ui.competition.bean.AddCompetitionBean bean) {
        return post("competition/addBySuperUser", bean, String.class);
    }

    /** A super user corrects a gamer's details. */
    public static Observable<String> updateSignUpInfo(com.evvalin.skip.ui.competition.bean.AddCompetitionBean bean) {
        return post("competition/updateSignUpInfo", bean, String.class);
    }

    /** Uploads a gamer's match result. */
    public static Observable<com.evvalin.skip.ui.young.bean.ActivityResult> addCompetitionScore(com.evvalin.skip.ui.competition.bean.SkipScoreUploadBean bean) {
        return post("competition/addCompetitionScore", bean, com.evvalin.skip.ui.young.bean.ActivityResult.class);
    }
    // competitions

    /** A page of goods ({pageNum, pageSize, recommendStatus, keyword?}). */
    public static Observable<java.util.List<com.evvalin.skip.pojo.po.ShopBO>> getGoodList2(Map<String, Object> params) {
        return post("shop/getGoodList", params, new TypeToken<java.util.List<com.evvalin.skip.pojo.po.ShopBO>>() {
        }.getType());
    }

    /** One commodity with its images, types (sku) and HTML content. */
    public static Observable<com.evvalin.skip.pojo.po.ShopDetailsBO> getGood(int goodId) {
        return post("shop/getGood", params("id", goodId), com.evvalin.skip.pojo.po.ShopDetailsBO.class);
    }

    /** The signed-in user's cart ({userId}). */
    public static Observable<java.util.List<com.evvalin.skip.ui.shop.bean.ShoppingCartBean>> getShopCartList(Map<String, Object> params) {
        return post("shop/getShopCartList", params, new TypeToken<java.util.List<com.evvalin.skip.ui.shop.bean.ShoppingCartBean>>() {
        }.getType());
    }

    /**
     * Adds num of a commodity type to the cart ({userId, goodId, num, selectSku}), or with
     * isAdd false changes the quantity of that cart line by num (+1 / -1). Answers the good id.
     */
    public static Observable<String> addOrUpDateShopCart(Map<String, Object> params, boolean isAdd) {
        return post(isAdd ? "shop/addShopCart" : "shop/updateShopCart", params, String.class);
    }

    /** Removes cart lines ({userId, cartDtoList: [{goodId, selectSku}]}); answers the removed good ids. */
    public static Observable<java.util.List<Integer>> delShopCart(Map<String, Object> params) {
        return post("shop/delShopCart", params, new TypeToken<java.util.List<Integer>>() {
        }.getType());
    }

    /**
     * Creates an unpaid order and answers its payment parameters: a course order
     * {orderType 0, payType, skipCourseId}, a goods order {orderType 1, addressId, payType,
     * goodsQuantityList}, or, with {orderNum}, new payment parameters for an unpaid order.
     */
    public static Observable<com.evvalin.skip.ui.course.bean.WxPayOrder> createOrder(Map<String, Object> params) {
        return post("order/createOrder", params, com.evvalin.skip.ui.course.bean.WxPayOrder.class);
    }

    /** The signed-in user's default receiving address (null when there is none). */
    public static Observable<com.evvalin.skip.pojo.po.AddressBO> getDefaultAddress() {
        return post("address/getDefaultAddress", params(), com.evvalin.skip.pojo.po.AddressBO.class);
    }

    /** A page of the signed-in user's orders, newest first ({pageNum, pageSize}). */
    public static Observable<java.util.List<com.evvalin.skip.ui.shop.bean.OrderListBean>> getOrderList(Map<String, Object> params) {
        return post("order/getOrderList", params, new TypeToken<java.util.List<com.evvalin.skip.ui.shop.bean.OrderListBean>>() {
        }.getType());
    }

    /** One of the signed-in user's orders by its number. */
    public static Observable<com.evvalin.skip.ui.shop.bean.OrderListBean> getOrderDetail(String orderNum) {
        return post("order/getOrderDetail", params("orderNum", orderNum), com.evvalin.skip.ui.shop.bean.OrderListBean.class);
    }
    /** The signed-in user's points ("能量") summary; shared by the shop and the training home. */
    public static Observable<com.evvalin.skip.pojo.po.XIaoJiangBO> getYoungGeneralInfo() {
        return post("young/getYoungGeneralInfo", params(), com.evvalin.skip.pojo.po.XIaoJiangBO.class);
    }
    // shop

    /** The signed-in user, fresh from the server. */
    public static Observable<UserBO> getUserInfo() {
        return post("user/getUserInfo", params(), UserBO.class);
    }

    /** Turns the daily training push on or off (it flips) and answers the user as it is now. */
    public static Observable<UserBO> updateDayPush() {
        return post("user/updateDayPush", params(), UserBO.class);
    }

    /** Changes the signed-in user's nickName, sex (1 boy, 2 girl) or birthDate; answers the user. */
    public static Observable<UserBO> updateUserInfo(Map<String, Object> fields) {
        return post("user/updateUserInfo", fields, UserBO.class);
    }

    /** The ropes the signed-in user has used, with how many of them are online. */
    public static Observable<com.evvalin.skip.pojo.po.DeviceLinkBO> getLinkDevice() {
        return post("device/getLinkDevice", params(), com.evvalin.skip.pojo.po.DeviceLinkBO.class);
    }

    /** How the app is shared on a channel (0 WeChat friends, 1 moments): title, text, link, picture. */
    public static Observable<com.evvalin.skip.pojo.po.ShareBO> getAppShareInfo(int channel) {
        return post("share/getAppShareInfo", params("channel", channel), com.evvalin.skip.pojo.po.ShareBO.class);
    }

    /** The newest app release. */
    public static Observable<com.evvalin.skip.ui.mine.bean.AppVersionBean> getAppVersion() {
        return post("app/getAppVersion", params(), com.evvalin.skip.ui.mine.bean.AppVersionBean.class);
    }

    /** How many of the signed-in user's messages are unread. */
    public static Observable<Integer> getNoReadMessageCount() {
        return post("message/getNoReadMessageCount", params(), Integer.class);
    }

    /** The message types with the count of unread messages of each. */
    public static Observable<java.util.List<com.evvalin.skip.pojo.po.MessageTypeBO>> getAppMessageList() {
        return post("message/getAppMessageList", params(), new TypeToken<java.util.List<com.evvalin.skip.pojo.po.MessageTypeBO>>() {
        }.getType());
    }

    /** A page of the messages of one type, newest first; the server marks them read. */
    public static Observable<com.evvalin.skip.pojo.po.MessageListBO> getAppMessageDetail(String type, int pageNum, int pageSize) {
        return post("message/getAppMessageDetail", params("type", type, "pageNum", pageNum, "pageSize", pageSize), com.evvalin.skip.pojo.po.MessageListBO.class);
    }

    /** The team leader lets the request in (the message's referenceId is the request's id). */
    public static Observable<String> acceptTeamJoin(String requestId) {
        return post("team/acceptJoin", params("id", requestId), String.class);
    }

    /** The team leader turns the request down. */
    public static Observable<String> rejectTeamJoin(String requestId) {
        return post("team/rejectJoin", params("id", requestId), String.class);
    }

    /** A page of the signed-in user's collected knowledge articles, newest first. */
    public static Observable<java.util.List<com.evvalin.skip.ui.mine.bean.CollectKnowledgeBean>> getCollectKnowledgeList(int pageNum, int pageSize) {
        return post("collect/getCollectList", params("type", 1, "pageNum", pageNum, "pageSize", pageSize), new TypeToken<java.util.List<com.evvalin.skip.ui.mine.bean.CollectKnowledgeBean>>() {
        }.getType());
    }

    /** A page of the signed-in user's collected courses, newest first. */
    public static Observable<java.util.List<com.evvalin.skip.pojo.po.ShouCangBO>> getCollectCourseList(int pageNum, int pageSize) {
        return post("collect/getCollectList", params("type", 0, "pageNum", pageNum, "pageSize", pageSize), new TypeToken<java.util.List<com.evvalin.skip.pojo.po.ShouCangBO>>() {
        }.getType());
    }

    /** The teams the signed-in user leads or belongs to. */
    public static Observable<java.util.List<com.evvalin.skip.ui.mine.bean.TeamBean>> getMyTeamList() {
        return post("team/getMyTeamList", params(), new TypeToken<java.util.List<com.evvalin.skip.ui.mine.bean.TeamBean>>() {
        }.getType());
    }

    /** A page of all teams, newest first. */
    public static Observable<java.util.List<com.evvalin.skip.ui.mine.bean.TeamBean>> getAllTeamList(int pageNum, int pageSize) {
        return post("team/getAllTeamList", params("pageNum", pageNum, "pageSize", pageSize), new TypeToken<java.util.List<com.evvalin.skip.ui.mine.bean.TeamBean>>() {
        }.getType());
    }

    /** The signed-in user's place in a team: isMember 1 member, 2 asked to join, 0 neither; isFull. */
    public static Observable<com.evvalin.skip.ui.young.bean.ActivityResult> checkIsTeamMember(long teamId) {
        return post("team/checkIsTeamMember", params("teamId", teamId), com.evvalin.skip.ui.young.bean.ActivityResult.class);
    }

    /** The kinds of team. */
    public static Observable<java.util.List<com.evvalin.skip.ui.mine.bean.TeamTypeBean>> getTeamTypeList() {
        return post("team/getTeamTypeList", params(), new TypeToken<java.util.List<com.evvalin.skip.ui.mine.bean.TeamTypeBean>>() {
        }.getType());
    }

    /** Creates a team led by the signed-in user; answers the new team. */
    public static Observable<com.evvalin.skip.ui.mine.bean.TeamBean> createTeam(com.evvalin.skip.ui.mine.bean.TeamBean team) {
        return post("team/createTeam", team, com.evvalin.skip.ui.mine.bean.TeamBean.class);
    }

    /** The leader changes the team; answers his place in it. */
    public static Observable<com.evvalin.skip.ui.young.bean.ActivityResult> updateTeam(com.evvalin.skip.ui.mine.bean.TeamBean team) {
        return post("team/updateTeam", team, com.evvalin.skip.ui.young.bean.ActivityResult.class);
    }

    /** Uploads a team's picture; answers its address. */
    public static Observable<String> uploadTeamHeader(java.io.File image) {
        return Observable.fromCallable(() -> HELPER.<String>upload("team/uploadHeader", image, String.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The members of a team, ranked by today's skips. */
    public static Observable<java.util.List<com.evvalin.skip.ui.mine.bean.TeamMemberBean>> getTeamMembers(long teamId) {
        return post("team/getTeamMembers", params("teamId", teamId), new TypeToken<java.util.List<com.evvalin.skip.ui.mine.bean.TeamMemberBean>>() {
        }.getType());
    }

    /** Joins a team, or asks its leader to let one in when it needs approval; answers the user's place. */
    public static Observable<com.evvalin.skip.ui.young.bean.ActivityResult> joinTeam(long teamId) {
        return post("team/joinTeam", params("teamId", teamId), com.evvalin.skip.ui.young.bean.ActivityResult.class);
    }

    /** Leaves a team (not for its leader); answers the user's place. */
    public static Observable<com.evvalin.skip.ui.young.bean.ActivityResult> quitTeam(long teamId) {
        return post("team/quitTeam", params("teamId", teamId), com.evvalin.skip.ui.young.bean.ActivityResult.class);
    }

    /** The leader removes a member. */
    public static Observable<String> removeTeamMember(long teamId, int userId) {
        return post("team/removeMember", params("teamId", teamId, "userId", userId), String.class);
    }

    /** The leader breaks the team up. */
    public static Observable<String> dissolveTeam(long teamId) {
        return post("team/dissolveTeam", params("teamId", teamId), String.class);
    }

    /** The signed-in user's receiving addresses, the default first. */
    public static Observable<java.util.List<com.evvalin.skip.pojo.po.AddressBO>> getAddressList() {
        return post("address/getAddressList", params(), new TypeToken<java.util.List<com.evvalin.skip.pojo.po.AddressBO>>() {
        }.getType());
    }

    /** Adds (id 0) or changes an address: {id, name, phone, area, address, isDefault 1/0}. */
    public static Observable<String> saveAddress(Map<String, Object> address) {
        return post("address/saveAddress", address, String.class);
    }

    public static Observable<String> deleteAddress(int id) {
        return post("address/deleteAddress", params("id", id), String.class);
    }

    public static Observable<String> setDefaultAddress(int id) {
        return post("address/setDefaultAddress", params("id", id), String.class);
    }

    /** The children bound to the signed-in account. */
    public static Observable<java.util.List<com.evvalin.skip.ui.mine.bean.FamilyStudentBean>> getFamilyList() {
        return post("family/getFamilyList", params(), new TypeToken<java.util.List<com.evvalin.skip.ui.mine.bean.FamilyStudentBean>>() {
        }.getType());
    }

    /** Binds a student of a school's class to the signed-in account. */
    public static Observable<String> bindStudent(int classId, String studentNo, String name, int schoolId, String height, String weight) {
        return post("family/bindStudent", params("classId", classId, "studentNo", studentNo, "studentName", name,
                "schoolId", schoolId, "height", height, "weight", weight), String.class);
    }

    /** Changes a bound student's height (cm) and weight (kg). */
    public static Observable<String> updateStudent(String height, String weight, int studentId) {
        return post("family/updateStudent", params("id", studentId, "height", height, "weight", weight), String.class);
    }

    /** Provinces with their cities, districts and schools (a school's code is its id). */
    public static Observable<com.google.gson.JsonElement> getCitySchoolList() {
        return post("school/getCitySchoolList", params(), com.google.gson.JsonElement.class);
    }

    /** The classes of a school. */
    public static Observable<java.util.List<com.evvalin.commonlibrary.Banjibean.DataDTO>> getSchoolClassList(int schoolId) {
        return post("school/getClassList", params("schoolId", schoolId), new TypeToken<java.util.List<com.evvalin.commonlibrary.Banjibean.DataDTO>>() {
        }.getType());
    }

    /** A page of activities of a kind (3: the signed-in user's). */
    public static Observable<java.util.List<com.evvalin.skip.pojo.po.HuodongBO>> getActivityList(int type, int pageNum) {
        return post("activity/getActivityList", params("type", type, "pageNum", pageNum, "pageSize", 10), new TypeToken<java.util.List<com.evvalin.skip.pojo.po.HuodongBO>>() {
        }.getType());
    }
    // mine

    /** The knowledge categories. */
    public static Observable<java.util.List<com.evvalin.skip.pojo.po.FenLeiBO>> getKnowledgeClasss() {
        return post("knowledge/classList", params(), new TypeToken<java.util.List<com.evvalin.skip.pojo.po.FenLeiBO>>() {}.getType());
    }

    /** A page of knowledge articles, newest first; keywords matches a title or a category id, classId 0 is any. */
    public static Observable<java.util.List<com.evvalin.skip.pojo.po.ZhiShiBO>> getSelectKnowledgeInfoList(String keywords, int classId, int isHot, int isRecommend, String releaseDate, int pageNum) {
        return post("knowledge/list", params("keywords", keywords, "classId", classId, "isHot", isHot, "isRecommend", isRecommend, "releaseDate", releaseDate, "pageNum", pageNum),
                new TypeToken<java.util.List<com.evvalin.skip.pojo.po.ZhiShiBO>>() {}.getType());
    }

    /** One knowledge article with its HTML body. */
    public static Observable<com.evvalin.skip.pojo.po.ZhiShiBO> getKnowledgeInfo(int id) {
        return post("knowledge/info", params("id", id), com.evvalin.skip.pojo.po.ZhiShiBO.class);
    }

    /** Whether the signed-in user collected the item; type 0 video course, 1 knowledge. */
    public static Observable<Boolean> isCollect(int type, int id) {
        return post("collect/isCollect", params("type", type, "id", id), Boolean.class);
    }

    public static Observable<String> addCollect(int type, int id) {
        return post("collect/add", params("type", type, "id", id), String.class);
    }

    public static Observable<String> delCollect(int type, int id) {
        return post("collect/del", params("type", type, "id", id), String.class);
    }

    /** A free video course with its lessons. */
    public static Observable<com.evvalin.skip.ui.find.bean.KeChengInfoBean> getCourseInfo(int id) {
        return post("videoCourse/info", params("id", id), com.evvalin.skip.ui.find.bean.KeChengInfoBean.class);
    }

    /** An activity as the signed-in user sees it (isMember, isFull, registered). */
    public static Observable<com.evvalin.skip.pojo.po.HuodongBO> getActivityInfo(int id) {
        return post("activity/info", params("id", id), com.evvalin.skip.pojo.po.HuodongBO.class);
    }

    /** Signs the signed-in user up for the activity. */
    public static Observable<String> joinActivity(int id) {
        return post("activity/join", params("id", id), String.class);
    }

    /** The question-and-answer categories. */
    public static Observable<java.util.List<com.evvalin.skip.pojo.po.FenLeiBO>> getQuestionAnswerClasss() {
        return post("question/classList", params(), new TypeToken<java.util.List<com.evvalin.skip.pojo.po.FenLeiBO>>() {}.getType());
    }

    /** A page of the questions of a category, newest first. */
    public static Observable<java.util.List<com.evvalin.skip.pojo.po.QuestionsBO>> getQuestionAnswerInfoList(int classId, int pageNum) {
        return post("question/list", params("classId", classId, "pageNum", pageNum), new TypeToken<java.util.List<com.evvalin.skip.pojo.po.QuestionsBO>>() {}.getType());
    }

    /** Uploads an image; the answer is the path the server keeps it at. */
    public static Observable<String> updateFile(java.io.File file) {
        return Observable.fromCallable(() -> HELPER.<String>upload("file/upload", file, String.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Posts a question: its blocks are the uploaded images in order and then the text. */
    public static Observable<String> AddQuestion(int classId, String title, String content, String images, java.util.List<com.evvalin.skip.pojo.vo.AddQuestionVO> imglist) {
        return post("question/add", params("classId", classId, "title", title, "content", content, "images", images, "imglist", imglist), String.class);
    }

    /** A page of the service sets, each marked paid (serviceIsPay 1) for the user. */
    public static Observable<java.util.List<com.evvalin.skip.ui.course.bean.ServiceSet>> getServiceSetList(int pageNum, int userId) {
        return post("service/list", params("pageNum", pageNum, "userId", userId), new TypeToken<java.util.List<com.evvalin.skip.ui.course.bean.ServiceSet>>() {}.getType());
    }

    /** The latest 20 PK records of a PK standing, newest first; type "0" wins, "1" losses, "2" draws, else all. */
    public static Observable<java.util.List<com.evvalin.skip.ui.young.bean.UserPkRecord>> getUserPkRecordList(String type, int pageNum, int userPkId) {
        return post("pk/recordList", params("type", type, "pageNum", pageNum, "userPkId", userPkId), new TypeToken<java.util.List<com.evvalin.skip.ui.young.bean.UserPkRecord>>() {}.getType());
    }

    /** Saves a PK round and moves the standing's PK value by the record's pkFraction; answers the saved record. */
    public static Observable<com.evvalin.skip.ui.young.bean.UserPkRecord> addUserPkRecord(com.evvalin.skip.ui.young.bean.UserPkRecord record) {
        return post("pk/addRecord", record, com.evvalin.skip.ui.young.bean.UserPkRecord.class);
    }

    /** Per-day (type 0: last 7 days, 1: this month) or per-month (2: this year) totals of a member. */
    public static Observable<com.evvalin.skip.ui.young.bean.StatisticsBean> getSkipStatistics(int type, int userId) {
        return post("statistics/chart", params("type", type, "userId", userId), com.evvalin.skip.ui.young.bean.StatisticsBean.class);
    }

    /** The mean ability scores of the same periods. */
    public static Observable<java.util.List<com.evvalin.skip.ui.young.bean.StatisticsReportBean>> getSkipReport(int type, int userId) {
        return post("statistics/report", params("type", type, "userId", userId), new TypeToken<java.util.List<com.evvalin.skip.ui.young.bean.StatisticsReportBean>>() {}.getType());
    }

    /** A member's sessions of the month "yyyy-MM". */
    public static Observable<com.evvalin.skip.ui.young.bean.TrainRecordMonthBean> getSkipRecordMonth(String month, int userId) {
        return post("statistics/monthRecord", params("month", month, "userId", userId), com.evvalin.skip.ui.young.bean.TrainRecordMonthBean.class);
    }
    // the rest

}
