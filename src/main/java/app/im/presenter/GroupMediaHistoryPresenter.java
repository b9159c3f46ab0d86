/*
 * Builds the media history of one group chat for a paged list: it keeps only image and video
 * messages and puts a date header entry before each day's run. loadPage records the list's tag as
 * resultKey and asks LoadingHelper for the group's media history. Either of two search-result bus
 * events is then turned by buildMediaList into a PageResult with code 0, which is posted back on
 * the bus under resultKey. The list therefore receives its data as a bus post, not as a return
 * value.
 */
package app.im.presenter;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.imlib.base.bean.bus.IMSearchResult;
import com.brivivia.sdk.common.base.list.BaseListPresenter;

import chat.LoadingHelper;
import bus.EventBus;
import imdata.EventArgs;
import paging.PageResult;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GroupMediaHistoryPresenter
        extends BaseListPresenter<GroupMediaHistoryPresenter.GroupMediaHistoryView, IMMessageInfo> {

    /**
     * Day key used for grouping: year-month-day in the default time zone, so messages on the same
     * local calendar day share one header.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    public String groupId;
    /**
     * Bus event name that the built page is posted under; loadPage overwrites it on each call.
     */
    public String resultKey = "";

    public GroupMediaHistoryPresenter(GroupMediaHistoryView view, String groupId) {
        super(view);
        this.groupId = groupId;

        EventBus.register(this, "ACTION_GET_GROUP_HISTORY_MESSAGE_RESULT");
        EventBus.register(this, "ACTION_GET_LOCAL_ALL_GROUP_VIDEO_IMAGE_MESSAGE_RESULT");
    }

    @Override
    public void onBusCall(String eventName, Object... params) {
        super.onBusCall(eventName, params);
        if ("ACTION_GET_GROUP_HISTORY_MESSAGE_RESULT".equals(eventName)
                || "ACTION_GET_LOCAL_ALL_GROUP_VIDEO_IMAGE_MESSAGE_RESULT".equals(eventName)) {
            // Both events are handled the same way. A null search result gives an empty list,
            // which is still posted with code 0.
            IMSearchResult searchResult = EventArgs.getSearchResult(params);
            PageResult<IMMessageInfo> message = new PageResult<>();
            message.setCode(0);

            List<IMMessageInfo> mediaMessages = buildMediaList(searchResult);
            message.setList(mediaMessages);

            EventBus.post(resultKey, message);
        }
    }

    @Override
    public void loadPage(String tag, int page, String actionTag) {
        // The tag is stored before the request so that the page posted later from onBusCall
        // reaches this list.
        this.resultKey = tag;

        LoadingHelper.loadMediaHistory(groupId);
    }

    /**
     * Example: an image on day A, a video on day A, a text message, then an image on day B gives
     * [header A, image, video, header B, image]. A header is added only when the day differs from
     * the previous kept message's day. If the input is not in date order, the same day can get
     * more than one header.
     */
    public static List<IMMessageInfo> buildMediaList(IMSearchResult searchResult) {
        List<IMMessageInfo> mediaMessages = new ArrayList<>();

        if (searchResult == null) {
            return mediaMessages;
        }

        List<IMMessageInfo> searchList = searchResult.getSearchList();
        if (searchList != null && searchList.size() > 0) {
            String lastDataString = "";
            for (int i = 0; i < searchList.size(); i++) {
                IMMessageInfo imMessageInfo = searchList.get(i);

                // 只保留类型 3 和 5 的消息
                if (imMessageInfo == null ||
                        (imMessageInfo.getElemType() != IMMessageInfo.MSG_TYPE_IMAGE &&
                                imMessageInfo.getElemType() != IMMessageInfo.MSG_TYPE_VIDEO)) {
                    continue;
                }

                String currentDataString = DATE_FORMAT.format(new Date(imMessageInfo.getTimestamp()));
                // 日期变化时插入一条日期标题
                if (!lastDataString.equals(currentDataString)) {
                    // The header takes the timestamp of the first media message of its day and
                    // elem type -10000, which sets it apart from the image and video entries
                    // around it.
                    IMMessageInfo<Serializable> timeMessage = new IMMessageInfo<>();
                    timeMessage.setTimestamp(imMessageInfo.getTimestamp());
                    timeMessage.setElemType(-10000);
                    mediaMessages.add(timeMessage);

                    lastDataString = currentDataString;
                }
                mediaMessages.add(imMessageInfo);
            }
        }

        return mediaMessages;
    }

    public interface GroupMediaHistoryView extends BaseListPresenter.BaseListView<IMMessageInfo> {

    }
}
