package presenters;

import com.brivivia.android.common.entity.CommentMsgInfo;
import com.brivivia.sdk.common.base.list.ListHelper;

import listing.ListPresenter;

/**
 * The replies to the user's comments (api 15132), newest first, page by page.
 */
public class CommentMsgPresenter extends ListPresenter<CommentMsgInfo> {

    public static final int API_COMMENT_MESSAGES = 15132;

    public CommentMsgPresenter(ListHelper.View<CommentMsgInfo> view) {
        super(view, CommentMsgInfo.class, API_COMMENT_MESSAGES, false);
    }
}
