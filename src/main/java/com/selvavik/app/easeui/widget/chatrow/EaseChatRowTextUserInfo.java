/*
 * Renders a chat row as a user profile card built from message string attributes: name, sex,
 * birthplace, solar and lunar birthday, question, and an optional service-project line. When the
 * current user has the master flag, the deduce view shows, a tap posts a "masterDeduce"
 * MessageClickBean to the EventBus, and a long press copies the profile to the clipboard. The
 * send-state callbacks switch the inherited progress and status views, and for a sent ding message
 * they show the group read count.
 */
package com.selvavik.app.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.chat.EMMessage;
import com.selvavik.app.R;
import com.selvavik.app.easeui.manager.EaseDingMessageHelper;
import com.selvavik.app.entity.MessageClickBean;
import com.selvavik.app.ext.UserExtKt;
import com.selvavik.app.view.MyTextView;

import org.greenrobot.eventbus.EventBus;

public class EaseChatRowTextUserInfo extends EaseChatRow {


    /**
     * These views are bound in onFindViewById and used without null checks in onSetUpView, so
     * binding has to happen first.
     */
    private MyTextView tv_address, tv_birthday, tv_content, tv_name, tv_sex;
    private MyTextView deduce, look_userinfo_type;
    private View content_layout;

    /**
     * Turns the collection of acked users into its size and forwards that count to
     * onAckUserUpdate.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = ackedUsers -> onAckUserUpdate(ackedUsers.size());


    public EaseChatRowTextUserInfo(Context context, boolean isSender2) {
        super(context, isSender2);
    }

    public EaseChatRowTextUserInfo(Context context, EMMessage message2, int position2, Object adapter2) {
        super(context, message2, position2, adapter2);
    }

    @Override
    protected void onInflateView() {
        // Both branches inflate the same layout, so sent and received cards look identical.
        inflater.inflate(isSender ? R.layout.ease_userinfo_show
                : R.layout.ease_userinfo_show, this);
    }

    @Override
    protected void onFindViewById() {
        content_layout = findViewById(R.id.content_layout);
        tv_name = findViewById(R.id.tv_name);
        tv_sex = findViewById(R.id.tv_sex);
        tv_address = findViewById(R.id.tv_address);
        tv_birthday = findViewById(R.id.tv_birthday);
        tv_content = findViewById(R.id.tv_content);
        deduce = findViewById(R.id.deduce);
        look_userinfo_type = findViewById(R.id.look_userinfo_type);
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
            // The tap posts the type, the message field as read at tap time, and the given value.
            view.setOnClickListener(v -> {
                MessageClickBean msgBean = new MessageClickBean();
                msgBean.setType(type);
                msgBean.setMessage(message);
                msgBean.setValue(value);
                EventBus.getDefault().post(msgBean);
            });
        }
    }

    @Override
    public void onSetUpView() {
        // With no message the method returns early and the views keep whatever they already show.
        if (message == null) {
            return;
        }
        // Each attribute defaults to "", so a missing field displays as empty.
        String name = message.getStringAttribute("userName", "");
        String sex = message.getStringAttribute("userSex", "");

        String birthday = message.getStringAttribute("userBirthday", "");
        String birthplace = message.getStringAttribute("userBirthplace", "");
        String question = message.getStringAttribute("userQuestion", "");
        String yinLiBirthday = message.getStringAttribute("userLunarBirthday", "");
        String productName = message.getStringAttribute("productName", "");

        // Only visibility depends on productName. The label text is set either way, so an empty
        // name gives a hidden line holding just the prefix.
        if (TextUtils.isEmpty(productName)) {
            look_userinfo_type.setVisibility(View.GONE);
        } else {
            look_userinfo_type.setVisibility(View.VISIBLE);
        }
        look_userinfo_type.setText("服务项目：" + productName);

        tv_name.setText(name);
        tv_sex.setText(sex);
        tv_address.setText(birthplace);
        // The two birthdays are joined with a space, for example "1990-01-01" and "庚午年" give
        // "1990-01-01 庚午年". If both are missing, only a space is shown.
        tv_birthday.setText(birthday + " " + yinLiBirthday);
        tv_content.setText(question);


        if (UserExtKt.getIS_MASTER(this)) {//如果是大师身份
            deduce.setVisibility(View.VISIBLE);
            // A tap hands the row's message to EventBus subscribers as type "masterDeduce".
            content_layout.setOnClickListener(view -> {
                MessageClickBean msgBean = new MessageClickBean();
                msgBean.setType("masterDeduce");
                msgBean.setMessage(message);
                EventBus.getDefault().post(msgBean);
            });
            content_layout.setOnLongClickListener(view -> {
                // The copied text holds name, sex, solar birthday and birthplace. The lunar
                // birthday, question and service project are not included.
                ClipboardUtils.copyText("姓名：" + name + "\n性别：" + sex + "\n生日： 阳历" + birthday + "\n出生地：" + birthplace);
                ToastUtils.showShort("已复制用户信息");
                // Returning true consumes the long press, so no click is fired after it.
                return true;
            });
        } else {
            // Non-master viewers get a hidden deduce view and no tap handler.
            deduce.setVisibility(View.GONE);
            content_layout.setOnClickListener(null);
        }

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
        // ding message, and ackedView exists.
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
     * The progress and status views come from EaseChatRow and are null-checked before use.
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
        // The update is posted to the view's UI thread, and isSender is checked when the posted
        // task runs.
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
