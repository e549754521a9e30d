/*
 * Renders a system-style text row in a chat list by filling one text view from a message's TXT
 * body and string attributes. The text is one of three things: a call-status string, the plain
 * text, or the text followed by a tappable button label. The attributes "continueChat" and then
 * "retract" are checked after that and can overwrite the text, so the retract notice wins when
 * both are "1". Tapping the label posts a MessageClickBean with the row's current message to the
 * default EventBus, so the tap is handled outside the row. The send-state callbacks switch the
 * inherited progress and status views, and for a sent ding message they show the group read count.
 */
package com.selvavik.app.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.view.text.movement.ClickableMovementMethod;
import com.selvavik.app.R;
import com.selvavik.app.easeui.manager.EaseDingMessageHelper;
import com.selvavik.app.easeui.utils.EaseCommonUtils;
import com.selvavik.app.entity.MessageClickBean;
import com.selvavik.app.ext.ExtKt;
import com.selvavik.app.ext.UserExtKt;
import com.selvavik.app.view.MyTextView;

import org.greenrobot.eventbus.EventBus;

public class EaseChatRowTextSystem extends EaseChatRow {

    /**
     * The only view this row writes content into. It is bound in onFindViewById, which has to run
     * before onSetUpView.
     */
    MyTextView systemTv;

    /**
     * Turns the collection of acked users into its size and forwards that count to
     * onAckUserUpdate.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = ackedUsers -> onAckUserUpdate(ackedUsers.size());

    public EaseChatRowTextSystem(Context context, boolean isSender2) {
        super(context, isSender2);
    }

    public EaseChatRowTextSystem(Context context, EMMessage message2, int position2, Object adapter2) {
        super(context, message2, position2, adapter2);
    }

    @Override
    protected void onInflateView() {
        // Both branches inflate the same layout, so sent and received system rows look identical.
        inflater.inflate(isSender ? R.layout.ease_item_system_type
                : R.layout.ease_item_system_type, this);
    }

    /**
     * 侦听事件
     *
     * @param view  点击事件
     * @param type  事件类型
     * @param value 事件类型值
     */
    private void setClickItem(View view, final String type, final String value) {
        if (view != null) {
            // The lambda reads the message field when the tap happens, not when the listener is
            // set.
            view.setOnClickListener(v -> {
                MessageClickBean msgBean = new MessageClickBean();
                msgBean.setType(type);
                msgBean.setMessage(message);
                msgBean.setValue(value);
                EventBus.getDefault().post(msgBean);
            });
        }
    }

    /**
     * 侦听事件
     *
     * @param view 点击事件
     * @param type 事件类型
     */
    private void setClickItem(View view, final String type) {
        // Same as the three-argument form, but the posted bean carries a null value.
        setClickItem(view, type, null);
    }

    @Override
    protected void onFindViewById() {
        systemTv = findViewById(R.id.system_tv);
    }

    private void setEventType(final String type) {
        // Posts right away instead of wiring a listener. The caller builds the type, for example
        // "7" + buttonAction.
        MessageClickBean msgBean = new MessageClickBean();
        msgBean.setType(type);
        msgBean.setMessage(message);
        EventBus.getDefault().post(msgBean);
    }


    @Override
    public void onSetUpView() {
        // Every read below checks message for null first and falls back to "" or "0", so a null
        // message only reaches the final colour step.
        EMTextMessageBody txtBody = null;
        // Only TXT messages give a body. For other types the text stays empty.
        if (message != null && message.getType() == EMMessage.Type.TXT) {
            txtBody = (EMTextMessageBody) message.getBody();
        }
        String btnAction = message != null ? message.getStringAttribute("buttonAction", "") : "";
        String btnName = message != null ? message.getStringAttribute("buttonName", "") : "";
        String btnColor = message != null ? message.getStringAttribute("buttonColor", "") : "";
        String messAction = message != null ? message.getStringAttribute("messageAction", "") : "";
        String textColor = message != null ? message.getStringAttribute("textColor", "") : "";
        String text = txtBody != null ? txtBody.getMessage() : "";
        String sender = message != null ? message.getFrom() : "";
        String showBtn = message != null ? message.getStringAttribute("continueChat", "0") : "0";
        String withDraw = message != null ? message.getStringAttribute("retract", "0") : "0";

        LogUtils.e("系统消息字段", "btnAction=" + btnAction + "_" + messAction + "_" + text + ";btnName=" + btnName);

        // A non-empty messageAction takes priority over the body text and any button.
        if (!TextUtils.isEmpty(messAction)) {
            //收到语音及视频拒绝的消息，此时不显示按钮
            String str = EaseCommonUtils.getVoiceChatStatusStr(message, txtBody != null ? txtBody.getMessage() : "");
            systemTv.setText(str);
        } else if (!TextUtils.isEmpty(text)) {
            if (TextUtils.isEmpty(btnName)) {
                //不带按钮
                systemTv.setText(text);
            } else {
                // end marks where the button label starts. For example, text "Order paid" (10
                // chars) plus btnName "View" gives a clickable span from 10 to 14.
                int end = text.length();
                text += btnName;//拼接上按钮名称
                // Without this movement method the ClickableSpan would not receive taps.
                systemTv.setMovementMethod(ClickableMovementMethod.getInstance());
                SpannableStringBuilder spannStr = new SpannableStringBuilder(text);
                spannStr.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The event type is "7" joined to buttonAction, so a buttonAction of "pay"
                        // posts type "7pay".
                        setEventType("7" + btnAction);
                    }

                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // The colour comes from buttonColor through checkStringColor and is parsed
                        // each time the span is drawn. The underline is removed so the label does
                        // not look like a link.
                        ds.setColor(Color.parseColor(ExtKt.checkStringColor(this, btnColor, "")));
                        ds.setUnderlineText(false);
                    }
                }, end, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                systemTv.setText(spannStr);
            }
        }

        // This runs after the text branches and replaces their result. The current user id is
        // lowercased before it is compared with the sender.
        if ("1".equals(showBtn)) {
            //同意继续沟通的提示
            if (UserExtKt.getG_UID(this).toLowerCase().equals(sender)) {
                systemTv.setText("你已同意继续沟通");
            } else {
                systemTv.setText("用户已同意继续沟通");
            }
        }

        // Checked last, so the retract notice overrides every earlier text.
        if ("1".equals(withDraw)) {
            //消息撤回
            if (UserExtKt.getG_UID(this).toLowerCase().equals(sender)) {
                systemTv.setText("你撤回了一条消息");
            } else {
                systemTv.setText("消息已撤回");
            }
        }
        // Applied after all branches, so every case uses textColor, falling back to "#7e7e7e".
        systemTv.setTextColor(ExtKt.checkStringColorReturnInt(this, textColor, "#7e7e7e"));
    }


    @Override
    protected void onMessageCreate() {
        // While the message is being created, the progress view shows and the failure status view
        // stays hidden.
        setStatus(View.VISIBLE, View.GONE);
    }

    @Override
    protected void onMessageSuccess() {
        setStatus(View.GONE, View.GONE);
        // The read count is shown only when all three hold: this device sent the message, it is a
        // ding message, and the layout has an ackedView.
        if (isSender() && EaseDingMessageHelper.get().isDingMessage(message)
                && ackedView != null) {
            ackedView.setVisibility(VISIBLE);
            int count = message.groupAckCount();
            ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
        }
    }

    @Override
    protected void onMessageError() {
        // The base class handles the error first, then this row shows the failure status.
        super.onMessageError();
        setStatus(View.GONE, View.VISIBLE);
    }

    @Override
    protected void onMessageInProgress() {
        setStatus(View.VISIBLE, View.GONE);
    }

    /**
     * Both views come from EaseChatRow and are null-checked, because the inflated layout may not
     * contain them.
     */
    private void setStatus(int progressStatus, int sendStatus) {
        if (progressBar != null) {
            progressBar.setVisibility(progressStatus);
        }
        if (statusView != null) {
            statusView.setVisibility(sendStatus);
        }
    }

    public void onAckUserUpdate(int count) {
        if (ackedView == null) {
            return;
        }
        // The update is posted to the view's UI thread, so the listener can deliver counts from
        // another thread. isSender is checked when the posted task runs.
        ackedView.post(() -> {
            if (isSender()) {
                ackedView.setVisibility(VISIBLE);
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
            }
        });
    }


    private void replaceSpan() {

    }
}
