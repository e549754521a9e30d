/*
 * Renders a coupon card chat row from three string attributes of the message rather than from its
 * body text. The layout depends on showSenderType. onSetUpView copies the Title, Summary and
 * images attributes into the price, usage-condition and validity lines. Send-state callbacks
 * switch the progress and failure views through setStatus, and sender rows for ding messages show
 * a group read count.
 */
package com.selvavik.app.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.selvavik.app.R;
import com.selvavik.app.easeui.manager.EaseDingMessageHelper;
import com.selvavik.app.view.MyTextView;

public class EaseChatRowTextCoupon extends EaseChatRow {

    MyTextView price;
    MyTextView use_scope;
    MyTextView use_time;

    public EaseChatRowTextCoupon(Context context, boolean isSender) {
        super(context, isSender);
    }

    public EaseChatRowTextCoupon(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // The receive layout is used when showSenderType is false and the sent layout otherwise.
        inflater.inflate(!showSenderType ?
                R.layout.ease_rece_coupon_message : R.layout.ease_send_coupon_message, this);
    }

    @Override
    protected void onFindViewById() {
        price = findViewById(R.id.price);
        use_scope = findViewById(R.id.use_scope);
        use_time = findViewById(R.id.use_time);
    }

    @Override
    public void onSetUpView() {
        // Without a message nothing is bound, so the card keeps its previous text.
        if (message == null){
            return;
        }
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        // Each missing attribute defaults to the empty string. For example, a Summary of "100"
        // gives "使用条件：满100元可用", while a missing Summary gives "使用条件：满元可用".
        String title = message.getStringAttribute("Title", "");
        String customAmount = message.getStringAttribute("Summary", "");
        String images = message.getStringAttribute("images", "");
        price.setText(title);
        use_scope.setText("使用条件：满" + customAmount + "元可用");
        use_time.setText("有效日期：" + images);
    }

    @Override
    protected void onMessageCreate() {
        setStatus(View.VISIBLE , View.GONE);
    }

    @Override
    protected void onMessageSuccess() {
        setStatus(View.GONE , View.GONE);
        // Only sender rows for ding messages show the read count from groupAckCount.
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
     * Sets the progress bar from the first argument and the failure view from the second; a null
     * view is skipped.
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
     * The update is posted to the ack view so it runs on the UI thread. It returns early when
     * there is no ack view and shows the count only on sender rows.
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
