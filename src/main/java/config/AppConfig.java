package config;
import com.brivivia.android.common.entity.ReturnTaskInfo;
import com.brivivia.android.common.entity.ChannelGiftConfig;
import java.util.List;
import java.util.Map;

import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.JumpInfo;

/**
 * Settings the server hands the app at start and pages fill in as they load: the sign-in rules
 * and the welfare help page.
 */
public class AppConfig {

    /** The sign-in rules text, from the last sign-in reply. */
    public static String signRule;

    /** The welfare help page's URL. */
    public static String helpUrl;

    /** HTML of the teen-mode page's explanation. */
    public static String youngModeHtml;

    /** HTML of how to get the teen-mode password back. */
    public static String youngModeFindPwdHtml;

    /** The game page's "how to install and play" guide, shown after a download tap. */
    public static String playGuideUrl;

    /** The newbie-welfare dialog's image, and the floating newbie-welfare icon and where it leads. */
    public static String newbieDialogImageUrl;
    public static HomeFloatInfo newbieWelfareFloat;
    public static JumpInfo newbieWelfareJump;

    /** The home page's floating banner and video icons. */
    public static HomeFloatInfo bannerFloat;
    public static HomeFloatInfo videoFloat;

    /** The floating activity icon of the game pages. */
    public static HomeFloatInfo activityFloat;

    /** The page that helps with installing a game (linked from a game's size). */
    public static String installHelpUrl;
    /** The players' rules page, linked from a game's comments. */
    public static String PLAYER_RULE_URL;

    /** The rules of rating a game, shown on the rating page. */
    public static String commentRule;

    /** The strategy-collection campaign's tips page and its award text (HTML). */
    public static String collectStrategyTipsUrl;
    public static String collectStrategyAwardTips;

    /** The app's filing (ICP) number, shown on the settings page when set. */
    public static String icpNumber;

    /** 1 when the server offers game-preference recommendations. */
    public static int showGamePreferences;

    /** The provinces, and each province's cities, for address pickers; loaded when first needed. */
    public static List<String> provinceList;
    public static Map<String, List<String>> cityMap;

    /** The word the game search offers in its empty box (searched when the box is left empty). */
    public static String searchHint = "";

    /** Selling roles on the market: 1 open; otherwise sellAccountNotice (or a toast) says why not. */
    public static int sellAccountSwitch;
    public static String sellAccountNotice;

    /** The market's rules page. */
    public static String tradeRuleUrl;

    /** Notices shown to a seller before listing and to a buyer before paying (HTML). */
    public static String sellerNotice;
    public static String tradeTips;

    /** How a bought role is used (shown on a bought listing). */
    public static String usageGuide;

    /** Self-run trades (1 on): a listing of goods type 0 is then bought as the platform's own. */
    public static int selfTradeSwitch;

    /** The WeChat pay row of a checkout: 1 shown. */
    public static int wechatPaySwitch;

    /** The rules of recycling alt accounts (HTML); the recycle page's "规则" shows it. */
    public static String recycleRuleText;

    /** The recycle page's sub tabs (普通/新游): 1 shown. */
    public static int recycleSubTabSwitch;

    /** What points are and how to get them (the lottery page's rules icon). */
    public static String scoreRuleText;

    /** The points mall's URL. */
    public static String integralMallUrl;

    /** The channel's gift pack for new users, offered once at start (PopupQueue). */
    public static ChannelGiftConfig channelGiftConfig;

    /** A returning user's welcome-back reward, offered once per user at start (PopupQueue). */
    public static ReturnTaskInfo returnTaskInfo;

    /**
     * The timed game recommendation on the home tab: on only in mode 1, its n-th offer coming
     * recommendIntervals[n] seconds after the last (GameRecommendScheduler).
     */
    public static int recommendMode;
    public static int[] recommendIntervals;
}
