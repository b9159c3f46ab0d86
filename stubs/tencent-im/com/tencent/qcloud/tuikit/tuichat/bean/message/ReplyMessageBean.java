package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/** Stand-in for the Tencent chat UI kit (no registry serves it): a reply message. */
public class ReplyMessageBean extends TUIMessageBean {
}
