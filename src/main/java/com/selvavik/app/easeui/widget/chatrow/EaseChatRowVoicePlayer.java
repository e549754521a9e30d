package com.selvavik.app.easeui.widget.chatrow;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.selvavik.app.easeui.widget.VoiceCallBack;

/**
 * The one voice player of the app (chat voice messages, chat history, Q&A voice replies): plays a file or URL,
 * one at a time. The file last played stays in {@link #getLocalUrl()} after it stops, so a list can tell which
 * row was playing. The optional {@link #getCallBack() callBack} hears start (downEvent, then totalTime in
 * seconds), the end of playback (upEvent) and a stop before the end (cancelEvent).
 */
public class EaseChatRowVoicePlayer {

    private static EaseChatRowVoicePlayer instance;

    private MediaPlayer mediaPlayer;
    private String localUrl;
    private boolean playing;
    private VoiceCallBack callBack;

    public static synchronized EaseChatRowVoicePlayer getInstance(Context context) {
        if (instance == null) {
            instance = new EaseChatRowVoicePlayer();
        }
        return instance;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public VoiceCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(VoiceCallBack callBack) {
        this.callBack = callBack;
    }

    /** Stops what plays and plays {@code path}; {@code listener} hears the end of it. */
    public void play(String path, MediaPlayer.OnCompletionListener listener) {
        stop();
        localUrl = path;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        playing = true;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build());
            player.setDataSource(path);
            player.setOnPreparedListener(mp -> {
                if (mediaPlayer != mp) {
                    return;
                }
                mp.start();
                if (callBack != null) {
                    callBack.downEvent();
                    callBack.totalTime(Math.max(1, Math.round(mp.getDuration() / 1000f)));
                }
            });
            player.setOnCompletionListener(mp -> {
                release(mp);
                if (callBack != null) {
                    callBack.upEvent();
                }
                if (listener != null) {
                    listener.onCompletion(mp);
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                release(mp);
                if (listener != null) {
                    listener.onCompletion(mp);
                }
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            release(player);
            if (listener != null) {
                listener.onCompletion(player);
            }
        }
    }

    /** Stops the playback, if any, before its end. */
    public void stop() {
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return;
        }
        try {
            if (player.isPlaying()) {
                player.stop();
            }
        } catch (IllegalStateException e) {
            // still preparing: released below
        }
        release(player);
        if (callBack != null) {
            callBack.cancelEvent();
        }
    }

    private void release(MediaPlayer player) {
        if (mediaPlayer == player) {
            mediaPlayer = null;
            playing = false;
        }
        player.release();
    }
}
