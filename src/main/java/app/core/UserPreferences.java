/*
 * Stores per-install and per-user flags, times, strings and lists in a BasePrefs file through a
 * lazily created singleton. Many keys join a fixed prefix with a user id, game id, classify id or
 * other id, so each id gets its own value. Keys that add UserManager.getUserId() at call time read
 * and write a different entry once the user changes. Time values mix units: the welfare dialog
 * check uses milliseconds, while the VIP rebate and game recommend entries hold seconds from
 * getTodayStartTime and getThreeDaysLaterTime. Search histories are stored as Gson JSON, and
 * splash URLs as one comma-joined string.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import prefs.BasePrefs;

import account.UserManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * 用户配置文件
 */
public class UserPreferences extends BasePrefs {

    // ===========================================================
    // Constants
    // ===========================================================

    // 配置数据存储的xml文件名
    private static final String PREFS_NAME = "btgo_preference";

    // 是否初次启动应用
    private static final String IS_FIRST_LAUNCHER = "IS_FIRST_LAUNCHER";

    // 是否自动登录
    private static final String IS_AUTO_LOGIN = "IS_AUTO_LOGIN";

    // APP启动时是否已经请求过全局权限
    private static final String HAS_REQUEST_PERMISSION_WHEN_LUANCH = "HAS_REQUEST_PERMISSION_WHEN_LUANCH";

    // QG行为上报相关参数
    private static final String QG_ACTION_ACTION_TYPE = "QG_ACTION_ACTION_TYPE";//qg action
    private static final String IS_NEED_REPORT_QG_ACTION = "IS_NEED_REPORT_QG_ACTION";//是否需要上报

    // 上次登录的类型
    private static final String LAST_LOGIN_TYPE = "LAST_LOGIN_TYPE";

    // 上次登录的用户信息
    private static final String LAST_LOGIN_USER_JSON = "LAST_LOGIN_USER_JSON";

    // 设置页面中的视频播放方式
    private static final String SETTING_VIDEO_PLAY_TYPE = "SETTING_VIDEO_PLAY_TYPE";

    // 视频播放的移动网络提醒时间
    private static final String THE_REMINDER_OF_VIDEO_PLAY_MOBILE_NET = "THE_REMINDER_OF_VIDEO_PLAY_MOBILE_NET";

    // 是否关闭安装引导
    private static final String IS_CLOSE_INSTALL_GUIDE = "IS_CLOSE_INSTALL_GUIDE";

    // 是否第一次点击个人中心tab
    private static final String IS_FIRST_CLICK_HOME_MINE_TAB = "IS_FIRST_CLICK_HOME_MINE_TAB";

    // 公共启动配置数据
    private static final String GLOBAL_CONFIG = "GLOBAL_CONFIG";

    // 是否恢复原始样式
    private static final String MAILIANG_IS_RESTORE_ORIGINAL_STYLE = "MAILIANG_IS_RESTORE_ORIGINAL_STYLE";

    //渠道礼包弹窗配置
    private static final String CHANNEL_GIFT_DIALOG_CONFIG = "CHANNEL_GIFT_DIALOG_CONFIG";

    //福利弹窗显示时间
    private static final String SHOW_WELFARE_DIALOG_TIME = "SHOW_WELFARE_DIALOG_TIME";

    //新手福利弹窗显示时间，按配置ID区分
    private static final String SHOW_NEWBIE_WELFARE_DIALOG_TIME = "SHOW_NEWBIE_WELFARE_DIALOG_TIME";

    // 主页引导是否已经显示过
    private static final String IS_SHOWED_MAIN_PAGER_GUIDE = "IS_SHOWED_MAIN_PAGER_GUIDE";

    // 回归弹窗是否首次显示
    private static final String IS_FIRST_SHOW_RETURNBACK_DIALOG = "IS_FIRST_SHOW_RETURNBACK_DIALOG";

    // 试玩弹窗是否首次显示
    private static final String IS_FIRST_SHOW_TRIAL_DIALOG = "IS_FIRST_SHOW_TRIAL_DIALOG";

    // 是否打开过游戏偏好页面
    private static final String HAS_OPENED_GAMEPREFERENCE_ACTIVITY = "HAS_OPENED_GAMEPREFERENCE_ACTIVITY";

    // VIP过期弹窗是否显示过
    private static final String IS_HAS_SHOW_VIP_EXPIRE_DIALOG = "IS_HAS_SHOW_VIP_EXPIRE_DIALOG";

    //是否显示启动节日弹窗的时间
    private static final String SHOW_FESTIVAL_DIALOG_TIME = "SHOW_FESTIVAL_DIALOG_TIME";

    //是否显示退出app弹窗的时间
    private static final String SHOW_EXIT_APP_DIALOG_TIME = "SHOW_EXIT_APP_DIALOG_TIME";

    // 第一次安装app的时间
    private static final String FIRST_INSTALL_DATE = "FIRST_INSTALL_DATE";
    //某一频道的版本号
    private static final String RED_DOT_VERSION_CODE = "RED_DOT_VERSION_CODE";
    // 游戏搜索历史记录
    private static final String GAME_SEARCH_HISTORY = "GAME_SEARCH_HISTORY";

    /**
     * Prefix; setShowFleaMarketDialog and isShowFleaMarketDialog append the user id they are
     * given.
     */
    private static final String IS_SHOW_FLEA_MARKET_DIALOG = "IS_SHOW_FLEA_MARKET_DIALOG";

    /**
     * Holds one gift id for the whole install, with no user id in the key.
     */
    private static final String MAIN_TAB_WELFARE_CENTER_GIFT_VIP_ID = "MAIN_TAB_WELFARE_CENTER_GIFT_VIP_ID";

    /**
     * Prefix; resetMainTabWelfareTips and checkMainTabWelfareTips append the current user id.
     */
    private static final String MAIN_TAB_WELFARE_TIPS_ = "MAIN_TAB_WELFARE_TIPS_";

    /**
     * Separate key from GAME_SEARCH_HISTORY, so the two histories never mix.
     */
    private static final String CHUAN_QI_GAME_SEARCH_HISTORY = "CHUAN_QI_GAME_SEARCH_HISTORY";

    private static final String IS_PASSED_CHANNEL_PACKAGE = "IS_PASSED_CHANNEL_PACKAGE";

    /**
     * Holds a single id; setMsgShowTime overwrites it each time, and getMsgShowTime returns the
     * count only for that id.
     */
    private static final String MSG_SHOW_TIME_ID = "MSG_SHOW_TIME_ID";

    /**
     * Count paired with MSG_SHOW_TIME_ID; it belongs to whichever id was saved last.
     */
    private static final String MSG_SHOW_TIME = "MSG_SHOW_TIME";

    private static final String IS_SHOW_REAL_DOWNLOAD_PROGRESS = "IS_SHOW_REAL_DOWNLOAD_PROGRESS";

    /**
     * Prefix joined with the current user id for the VIP pay dialog flag.
     */
    private static final String VIP_SERVICES_DIALOG_SHOW_ON_PAY_ = "VIP_SERVICES_DIALOG_SHOW_ON_PAY_";

    /**
     * Prefix joined with the current user id; the value is a day start in seconds.
     */
    private static final String VIP_SERVICES_DIALOG_SHOW_ON_REBATE_ = "VIP_SERVICES_DIALOG_SHOW_ON_REBATE_";

    /**
     * Prefix joined with the current user id for the personal center red point flag.
     */
    private static final String VIP_SERVICES_PERSONAL_CENTER_RED_POINT_ = "VIP_SERVICES_PERSONAL_CENTER_RED_POINT_";

    /**
     * Prefix joined with the current user id; the value is a time in seconds, or 0 when the
     * reminder is allowed.
     */
    private static final String GAME_RECOMMEND_NO_REMINDER_ = "GAME_RECOMMEND_NO_REMINDER_";

    /**
     * Stored as one comma-joined string, not as JSON.
     */
    private static final String SPLASH_IMG_URL_LIST = "SPLASH_IMG_URL_LIST";

    // ===========================================================
    // Fields
    // ===========================================================

    public static UserPreferences instance;

    // ===========================================================
    // Constructors
    // ===========================================================
    public UserPreferences(Context context, String name) {
        super(context, name);
    }

    public static synchronized UserPreferences getInstance() {
            if (instance == null) {
                // Built with the application context, so the singleton never holds an activity.
                instance = new UserPreferences(BaseApplication.getAppContext(),
                        PREFS_NAME);
            }
            return instance;
    }


    // ===========================================================
    // Public Methods
    // ===========================================================

    public boolean isFirstLaunch(){
        // Defaults to true; resetFirstLaunch writes false and nothing here writes true again.
        return getBoolean(IS_FIRST_LAUNCHER,true);
    }

    public void resetFirstLaunch(){
        putBoolean(IS_FIRST_LAUNCHER,false);
    }

    public boolean hasRequestPermissionOnLaunch(){
        // False until setHasRequestPermissionOnLaunch writes true.
        return getBoolean(HAS_REQUEST_PERMISSION_WHEN_LUANCH,false);
    }

    public void setHasRequestPermissionOnLaunch(boolean has){
        putBoolean(HAS_REQUEST_PERMISSION_WHEN_LUANCH,has);
    }

    public boolean isAutoLogin(){
        // Defaults to true, so auto login reads as on until turned off.
        return getBoolean(IS_AUTO_LOGIN, true);
    }

    public void setAutoLogin(boolean autoLogin){
        putBoolean(IS_AUTO_LOGIN, autoLogin);
    }

    public void setNeedReportQgAction(boolean need){
        putBoolean(IS_NEED_REPORT_QG_ACTION, need);
    }

    public boolean isNeedReportQgAction(){
        // Defaults to false until setNeedReportQgAction writes a value.
        return getBoolean(IS_NEED_REPORT_QG_ACTION, false);
    }

    public void setQgActionType(int actionType){
        putInt(QG_ACTION_ACTION_TYPE, actionType);
    }

    public int getQgActionType(){
        // 0 is returned when no action type has been saved.
        return getInt(QG_ACTION_ACTION_TYPE, 0);
    }

    public int getLastLoginType(){
        // -1 means no login type has been saved yet.
        return getInt(LAST_LOGIN_TYPE, -1);
    }
    public void setLastLoginType(int type){
        putInt(LAST_LOGIN_TYPE, type);
    }

    public String getLastLoginUserJson(){
        // Returns null, not an empty string, when no user JSON has been saved.
        return getString(LAST_LOGIN_USER_JSON, null);
    }
    public void setLastLoginUserJson(String userJson){
        putString(LAST_LOGIN_USER_JSON, userJson);
    }

    public  int getVideoPlayType(){
        // Defaults to 1 when no play type has been saved.
        return getInt(SETTING_VIDEO_PLAY_TYPE, 1);
    }
    public void setVideoPlayType(int type){
        putInt(SETTING_VIDEO_PLAY_TYPE, type);
    }

    public long getVideoPlayMobileNetReminderTime(){
        // 0 means no reminder time has been saved.
        return getLong(THE_REMINDER_OF_VIDEO_PLAY_MOBILE_NET, 0l);
    }
    public void setVideoPlayMobileNetReminderTime(long reminderTime){
        putLong(THE_REMINDER_OF_VIDEO_PLAY_MOBILE_NET, reminderTime);
    }

    public boolean isCloseInstallGuide(){
        return getBoolean(IS_CLOSE_INSTALL_GUIDE, false);
    }
    public void setCloseInstallGuide(boolean isCloseInstallGuide){
        putBoolean(IS_CLOSE_INSTALL_GUIDE, isCloseInstallGuide);
    }

    public boolean isFirstClickHomeMineTab() {
        // Defaults to true until setFirstClickHomeMineTab stores false.
        return getBoolean(IS_FIRST_CLICK_HOME_MINE_TAB, true);
    }

    public void setFirstClickHomeMineTab(boolean isFirst) {
        putBoolean(IS_FIRST_CLICK_HOME_MINE_TAB, isFirst);
    }

    public String getGlobalConfig(){
        // Returns null when no global config has been saved.
        return getString(GLOBAL_CONFIG, null);
    }
    public void setGlobalConfig(String globalConfig){
        putString(GLOBAL_CONFIG, globalConfig);
    }

    public boolean isMailiangRestoreOriginalStyle(){
        return getBoolean(MAILIANG_IS_RESTORE_ORIGINAL_STYLE, false);
    }
    public void setMailiangRestoreOriginalStyle(boolean isMailiangRestoreOriginalStyle){
        putBoolean(MAILIANG_IS_RESTORE_ORIGINAL_STYLE, isMailiangRestoreOriginalStyle);
    }


    public void setFirstShowReturnBackDialog(String userId, boolean isFirst){
        // The key is the prefix plus the user id, so each user has its own flag. A null id is
        // concatenated as the text "null".
        putBoolean(IS_FIRST_SHOW_RETURNBACK_DIALOG+userId, isFirst);
    }

    /**
     * Defaults to true per user, so each new user id reads as a first showing until set.
     */
    public boolean isFirstShowReturnBackDialog(String userId){
        return getBoolean(IS_FIRST_SHOW_RETURNBACK_DIALOG+userId, true);
    }

    public void setHasOpenedGamePreferenceActivity(boolean isHave){
        putBoolean(HAS_OPENED_GAMEPREFERENCE_ACTIVITY, isHave);
    }

    public boolean hasOpenedGamePreferenceActivity(){
        return getBoolean(HAS_OPENED_GAMEPREFERENCE_ACTIVITY, false);
    }

    public boolean isFirstShowTrialDialog(String gameId){
        // Keyed per game id, so each game has its own first-showing flag, true by default.
        return getBoolean(IS_FIRST_SHOW_TRIAL_DIALOG+gameId, true);
    }

    public void setFirstShowTrialDialog(String gameId, boolean isFirst ){
        putBoolean(IS_FIRST_SHOW_TRIAL_DIALOG+gameId, isFirst);
    }

    public boolean isChannelGiftDialogConfig() {
        // True until resetChannelGiftDialogConfig writes false; no method here sets it back to
        // true.
        return getBoolean(CHANNEL_GIFT_DIALOG_CONFIG, true);
    }

    public void resetChannelGiftDialogConfig() {
        putBoolean(CHANNEL_GIFT_DIALOG_CONFIG, false);
    }

    //设置福利弹窗显示时间
    public void setWelfareDialogTime(final long welfareDialogTime) {
        putLong(SHOW_WELFARE_DIALOG_TIME, welfareDialogTime);
    }

    //设置新手福利弹窗显示时间
    public void setNewbieWelfareDialogTime(String id, long newbieWelfareDialogTime) {
        // Keyed per id, so each newbie welfare config keeps its own time.
        putLong(SHOW_NEWBIE_WELFARE_DIALOG_TIME+id, newbieWelfareDialogTime);
    }

    public boolean isWelfareDialogExpired() {
        // Milliseconds: expired once 86,400,000 ms, 24 hours, have passed since the stored time;
        // with no stored time the default 0 makes it expired at once.
        return System.currentTimeMillis() - getWelfareDialogTime() >= 24*60*60*1000;
    }

    //获取弹窗显示时间
    public long getWelfareDialogTime() {
        return getLong(SHOW_WELFARE_DIALOG_TIME, 0);
    }

    public boolean isMainPagerGuideShowed(){
        return getBoolean(IS_SHOWED_MAIN_PAGER_GUIDE, false);
    }

    public void setMainPagerGuideShowed(boolean isShow) {
        putBoolean(IS_SHOWED_MAIN_PAGER_GUIDE, isShow);
    }

    public void setFirstShowVipExpireDialog(String userId, boolean isFirst){
        // Keyed per user id passed in, like the return-back dialog flag.
        putBoolean(IS_HAS_SHOW_VIP_EXPIRE_DIALOG+userId, isFirst);
    }

    public void setFestivalDialogTime(final long time) {
        putLong(SHOW_FESTIVAL_DIALOG_TIME, time);
    }

    public long getFestivalDialogTime() {
        // 0 when the festival dialog time has never been saved.
        return getLong(SHOW_FESTIVAL_DIALOG_TIME, 0);
    }

    public void setExitAppDialogTime(final long time){
        putLong(SHOW_EXIT_APP_DIALOG_TIME,time);
    }

    public long getExitAppDialogTime(){
        // 0 when the exit dialog time has never been saved.
        return getLong(SHOW_EXIT_APP_DIALOG_TIME,0);
    }

    public void setFirstInstallDate(long date) {
        putLong(FIRST_INSTALL_DATE, date);
    }

    public long getFirstInstallDate() {
        // 0 when no install date has been saved.
        return getLong(FIRST_INSTALL_DATE, 0);
    }

    public void setRedDotVersionCode(int classifyId, String versionCode) {
        // Read back by RedDotManager to decide whether a classify's dot has been seen.
        putString(RED_DOT_VERSION_CODE + classifyId, versionCode);
    }

    public String getRedDotVersionCode(int classifyId) {
        // Defaults to "0", which RedDotManager compares with the server version; a server version
        // of "0" therefore counts as already seen for a classify that was never cleared.
        return getString(RED_DOT_VERSION_CODE + classifyId, "0");
    }

    public void setShowFleaMarketDialog(String userId, boolean isNeedShow){
        putBoolean(IS_SHOW_FLEA_MARKET_DIALOG + userId, isNeedShow);
    }

    public boolean isShowFleaMarketDialog(String userId){
        return getBoolean(IS_SHOW_FLEA_MARKET_DIALOG+userId, true);
    }

    public void setMainTabWelfareGiftVipId(String giftVipId) {
        putString(MAIN_TAB_WELFARE_CENTER_GIFT_VIP_ID, giftVipId);
    }

    public String getMainTabWelfareGiftVipId() {
        return getString(MAIN_TAB_WELFARE_CENTER_GIFT_VIP_ID, "");
    }

    public void resetMainTabWelfareTips() {
        // Writes false for the current user only; checkMainTabWelfareTips reads the same key.
        putBoolean(MAIN_TAB_WELFARE_TIPS_ + UserManager.getUserId(), false);
    }

    public boolean checkMainTabWelfareTips(String bannerImageUrl) {
        String key = MAIN_TAB_WELFARE_TIPS_ + UserManager.getUserId();
        // A missing or non-http banner URL stores true and returns false; with a usable URL the
        // stored flag is returned, default true, so after a reset it stays false until a call with
        // an unusable URL sets it back to true.
        if (TextUtils.isEmpty(bannerImageUrl) || !bannerImageUrl.startsWith("http")) {
            putBoolean(key, true);
            return false;
        }
        return getBoolean(key, true);
    }

    public void setGameSearchHistory(List<String> historyList){
        Gson gson = new Gson();
        // Stores the whole list as JSON, replacing any earlier history and keeping its order.
        putString(GAME_SEARCH_HISTORY, gson.toJson(historyList));
    }

    public List<String> getGameSearchHistory(){
        String json = getString(GAME_SEARCH_HISTORY, "");
        // An unset key gives an empty list without parsing.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>(0);
        }
        List<String> list;
        try{
            // TypeToken keeps the List<String> element type, which a plain class literal would
            // lose to erasure.
            Type type = new TypeToken<List<String>>() {
            }.getType();
            list = new Gson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>(0);
        }
        return list;
    }

    public void setChuanQiGameSearchHistory(List<String> historyList){
        Gson gson = new Gson();
        // Same JSON format as the game search history, under its own key.
        putString(CHUAN_QI_GAME_SEARCH_HISTORY, gson.toJson(historyList));
    }

    public List<String> getChuanQiGameSearchHistory(){
        String json = getString(CHUAN_QI_GAME_SEARCH_HISTORY, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>(0);
        }
        List<String> list;
        try{
            Type type = new TypeToken<List<String>>() {
            }.getType();
            list = new Gson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>(0);
        }
        return list;
    }

    public boolean isPassedChannelPackage(){
        return getBoolean(IS_PASSED_CHANNEL_PACKAGE,false);
    }

    public void setPassedChannelPackage(boolean isPassedChannelPackage){
        putBoolean(IS_PASSED_CHANNEL_PACKAGE, isPassedChannelPackage);
    }

    public void setMsgShowTime(String id,int showTime){
        // Only the latest id and its count are kept; saving for id B erases the count for id A.
        putString(MSG_SHOW_TIME_ID, id);
        putInt(MSG_SHOW_TIME, showTime);
    }

    public int getMsgShowTime(String id){
        String aId = getString(MSG_SHOW_TIME_ID, "");
        // Example: after setMsgShowTime("a", 3), getMsgShowTime("a") is 3 and getMsgShowTime("b")
        // is 0.
        if (TextUtils.equals(aId, id)) {
            return getInt(MSG_SHOW_TIME, 0);
        }else{
            return 0;
        }
    }

    // 设置是否显示实时的下载进度
    public void setShowRealDownloadProgress(boolean show){
        putBoolean(IS_SHOW_REAL_DOWNLOAD_PROGRESS, show);
    }

    public boolean isShowRealDownloadProgress(){
        // Defaults to false until setShowRealDownloadProgress writes a value.
        return getBoolean(IS_SHOW_REAL_DOWNLOAD_PROGRESS, false);
    }

    public void resetVipPayDialogShown(){
        putBoolean(VIP_SERVICES_DIALOG_SHOW_ON_PAY_ + UserManager.getUserId(), false);
    }

    public boolean isVipPayDialogShown(){
        // Defaults to true per user; resetVipPayDialogShown writes false.
        return getBoolean(VIP_SERVICES_DIALOG_SHOW_ON_PAY_ + UserManager.getUserId(), true);
    }

    public void setVipRebateDialogShownTime() {
        // Stores the start of today in seconds, not the moment shown, so every show on the same
        // day records the same value.
        putLong(VIP_SERVICES_DIALOG_SHOW_ON_REBATE_ + UserManager.getUserId(), getTodayStartTime());
    }

    public boolean isVipRebateDialogShowable() {
        long lastShown = getLong(VIP_SERVICES_DIALOG_SHOW_ON_REBATE_ + UserManager.getUserId(), 0);
        // No stored value, or a stored 0, counts as never shown.
        if (lastShown <= 0) {//从未显示过
            return true;
        }
        // Example: showing today stores today's start T; the check is then T < T, which is false
        // until the next day's start, T + 86400, is computed.
        return lastShown < getTodayStartTime();
    }

    public void resetVipPersonalCenterRedPoint() {
        putBoolean(VIP_SERVICES_PERSONAL_CENTER_RED_POINT_ + UserManager.getUserId(), false);
    }
    public boolean isVipPersonalRedPointShown(){
        // Defaults to true per user; resetVipPersonalCenterRedPoint writes false.
        return getBoolean(VIP_SERVICES_PERSONAL_CENTER_RED_POINT_ + UserManager.getUserId(), true);
    }

    public boolean isGameRecommendReminderExpired() {
        long lastShown = getLong(GAME_RECOMMEND_NO_REMINDER_ + UserManager.getUserId(), 0);
        if (lastShown <= 0) {//从未显示过
            return true;
        }
        // Compares the stored seconds with the current time in seconds; true once the saved
        // three-days-later midnight has passed.
        return lastShown < System.currentTimeMillis() / 1000;
    }

    public void setGameRecommendReminder(boolean noShow) {
        String key = GAME_RECOMMEND_NO_REMINDER_ + UserManager.getUserId();
        if (noShow) {//到三天后的开始时间时允许显示
            // Stores a future time, so the reminder stays held back until that time passes.
            putLong(key, getThreeDaysLaterTime());
        } else {
            // Writing 0 hits the never-shown branch above, so the reminder is allowed at once.
            putLong(key, 0);
        }
    }

    // 获取三天后的0点时间戳
    public final long getThreeDaysLaterTime() {
        // 1.获取当前时间的时间戳
        long currentTimeStamp = System.currentTimeMillis() / 1000; // 以秒为单位

        // 2.获取当天的开始时间
        long todayStartTimeStamp = currentTimeStamp - (currentTimeStamp + TimeZone.getDefault().getRawOffset() / 1000) % (24 * 60 * 60);

        // 3.计算三天后的开始时间
        long threeDaysLaterTimeStamp = todayStartTimeStamp + 3 * (24 * 60 * 60);

        // Example with a raw offset of +8 hours, 28800 s: at 10:00 local time, (now + 28800) %
        // 86400 is 36000, so today started 36000 s ago; adding 259200 gives local midnight three
        // days on. The raw offset leaves out daylight saving.
        return threeDaysLaterTimeStamp;
    }

    // 获取当天的0点时间戳
    public final long getTodayStartTime() {
        // 1.获取当前时间的时间戳
        long currentTimeStamp = System.currentTimeMillis() / 1000; // 以秒为单位

        // 2.获取当天的开始时间
        long todayStartTimeStamp = currentTimeStamp - (currentTimeStamp + TimeZone.getDefault().getRawOffset() / 1000) % (24 * 60 * 60);

        // Same day-start arithmetic as getThreeDaysLaterTime, in seconds, without the three-day
        // shift.
        return todayStartTimeStamp;
    }

    public boolean isBossBillDialogShowed(String billId) {
        // The key holds both the current user id and the bill id, so the flag is kept separately
        // for each bill and user.
        return getBoolean("BOSS_BILL_DIALOG_SHOWED_" + UserManager.getUserId() + "_" + billId, false);
    }

    public void setBossBillDialogShowed(String billId) {
        putBoolean("BOSS_BILL_DIALOG_SHOWED_" + UserManager.getUserId() + "_" + billId, true);
    }

    public void addSplashImgUrl(String imageUrl) {
        String cacheUrl = getSplashImgUrlList();
        // The first URL is stored alone and later ones are joined with a comma; the same URL added
        // twice is stored twice.
        if (TextUtils.isEmpty(cacheUrl)) {
            putString(SPLASH_IMG_URL_LIST, imageUrl);
        } else {
            putString(SPLASH_IMG_URL_LIST, cacheUrl + "," + imageUrl);
        }
    }

    public String getSplashImgUrlList() {
        return getString(SPLASH_IMG_URL_LIST, "");
    }

    public void clearSplashImgUrlList() {
        // Writes an empty value rather than removing the key; addSplashImgUrl then treats the list
        // as empty.
        putString(SPLASH_IMG_URL_LIST, "");
    }
}
