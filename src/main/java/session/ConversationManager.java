package session;

import java.util.HashMap;
import java.util.Map;

/**
 * The text the user left unsent in each conversation (its draft).
 */
public class ConversationManager {

    private static final ConversationManager INSTANCE = new ConversationManager();
    private final Map<String, String> drafts = new HashMap<>();

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    /** Sets a conversation's draft; an empty one clears it. */
    public void update(String conversationId, String draft) {
        if (draft == null || draft.isEmpty()) {
            drafts.remove(conversationId);
        } else {
            drafts.put(conversationId, draft);
        }
    }

    public String getDraft(String conversationId) {
        return drafts.get(conversationId);
    }
}
