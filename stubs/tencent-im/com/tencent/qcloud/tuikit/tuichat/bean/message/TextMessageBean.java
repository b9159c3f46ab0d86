package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/** Stand-in for the Tencent chat UI kit (no registry serves it): a text message. */
public class TextMessageBean extends TUIMessageBean {
}
