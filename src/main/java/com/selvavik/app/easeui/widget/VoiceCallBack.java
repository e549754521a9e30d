package com.selvavik.app.easeui.widget;

/**
 * Events of a voice recording (EaseVoiceRecorderView) or playback (EaseChatRowVoicePlayer).
 */
public interface VoiceCallBack {
    /** recording: thrown away (slid off or too short); playback: stopped before its end */
    void cancelEvent();

    /** recording: seconds recorded so far, once a second */
    void timeDown(long time);

    /** playback: the length in seconds, when it starts */
    void totalTime(int time);

    /** recording or playback started */
    void downEvent();

    /** recording: the finger lifted; playback: played to its end */
    void upEvent();
}
