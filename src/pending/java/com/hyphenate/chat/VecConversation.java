/*
 * Keeps the messages of the current video chat session in memory, backed by the database, as one
 * shared instance. addMessage and loadMessages do nothing while mIsOpen is false. While it is
 * true, check() re-reads the bound session id from vecChatManager and throws if no session is
 * bound. Entries are kept unique by messageId and re-sorted with Message's natural order after
 * additions. clear() closes the conversation, drops the session id and empties the list.
 */
package com.hyphenate.chat;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VecConversation {
    /**
     * A synchronized list; multi-step operations such as scan-then-add also lock on the list
     * itself so they stay atomic.
     */
    private final List<Message> messages = Collections.synchronizedList(new ArrayList<Message>());
    private final List<Message> tempMessages = Collections.synchronizedList(new ArrayList<Message>());
    /**
     * Must be set to true by the caller before messages are accepted or loaded.
     */
    public boolean mIsOpen;

    private String mRtcSessionId;
    private static VecConversation sVecConversation;

    public static VecConversation getInstance() {
        if (sVecConversation == null) {
            synchronized (VecDatabaseManager.class) {
                if (sVecConversation == null) {
                    sVecConversation = new VecConversation();
                }
            }
        }
        return sVecConversation;
    }

    void addMessage(Message message) {
        // While the conversation is closed, incoming messages are dropped without error.
        if (!mIsOpen) return;
        check();
        synchronized (messages) {
            // Fast path: a message with the same id as the last entry is rejected without scanning
            // the whole list.
            if (messages.size() > 0) {
                Message message1 = messages.get(messages.size() - 1);
                if (message.messageId() != null && message1.messageId() != null &&
                        message.messageId().equals(message1.messageId())) {
                    return;
                }
            }
            boolean isExist = false;
            for (Message msg : messages) {
                if (msg.messageId().equals(message.messageId())) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                messages.add(message);
                // Sorting after each insert keeps the list ordered, at the cost of one sort per
                // added message.
                Collections.sort(messages);
            }
        }
    }

    /**
     * Reads the database only when the list is empty; otherwise it returns the current list and
     * ignores directOffset. The list returned is the live field, not a copy.
     */
    public List<Message> getAllMessages(int directOffset) {
        if (messages.size() == 0) {
            // When closed, check() does not refresh mRtcSessionId, so the query uses whatever id
            // is held, which is null after clear().
            check();
            List<Message> messages = VecDatabaseManager.getInstance().getMessages(mRtcSessionId, directOffset);
            if (messages != null) {
                this.messages.addAll(messages);
            }
        }
        return messages;
    }

    public Message getMessage(String messageId) {
        synchronized (messages) {
            for (Message message : messages) {
                if (message.messageId().equals(messageId))
                    return message;
            }
        }
        return null;
    }

    /**
     * Returns only the page fetched from the database, after merging its new entries into the
     * in-memory list and re-sorting it; returns an empty list when closed.
     */
    public List<Message> loadMessages(Message startMsg, int count) {
        if (!mIsOpen)
            return new ArrayList<>();
        check();
        synchronized (messages) {
            List<Message> res = KefuDBManager.getInstance().findVecMessages(mRtcSessionId, startMsg, count);
            if (res.size() > 0) {
                for (Message message : res) {
                    boolean isExist = false;
                    for (Message msg : messages) {
                        if (message.messageId().equals(msg.messageId())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        messages.add(message);
                    }
                }
                Collections.sort(messages);
            }
            return res;
        }
    }

    /**
     * Unlike addMessage, this merge does not check mIsOpen, so it also fills the list while the
     * conversation is closed.
     */
    public void addMessageToList(List<Message> list) {
        synchronized (messages) {
            for (Message message : list) {
                boolean isExists = false;
                for (Message msg : messages) {
                    if (msg.messageId().equals(message.messageId())) {
                        isExists = true;
                        break;
                    }
                }
                if (!isExists) {
                    messages.add(message);
                }
            }
            Collections.sort(messages);
        }
    }

    /**
     * Returns the live synchronized list; callers that iterate it should lock on it.
     */
    public List<Message> getAllMessages() {
        return messages;
    }

    public void clear() {
        mIsOpen = false;
        mRtcSessionId = null;
        messages.clear();
    }

    /**
     * Called before each session-scoped operation so mRtcSessionId follows the chat that is
     * currently bound.
     */
    private void check() {
        if (!mIsOpen) return;
        mRtcSessionId = ChatClient.getInstance().vecChatManager().mRtcSessionId;
        if (TextUtils.isEmpty(mRtcSessionId)) {
            throw new RuntimeException("请先调用ChatClient.getInstance().vecChatManager().bindVecChat()绑定聊天页面！");
        }
    }
}
