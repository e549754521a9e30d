/*
 * Renders a chat row offering up to three appointment times, taken from the message's
 * "createDateTime" attribute and separated by '|'. On the receiver layout each time sits in a
 * tappable slot. A tap records the slot's index in checkIndex and moves the selected icon to it.
 * The confirm view then posts an EventMessageBean with status "101" and the chosen time on the
 * default EventBus, or shows a toast if nothing is chosen. On the sender layout the times are
 * plain text, and the same view posts status "100". Translation display, status callbacks and the
 * group read count work as in the other text rows.
 */
package com.selvavik.app.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMTranslationResult;
import com.selvavik.app.R;
import com.selvavik.app.easeui.manager.EaseDingMessageHelper;
import com.selvavik.app.easeui.utils.EaseSmileUtils;
import com.selvavik.app.entity.EventMessageBean;
import com.selvavik.app.view.MyFrameLayout;
import com.selvavik.app.view.MyImageView;
import com.selvavik.app.view.MyTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 预约时间
 */
public class EaseChatRowTextOrderTime extends EaseChatRow {
    private MyTextView mTvEvaluate;
    private RelativeLayout bubble;

    private View translationContainer;
    private TextView translationContentView;
    private ImageView translationStatusView;
    /**
     * Reduces an updated ack-user list to its size and hands the size to onAckUserUpdate.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = userList -> onAckUserUpdate(userList.size());

    private MyTextView mTvTime1;
    private MyTextView mTvTime2;
    private MyTextView mTvTime3;
    private MyFrameLayout mFlTime1;
    private MyFrameLayout mFlTime2;
    private MyFrameLayout mFlTime3;
    private MyImageView mIvTime1;
    private MyImageView mIvTime2;
    private MyImageView mIvTime3;
    /**
     * Times parsed from the last bound message. The slot click listeners and the confirm listener
     * read them.
     */
    private String[] timeArray;
    /**
     * Index of the chosen slot, from 0 to 2, or -1 while none is chosen. Only slot taps on the
     * receiver layout set it.
     */
    private int checkIndex = -1;

    public EaseChatRowTextOrderTime(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }


    public EaseChatRowTextOrderTime(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        // Both layouts must hold the three time texts and the confirm view. Only the receiver
        // layout also needs the slot frames and icons.
        inflater.inflate(showSenderType ? R.layout.ease_row_sent_message_order_time : R.layout.ease_row_received_message_order_time, this);
    }

    @Override
    protected void onFindViewById() {
        mTvEvaluate = (MyTextView) findViewById(R.id.mTvEvaluate);
        bubble = (RelativeLayout) findViewById(R.id.bubble);
        translationContentView = (TextView) findViewById(R.id.tv_subContent);
        translationStatusView = (ImageView) findViewById(R.id.translation_status);
        translationContainer = findViewById(R.id.subBubble);
        mTvTime1 = (MyTextView) findViewById(R.id.mTvTime1);
        mTvTime2 = (MyTextView) findViewById(R.id.mTvTime2);
        mTvTime3 = (MyTextView) findViewById(R.id.mTvTime3);
        // Only the receiver layout has selectable slots. On the sender side these fields stay
        // null, so every use of them below sits under !showSenderType.
        if (!showSenderType) {
            mFlTime1 = (MyFrameLayout) findViewById(R.id.mFlTime1);
            mFlTime2 = (MyFrameLayout) findViewById(R.id.mFlTime2);
            mFlTime3 = (MyFrameLayout) findViewById(R.id.mFlTime3);

            mIvTime1 = (MyImageView) findViewById(R.id.mIvTime1);
            mIvTime2 = (MyImageView) findViewById(R.id.mIvTime2);
            mIvTime3 = (MyImageView) findViewById(R.id.mIvTime3);
        }
    }

    @Override
    public void onSetUpView() {
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        if (txtBody != null) {

            EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
            replaceSpan();

            EMTranslationResult emTranslationResult = EMClient.getInstance().translationManager().getTranslationResult(message.getMsgId());
            // A missing result and a result not marked for display both hide the translation
            // container, so a reused row shows no stale translation.
            if (emTranslationResult != null) {
                if (emTranslationResult.showTranslation()) {
                    translationContainer.setVisibility(VISIBLE);
                    translationContentView.setText(emTranslationResult.translatedText());
                    // Long presses on the translation are forwarded to the item listener. With no
                    // listener it returns false, so the press is not consumed.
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


            try {
                // A missing attribute gives "", which split turns into one empty entry, so the
                // first slot is shown with no text.
                String string = message.getStringAttribute("createDateTime", "");
                LogUtils.e("预约时间：" + string);
                // split takes a regex, so the pipe is escaped. "9:00|10:00|11:00" gives three
                // entries. Trailing empty entries are dropped, so "9:00|" gives one, and any
                // entries past the third are ignored.
                timeArray = string.split("\\|");
                if (!showSenderType) {
                    checkIndex = -1;
                    // All icons are reset to the unselected image so a reused row shows no earlier
                    // choice. Only a tap sets the selected image.
                    mIvTime1.setImageResource(R.mipmap.ds_fw_yx);
                    mIvTime2.setImageResource(R.mipmap.ds_fw_yx);
                    mIvTime3.setImageResource(R.mipmap.ds_fw_yx);
                    // Slots are filled in order and each one needs the entry before it. Each else
                    // branch hides the later slots so a reused row does not show stale times.
                    if (timeArray.length > 0) {
                        mFlTime1.setVisibility(VISIBLE);
                        mTvTime1.setText(timeArray[0]);
                        mFlTime1.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the already chosen slot does nothing, so a choice can be
                                // changed but not cleared.
                                if (checkIndex == 0)
                                    return;
                                checkIndex = 0;
                                // Exactly one icon shows the selected image, and it matches
                                // checkIndex.
                                mIvTime1.setImageResource(R.mipmap.ds_fw_xz);
                                mIvTime2.setImageResource(R.mipmap.ds_fw_yx);
                                mIvTime3.setImageResource(R.mipmap.ds_fw_yx);
                            }
                        });
                        if (timeArray.length > 1) {
                            mFlTime2.setVisibility(VISIBLE);
                            mTvTime2.setText(timeArray[1]);
                            mFlTime2.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (checkIndex == 1)
                                        return;
                                    checkIndex = 1;
                                    mIvTime1.setImageResource(R.mipmap.ds_fw_yx);
                                    mIvTime2.setImageResource(R.mipmap.ds_fw_xz);
                                    mIvTime3.setImageResource(R.mipmap.ds_fw_yx);
                                }
                            });
                            if (timeArray.length > 2) {
                                mFlTime3.setVisibility(VISIBLE);
                                mTvTime3.setText(timeArray[2]);
                                mFlTime3.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (checkIndex == 2)
                                            return;
                                        checkIndex = 2;
                                        mIvTime1.setImageResource(R.mipmap.ds_fw_yx);
                                        mIvTime2.setImageResource(R.mipmap.ds_fw_yx);
                                        mIvTime3.setImageResource(R.mipmap.ds_fw_xz);
                                    }
                                });
                            } else {
                                mFlTime3.setVisibility(GONE);
                            }
                        } else {
                            mFlTime2.setVisibility(GONE);
                            mFlTime3.setVisibility(GONE);
                        }
                    } else {
                        mFlTime1.setVisibility(GONE);
                        mFlTime2.setVisibility(GONE);
                        mFlTime3.setVisibility(GONE);
                    }
                } else {
                    // The sender layout shows the times as plain text with no selection. The same
                    // in-order filling and hiding rules apply.
                    if (timeArray.length > 0) {
                        mTvTime1.setVisibility(VISIBLE);
                        mTvTime1.setText(timeArray[0]);
                        if (timeArray.length > 1) {
                            mTvTime2.setVisibility(VISIBLE);
                            mTvTime2.setText(timeArray[1]);
                            // As in the receiver branch, the third time is hidden when absent.
                            if (timeArray.length > 2) {
                                mTvTime3.setVisibility(VISIBLE);
                                mTvTime3.setText(timeArray[2]);
                            } else {
                                mTvTime3.setVisibility(GONE);
                            }
                        } else {
                            mTvTime2.setVisibility(GONE);
                            mTvTime3.setVisibility(GONE);
                        }
                    } else {
                        mTvTime1.setVisibility(GONE);
                        mTvTime2.setVisibility(GONE);
                        mTvTime3.setVisibility(GONE);
                    }
                }
            } catch (Exception e) {

            }

            // checkIndex is cleared when the slots are bound above, so a reused row starts with
            // no choice.
            mTvEvaluate.setOnClickListener(view -> {
                // The receiver must pick a slot before confirming. The sender's tap carries no
                // time.
                if (!showSenderType) {
                    if (checkIndex == -1) {
                        ToastUtils.showShort("请选择预约时间");
                        return;
                    }
                    // checkIndex is set only by a slot shown for an existing entry, so it indexes
                    // inside timeArray. For example, "9:00|10:00" with the second slot chosen
                    // posts "10:00".
                    if (timeArray != null) {
                        EventMessageBean data = new EventMessageBean();
                        data.setStatus("101");
                        data.setCheckTime(timeArray[checkIndex]);
                        EventBus.getDefault().post(data);
                    }
                } else {
                    // Status "100" is posted without a time, since the sender's layout offers
                    // nothing to choose.
                    EventMessageBean data = new EventMessageBean();
                    data.setStatus("100");
                    EventBus.getDefault().post(data);
                }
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
        // The read count appears only for sent ding messages, and only if the layout has an acked
        // view.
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
     * Either view may be absent from the layout, hence the null checks. The first argument drives
     * the progress bar and the second the failure mark.
     */
    private void setStatus(int progressVis, int statusVis) {
        if (progressBar != null) progressBar.setVisibility(progressVis);
        if (statusView != null) statusView.setVisibility(statusVis);
    }

    public void onAckUserUpdate(final int ackedCount) {
        if (ackedView == null) {
            return;
        }
        // Posting runs the update on the view's UI thread, so callers need not be on it. isSender
        // is checked when the runnable runs.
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
