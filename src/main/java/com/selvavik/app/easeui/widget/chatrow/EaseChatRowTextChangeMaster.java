/*
 * Renders a chat row whose evaluate view posts a type "5" MessageClickBean on the default
 * EventBus, with an optional translated line under the bubble. onInflateView picks the layout from
 * showSenderType, and onFindViewById caches the views. onSetUpView reads the text body, shows a
 * stored translation from the Hyphenate translation manager when it is flagged for display, and
 * wires the click. Send-state callbacks switch the progress and failure views through setStatus.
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

public class EaseChatRowTextChangeMaster extends EaseChatRow {

    private MyTextView mTvEvaluate;
    private RelativeLayout bubble;
    private TextView translationContentView;
    private ImageView translationStatusView;
    private View translationContainer;

    public EaseChatRowTextChangeMaster(Context context, boolean isSender) {
        super(context, isSender);
    }

    public EaseChatRowTextChangeMaster(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Uses showSenderType rather than isSender to choose between the receive and sent layouts.
        inflater.inflate(!showSenderType ?
                R.layout.ease_row_receive_message_change_master : R.layout.ease_row_sent_message_change_master, this);
    }

    @Override
    protected void onFindViewById() {
        mTvEvaluate = findViewById(R.id.mTvEvaluate);
        bubble = findViewById(R.id.bubble);
        translationContentView = findViewById(R.id.tv_subContent);
        translationStatusView = findViewById(R.id.translation_status);
        translationContainer = findViewById(R.id.subBubble);
    }

    @Override
    public void onSetUpView() {
        // The body must be an EMTextMessageBody or the cast throws. A null body skips all setup,
        // including the click listener.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        if (txtBody != null){
            EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
            replaceSpan();
            // The translation is looked up by message id. The container is visible only when a
            // result exists and its showTranslation flag is set; in both other cases it is hidden.
            EMTranslationResult translationResult = EMClient.getInstance().translationManager().getTranslationResult(message.getMsgId());
            if (translationResult != null){
                if(translationResult.showTranslation()){
                    translationContainer.setVisibility(View.VISIBLE);
                    translationContentView.setText(translationResult.translatedText());
                    // A long press on the translation is passed to itemClickListener's bubble long
                    // click, and its result decides whether the event is consumed. Without a
                    // listener it returns false, so the press is not consumed.
                    translationContainer.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if(itemClickListener != null){
                                return itemClickListener.onBubbleLongClick(v, message);
                            }
                            return false;
                        }
                    });
                    translationStatusView.setImageResource(R.drawable.translation_success);
                }else{
                    translationContainer.setVisibility(View.GONE);
                }
            }else{
                translationContainer.setVisibility(View.GONE);
            }
            // Posts type "5" with the message attached and no value, leaving any follow-up to the
            // EventBus subscriber.
            mTvEvaluate.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageClickBean bean = new MessageClickBean();
                    bean.setType("5");
                    bean.setMessage(message);
                    EventBus.getDefault().post(bean);
                }
            });
        }
    }

    @Override
    protected void onMessageCreate() {
        // A new message shows progress and hides the failure marker.
        setStatus(View.VISIBLE , View.GONE);
    }

    @Override
    protected void onMessageSuccess() {
        setStatus(View.GONE , View.GONE);
        // Only sender rows for ding messages show the read count, taken from groupAckCount and
        // formatted with group_ack_read_count.
        if(isSender() && EaseDingMessageHelper.get().isDingMessage(message)){
            if(ackedView != null){
                ackedView.setVisibility(View.VISIBLE);
                int ackCount = message.groupAckCount();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), ackCount));
            }
        }
    }

    @Override
    protected void onMessageError() {
        // The base class handles the error first, then the failure marker is shown and progress is
        // hidden.
        super.onMessageError();
        setStatus(View.GONE , View.VISIBLE);
    }

    @Override
    protected void onMessageInProgress() {
        setStatus(View.VISIBLE , View.GONE);
    }

    private void replaceSpan(){}

    /**
     * Sets the progress bar from the first argument and the failure view from the second, skipping
     * either view when it is null.
     */
    private void setStatus(int progressVisible , int statusVisible){
        if(progressBar != null){
            progressBar.setVisibility(progressVisible);
        }
        if(statusView != null){
            statusView.setVisibility(statusVisible);
        }
    }

    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = list -> onAckUserUpdate(list.size());

    /**
     * Posting to the ack view keeps the update on the UI thread. A null view returns early, and
     * only sender rows show the count.
     */
    public void onAckUserUpdate(int count) {
        if(ackedView == null){
            return;
        }
        ackedView.post(() -> {
            if(isSender()){
                ackedView.setVisibility(View.VISIBLE);
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
            }
        });
    }
}
