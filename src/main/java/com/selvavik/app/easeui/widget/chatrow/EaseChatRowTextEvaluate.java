/*
 * Renders a chat row for an evaluation message. The sender or receiver layout is inflated into the
 * row, its views are looked up, and onSetUpView binds them. If the chat SDK holds a translation
 * for the message that is marked to be shown, a sub-bubble shows the translated text; otherwise
 * the sub-bubble is hidden. Tapping the evaluate view posts a MessageClickBean of type "8",
 * carrying the message, on the default EventBus. The send-status callbacks toggle the progress and
 * status views through setStatus, and for a sent ding message they show how many group members
 * acknowledged it.
 */
package com.selvavik.app.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMTranslationResult;
import com.selvavik.app.R;
import com.selvavik.app.easeui.manager.EaseDingMessageHelper;
import com.selvavik.app.easeui.utils.EaseSmileUtils;
import com.selvavik.app.entity.MessageClickBean;
import com.selvavik.app.view.MyTextView;

import org.greenrobot.eventbus.EventBus;

public class EaseChatRowTextEvaluate extends EaseChatRow {
    private MyTextView mTvEvaluate;
    private RelativeLayout bubble;

    private View translationContainer;
    private TextView translationContentView;
    private ImageView translationStatusView;
    /**
     * Reduces an updated ack-user list to its size and hands the size to onAckUserUpdate.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = userList -> onAckUserUpdate(userList.size());


    public EaseChatRowTextEvaluate(Context context, boolean isSender) {
        super(context, isSender);
    }

    public EaseChatRowTextEvaluate(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // showSenderType picks the layout, so both layouts need every id looked up in
        // onFindViewById; a missing id leaves its field null.
        inflater.inflate(showSenderType ? R.layout.ease_row_sent_message_evaluate : R.layout.ease_row_received_message_evaluate, this);
    }

    @Override
    protected void onFindViewById() {
        // These lookups only find views after onInflateView has added the layout's children to
        // this row.
        mTvEvaluate = (MyTextView) findViewById(R.id.mTvEvaluate);
        bubble = (RelativeLayout) findViewById(R.id.bubble);
        translationContentView = (TextView) findViewById(R.id.tv_subContent);
        translationStatusView = (ImageView) findViewById(R.id.translation_status);
        translationContainer = findViewById(R.id.subBubble);
    }

    @Override
    public void onSetUpView() {
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        if (txtBody != null) {

            EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
            replaceSpan();

            EMTranslationResult emTranslationResult = EMClient.getInstance().translationManager().getTranslationResult(message.getMsgId());
            // A missing result and a result not marked for display both hide the container, so a
            // reused row does not keep an earlier message's translation.
            if (emTranslationResult != null) {
                if (emTranslationResult.showTranslation()) {
                    translationContainer.setVisibility(VISIBLE);
                    translationContentView.setText(emTranslationResult.translatedText());
                    // The translated bubble forwards long presses to the same item listener as the
                    // main bubble. With no listener it returns false, so the press is not
                    // consumed.
                    translationContainer.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (itemClickListener != null) {
                                return itemClickListener.onBubbleLongClick(v, message);
                            }
                            return false;
                        }
                    });
                    translationStatusView.setImageResource(R.drawable.translation_success);
                } else {
                    translationContainer.setVisibility(GONE);
                }
            } else {
                translationContainer.setVisibility(GONE);
            }

            // The lambda reads the message field at tap time, so after the row is rebound it posts
            // the message it currently holds.
            mTvEvaluate.setOnClickListener(view -> {
                MessageClickBean data = new MessageClickBean();
                data.setType("8");
                data.setMessage(message);
                EventBus.getDefault().post(data);
            });
        }
    }

    @Override
    protected void onMessageCreate() {
        setStatus(View.VISIBLE, View.GONE);
    }

    @Override
    protected void onMessageSuccess() {
        setStatus(View.GONE, View.GONE);
        // The read count appears only for sent ding messages; for any other message ackedView
        // keeps whatever visibility it already had.
        if (isSender() && EaseDingMessageHelper.get().isDingMessage(message)) {
            if (ackedView != null) {
                ackedView.setVisibility(View.VISIBLE);
                int ackedCount = message.groupAckCount();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), ackedCount));
            }
        }
    }

    @Override
    protected void onMessageError() {
        super.onMessageError();
        setStatus(View.GONE, View.VISIBLE);
    }

    @Override
    protected void onMessageInProgress() {
        setStatus(View.VISIBLE, View.GONE);
    }

    /**
     * Either view may be absent from the layout, hence the null checks. The first argument goes to
     * the progress bar and the second to the failure status view.
     */
    private void setStatus(int progressVis, int statusVis) {
        if (progressBar != null) progressBar.setVisibility(progressVis);
        if (statusView != null) statusView.setVisibility(statusVis);
    }

    public void onAckUserUpdate(final int ackedCount) {
        if (ackedView == null) {
            return;
        }
        // Posting runs the update on the view's UI thread, so this method can be called from
        // another thread. isSender is checked when the runnable runs, not when it is posted.
        ackedView.post(() -> {
            if (isSender()) {
                ackedView.setVisibility(View.VISIBLE);
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), ackedCount));
            }
        });
    }


    private void replaceSpan() {
    }

}
