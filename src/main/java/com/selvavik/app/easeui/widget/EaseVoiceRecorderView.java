package com.selvavik.app.easeui.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.util.PathUtil;
import com.selvavik.app.HxMessageType;
import com.selvavik.app.R;

import java.io.File;

/**
 * Press-to-talk recorder. A "hold to speak" button hands its touches to {@link #onPressToSpeakBtnTouch}: pressing
 * starts recording into the voice folder, sliding up above the button and releasing throws the recording away,
 * releasing on the button ends it. The view itself shows the hint (slide up to cancel / release to cancel); its
 * owner decides when it is visible. Recordings stop by themselves at the time limit (HxMessageType.maxTime).
 */
public class EaseVoiceRecorderView extends LinearLayout {

    public interface EaseVoiceRecorderCallback {
        /** {@code voiceTimeLength} in seconds */
        void onVoiceRecordComplete(String voiceFilePath, long voiceTimeLength);
    }

    private final TextView hintView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VoiceCallBack voiceCallBack;
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;
    private EaseVoiceRecorderCallback recordCallback;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long seconds = recordedSeconds();
            if (voiceCallBack != null) {
                voiceCallBack.timeDown(seconds);
            }
            if (seconds >= HxMessageType.INSTANCE.getMaxTime()) {
                finishRecording(false);
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public EaseVoiceRecorderView(Context context) {
        this(context, null);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_voice_recorder, this);
        hintView = findViewById(R.id.recording_hint);
    }

    public void setVoiceCallBack(VoiceCallBack voiceCallBack) {
        this.voiceCallBack = voiceCallBack;
    }

    public boolean isRecording() {
        return recorder != null;
    }

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordCallback = callback;
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                hintView.setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                return true;
            case MotionEvent.ACTION_UP:
                recordCallback = callback;
                finishRecording(event.getY() < 0);
                return true;
            case MotionEvent.ACTION_CANCEL:
                finishRecording(true);
                return true;
            default:
                return false;
        }
    }

    private void startRecording() {
        if (recorder != null) {
            return;
        }
        voiceFile = new File(PathUtil.getInstance().getVoicePath(), System.currentTimeMillis() + ".amr");
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(voiceFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            mediaRecorder.release();
            ToastUtils.showShort("录音失败，请检查录音权限");
            return;
        }
        recorder = mediaRecorder;
        startTime = System.currentTimeMillis();
        hintView.setText("手指上滑，取消发送");
        if (voiceCallBack != null) {
            voiceCallBack.downEvent();
        }
        handler.postDelayed(tick, 1000);
    }

    private long recordedSeconds() {
        return (System.currentTimeMillis() - startTime) / 1000;
    }

    private void finishRecording(boolean discard) {
        MediaRecorder mediaRecorder = recorder;
        if (mediaRecorder == null) {
            return;
        }
        recorder = null;
        handler.removeCallbacks(tick);
        long seconds = recordedSeconds();
        boolean saved = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            saved = false;
        }
        mediaRecorder.release();
        if (voiceCallBack != null) {
            voiceCallBack.upEvent();
        }
        if (!discard && saved && seconds < 1) {
            ToastUtils.showShort("录音时间太短");
        }
        if (discard || !saved || seconds < 1) {
            voiceFile.delete();
            if (voiceCallBack != null) {
                voiceCallBack.cancelEvent();
            }
            return;
        }
        if (recordCallback != null) {
            recordCallback.onVoiceRecordComplete(voiceFile.getAbsolutePath(), seconds);
        }
    }
}
