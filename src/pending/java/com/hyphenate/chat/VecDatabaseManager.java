/*
 * Passes storage of video chat messages and file path records to KefuDBManager, scoped by session
 * id, through one lazily created shared instance. The save, query and body-update methods catch
 * exceptions, print them and return false, return null or do nothing. The status updates,
 * existence check, deletes and path lookup let exceptions reach the caller. VecConversation uses
 * getMessages to fill its in-memory list.
 */
package com.hyphenate.chat;

import android.content.ContentValues;

import com.hyphenate.util.EMLog;

import java.util.Hashtable;
import java.util.List;

import org.json.JSONObject;

public class VecDatabaseManager {
    private Hashtable<String, Message> allMessages = new Hashtable<>();
    private static VecDatabaseManager sVecDatabaseManager;

    private final static String TAG = "VecConversationManager";

    public static VecDatabaseManager getInstance() {
        if (sVecDatabaseManager == null) {
            synchronized (VecDatabaseManager.class) {
                if (sVecDatabaseManager == null) {
                    sVecDatabaseManager = new VecDatabaseManager();
                }
            }
        }
        return sVecDatabaseManager;
    }

    /**
     * Returns the store's result, or false if the save throws.
     */
    public boolean saveMessage(String sessionId, Message message) {
        EMLog.e(TAG, "save vec message:" + message.messageId());
        try {
            return KefuDBManager.getInstance().saveVecMessage(sessionId, message);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void updateMessageState(String sessionId, Message message) {
        ContentValues values = new ContentValues();
        // Status is stored as the enum ordinal, so reordering Message's status constants would
        // change how stored rows read back.
        values.put("status", message.status().ordinal());
        KefuDBManager.getInstance().updateVecMessage(sessionId, message.messageId(), values);
    }

    /**
     * Same as updateMessageState, but also writes the message time into the servertime column.
     */
    public void updateMessageStateAndTime(String sessionId, Message message) {
        ContentValues values = new ContentValues();
        values.put("status", message.status().ordinal());
        values.put("servertime", message.messageTime());
        KefuDBManager.getInstance().updateVecMessage(sessionId, message.messageId(), values);
    }

    /**
     * Returns null rather than an empty list when the query throws, and VecConversation checks for
     * that null.
     */
    public List<Message> getMessages(String sessionId, int directOffset) {
        try {
            return KefuDBManager.getInstance().findVecMessages(sessionId, directOffset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A failed body update is printed and otherwise ignored, so the caller is not told that it
     * failed.
     */
    void updateMessageBodyContent(String sessionId, Message message, JSONObject jsonObject) {
        try {
            KefuDBManager.getInstance().updateMessageBodyContent(sessionId, message, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean isMessageExistedByExtMsgId(String sessionId, String msgId) {
        return KefuDBManager.getInstance().isVecMessageExistedByExtMsgId(sessionId, msgId);
    }

    public void deleteMessage(String sessionId, Message message) {
        KefuDBManager.getInstance().deleteVecMessage(sessionId, message);
    }

    public void deleteVecAllMessage(String sessionId) {
        KefuDBManager.getInstance().deleteVecAllMessage(sessionId);
    }

    /**
     * Failures are printed only; the caller gets no result.
     */
    public void saveVecPathMessage(String sessionId, Message message) {
        EMLog.e(TAG, "save vec path message:" + message.messageId());
        try {
            KefuDBManager.getInstance().saveVecPathMessage(sessionId, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects path records for the session by the given servertime value.
     */
    public List<FilePathMessage> getVecPathMessage(String sessionId, long servertime) {
        return KefuDBManager.getInstance().getVecPathMessage(sessionId, servertime);
    }

    public void deletePathMessage(String sessionId, FilePathMessage filePathMessage) {
        KefuDBManager.getInstance().deletePathMessage(sessionId, filePathMessage);
    }
}
