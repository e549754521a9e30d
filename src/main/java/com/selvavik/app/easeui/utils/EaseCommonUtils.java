package com.selvavik.app.easeui.utils;

import android.text.TextUtils;

import com.hyphenate.chat.EMMessage;
import com.selvavik.app.HxMessageType;
import com.selvavik.app.MyConstants;

/**
 * Texts of system rows.
 */
public class EaseCommonUtils {

    /**
     * The line a system row shows for a voice call that was refused or cancelled (messageAction
     * MyConstants.VOICE_MESSAGE_ACTION_REFUSE / _CANCEL), told from the side of the one who reads it; any other
     * message shows {@code text}.
     */
    public static String getVoiceChatStatusStr(EMMessage message, String text) {
        String action = message.getStringAttribute(HxMessageType.MESSAGE_ACTION, "");
        boolean mine = message.direct() == EMMessage.Direct.SEND;
        if (MyConstants.VOICE_MESSAGE_ACTION_REFUSE.equals(action)) {
            return mine ? "已拒绝语音通话" : "对方已拒绝语音通话";
        }
        if (MyConstants.VOICE_MESSAGE_ACTION_CANCEL.equals(action)) {
            return mine ? "已取消语音通话" : "对方已取消语音通话";
        }
        return TextUtils.isEmpty(text) ? "" : text;
    }
}
