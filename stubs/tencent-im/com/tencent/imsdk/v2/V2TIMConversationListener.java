package com.tencent.imsdk.v2;

import java.util.List;

/** Stand-in for the Tencent IM SDK (no registry serves it): told when the user's conversations change. */
public interface V2TIMConversationListener {
    void onConversationChanged(List<V2TIMConversation> conversationList);
}
