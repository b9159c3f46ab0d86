package imdata;

import com.brivivia.android.imlib.base.bean.IMErrorInfo;
import com.brivivia.android.imlib.base.bean.IMGroupInfo;
import com.brivivia.android.imlib.base.bean.IMGroupNotDisturbInfo;
import com.brivivia.android.imlib.base.bean.IMGroupNoticeInfo;
import com.brivivia.android.imlib.base.bean.IMTopChatInfo;
import com.brivivia.android.imlib.base.bean.IMUserInfo;
import com.brivivia.android.imlib.base.bean.bus.IMSearchResult;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/**
 * Reads what an IM event carries on the bus (chat.LoadingHelper posts them): each value is found
 * by its type; an IMErrorInfo means the call failed.
 */
public class EventArgs {

    private static <T> T find(Object[] params, Class<T> type) {
        if (params != null) {
            for (Object p : params) {
                if (type.isInstance(p)) {
                    return type.cast(p);
                }
            }
        }
        return null;
    }

    public static IMErrorInfo getErrorInfo(Object[] params) {
        return find(params, IMErrorInfo.class);
    }

    /** The error of a not-disturb setting; null when it was set. */
    public static IMErrorInfo getNotDisturbError(Object[] params) {
        return getErrorInfo(params);
    }

    /** The error of a pin setting; null when it was set. */
    public static IMErrorInfo getChatTopError(Object[] params) {
        return getErrorInfo(params);
    }

    public static IMGroupNotDisturbInfo getNotDisturbInfo(Object[] params) {
        return find(params, IMGroupNotDisturbInfo.class);
    }

    public static IMTopChatInfo getTopChatInfo(Object[] params) {
        return find(params, IMTopChatInfo.class);
    }

    public static int getConversationCount(Object[] params) {
        Integer count = find(params, Integer.class);
        return count == null ? 0 : count;
    }

    @SuppressWarnings("unchecked")
    public static IMGroupNoticeInfo<V2TIMMessage> getNewGroupNotice(Object[] params) {
        return find(params, IMGroupNoticeInfo.class);
    }

    @SuppressWarnings("unchecked")
    public static List<IMGroupInfo> getJoinedGroupList(Object[] params) {
        return find(params, List.class);
    }

    @SuppressWarnings("unchecked")
    public static List<IMUserInfo> getUserList(Object[] params) {
        return find(params, List.class);
    }

    public static IMSearchResult getSearchResult(Object[] params) {
        return find(params, IMSearchResult.class);
    }

    /** The unread count of an unread-count event (its first value), 0 when absent. */
    public static int getUnreadCount(Object... args) {
        return args != null && args.length > 0 && args[0] instanceof Number ? ((Number) args[0]).intValue() : 0;
    }
}
