/*
 * Renders a chat row with a title and an action button, both texts taken from message attributes
 * with built-in defaults. The button is active only while the message is less than a day old.
 * While active it gets one background and a click that posts a MessageClickBean of type "16",
 * carrying the message, on the default EventBus. Older messages get a different background and no
 * click listener. The status callbacks and the ack count are handled through setStatus and
 * onAckUserUpdate, as in the other chat rows.
 */
package com.selvavik.app.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.selvavik.app.R;
import com.selvavik.app.easeui.manager.EaseDingMessageHelper;
import com.selvavik.app.entity.MessageClickBean;
import com.selvavik.app.view.MyTextView;

import org.greenrobot.eventbus.EventBus;

public class EaseChatRowTextInformation extends EaseChatRow {

    MyTextView enterView, title;

    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = userList -> onAckUserUpdate(userList.size());

    public EaseChatRowTextInformation(Context context, boolean isSender) {
        super(context, isSender);
    }

    public EaseChatRowTextInformation(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(showSenderType ? R.layout.ease_row_information_received_message : R.layout.ease_row_information_received_message, this);
    }

    /**
     * The event is built at click time, so it carries whatever message this row holds when tapped.
     * A null view is skipped silently.
     */
    private void setClickItem(View viewItem, String type, String value) {
        if (viewItem != null)
            viewItem.setOnClickListener(view -> {
                MessageClickBean data = new MessageClickBean();
                data.setType(type);
                data.setMessage(message);
                data.setValue(value);
                EventBus.getDefault().post(data);
            });
    }

    /**
     * Same as the three-argument form, with a null value.
     */
    private void setClickItem(View viewItem, String type) {
        setClickItem(viewItem, type, null);
    }


    @Override
    protected void onFindViewById() {
        enterView = findViewById(R.id.write_enter);
        title = findViewById(R.id.title);

    }

    @Override
    public void onSetUpView() {
        if (message == null) return;
        // Missing attributes fall back to the built-in texts, so the row is never left blank.
        String titleString = message.getStringAttribute("title", "请填写详细信息");
        String buttonText = message.getStringAttribute("buttonText", "填 写");
        title.setText(titleString);
        enterView.setText(buttonText);

        // Both times are epoch milliseconds. If the device clock is behind the message time, the
        // difference is negative and the message counts as within the day.
        long time1 = message.getMsgTime();
        long time2 = System.currentTimeMillis();
        // the button stays active for one day after the message was sent
        if (time2 - time1 > 24 * 60 * 60 * 1000) {
            enterView.setBackgroundResource(R.drawable.a7_round_4);
            // The listener is cleared because a reused row may still carry one from an earlier,
            // newer message.
            enterView.setOnClickListener(null);
        } else {
            enterView.setBackgroundResource(R.drawable.red_round_4);
            setClickItem(enterView, "16");
        }
        if (message.direct() == EMMessage.Direct.RECEIVE) {
        }
    }

    @Override
    protected void onMessageCreate() {
        setStatus(View.VISIBLE, View.GONE);
    }

    @Override
    protected void onMessageSuccess() {
        // Hides both the progress bar and the failure mark. The read count follows only for sent
        // ding messages.
        setStatus(View.GONE, View.GONE);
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
     * Either view may be absent from the layout, so each is null-checked before its visibility is
     * set.
     */
    private void setStatus(int progressVis, int statusVis) {
        if (progressBar != null) progressBar.setVisibility(progressVis);
        if (statusView != null) statusView.setVisibility(statusVis);
    }

    public void onAckUserUpdate(final int ackedCount) {
        if (ackedView == null) {
            return;
        }
        // Runs on the view's UI thread, so an ack update may be delivered from any thread.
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
