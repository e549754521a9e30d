/*
 * Renders a chat row for custom text messages whose look is picked by direction and by the string
 * attribute messageType. onInflateView chooses the layout, onFindViewById caches its views, and
 * onSetUpView fills them. Received rows get an icon, a title and action buttons whose state comes
 * from status attributes. Sent rows get the body text, or a default line per type, plus an
 * optional action. Taps are not handled here: setClickItem posts a MessageClickBean on the default
 * EventBus for whichever subscriber handles it, and send-state callbacks switch the progress and
 * failure views through setStatus.
 */
package com.selvavik.app.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.selvavik.app.R;
import com.selvavik.app.easeui.manager.EaseDingMessageHelper;
import com.selvavik.app.entity.MessageClickBean;
import com.selvavik.app.ext.ViewExtKt;
import com.selvavik.app.view.MyImageView;
import com.selvavik.app.view.MyTextView;
import com.selvavik.app.view.RatioImageView;

import org.greenrobot.eventbus.EventBus;

public class EaseChatRowTextBuDan extends EaseChatRow {

    /**
     * Filled by onFindViewById; a field whose id the inflated layout lacks stays null, because
     * findViewById returns null for an unknown id, which is why several uses below check for null.
     */
    private MyImageView icon;
    private MyTextView tv_chatcontent;
    private MyTextView cancel_order;
    private MyTextView recv_title;
    private MyTextView recv_enter;
    private MyImageView recv_icon;
    private MyTextView recv_cancel;
    private View line;
    private RatioImageView recv_evaluate;

    public EaseChatRowTextBuDan(Context context, boolean isSender) {
        super(context, isSender);
    }

    public EaseChatRowTextBuDan(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    /**
     * Inflates the receive layout when isSender is false and the sent layout otherwise, attaching
     * it directly to this row.
     */
    @Override
    protected void onInflateView() {
        if (!isSender) {
            inflater.inflate(
                    R.layout.ease_recv_other_layout, this);
        } else {
            inflater.inflate(
                    R.layout.ease_row_sent_txt_other, this);
        }
    }

    /**
     * The casts assume each id is declared with the matching view class in the chosen layout; a
     * mismatch throws ClassCastException here.
     */
    @Override
    protected void onFindViewById() {
        icon = (MyImageView) findViewById(R.id.icon);
        tv_chatcontent = (MyTextView) findViewById(R.id.tv_chatcontent);
        cancel_order = (MyTextView) findViewById(R.id.cancel_order);
        recv_icon = (MyImageView)findViewById(R.id.recv_icon);
        recv_title = (MyTextView) findViewById(R.id.recv_title);
        recv_enter = (MyTextView) findViewById(R.id.recv_enter);
        line = (View) findViewById(R.id.line);
        recv_evaluate = findViewById(R.id.recv_evaluate);
        recv_cancel = findViewById(R.id.recv_cancel);
    }

    /**
     * Replaces any earlier click listener on the view with one that builds a MessageClickBean from
     * the type, the value and the message field as read at tap time, then posts it on the default
     * EventBus. A null view is skipped. For example, setClickItem(recv_enter, "15", "1") makes a
     * tap post type "15" with value "1".
     */
    private void setClickItem(final View item , final String type , final String value){
        if (item != null){
            item.setOnClickListener(view -> {
                MessageClickBean bean = new MessageClickBean();
                bean.setType(type);
                bean.setMessage(message);
                bean.setValue(value);
                EventBus.getDefault().post(bean);
            });
        }
    }

    @Override
    public void onSetUpView() {
        // Without a message there is nothing to bind, so the row keeps whatever its views already
        // show.
        if (message == null){
            return;
        }
        // Resets the shared views first, hiding the divider and the cancel button and giving the
        // enter button grey text on a transparent background, so that only the cases below that
        // re-show them display these views.
        if (message.direct() == EMMessage.Direct.RECEIVE){
            ViewExtKt.gone(line);
            ViewExtKt.gone(recv_cancel);
            if (recv_enter != null){
                recv_enter.setTextColor(Color.parseColor("#999999"));
                recv_enter.setBackgroundColor(Color.TRANSPARENT);
            }
            // A missing messageType defaults to the empty string, which matches no case and leaves
            // only the reset state.
            switch (message.getStringAttribute("messageType","")) {
                case "15":
                    recv_icon.setImageResource(R.mipmap.lt_yy2);
                    recv_title.setText("用户申请延时沟通，是否同意？");
                    // An empty status means the request is undecided: both buttons are shown, with
                    // cancel posting value "0" and enter posting value "1". Any other status turns
                    // enter into a settled label, where "0" picks the refused text and every other
                    // value the agreed text.
                    String status = message.getStringAttribute("status" , "");
                    if (TextUtils.isEmpty(status)){
                        ViewExtKt.visible(line);
                        ViewExtKt.visible(recv_cancel);
                        recv_cancel.setText("拒绝");
                        recv_enter.setText("同意");
                        recv_enter.setTextColor(Color.parseColor("#FAC095"));
                        recv_cancel.setTextColor(ContextCompat.getColor(getContext() , R.color.black333));
                        setClickItem(recv_cancel , "15", "0");
                        setClickItem(recv_enter , "15", "1");
                    }else{
                        recv_enter.setText(status.equals("0") ? "已拒绝" : "已同意");
                        recv_enter.setTextColor(ContextCompat.getColor(getContext() , R.color.c999));
                        // Clearing the listener stops a settled request from being posted again;
                        // the cancel button stays hidden from the reset.
                        recv_enter.setOnClickListener(null);
                    }
                    break;
                case "9":
                    if (recv_icon != null) {
                        recv_icon.setImageResource(R.mipmap.lt_yy2);
                    }
                    // If the createDateTime attribute is absent, the title reads with the fallback
                    // word in its place.
                    String createDateTime = message.getStringAttribute("createDateTime" , "稍后");
                    if (recv_title != null){
                        recv_title.setText("老师发起预约在"+createDateTime+"进行沟通");
                    }
                    // messageStatus defaults to "1". Under "1" the enter button posts type "9" and
                    // the shown cancel button posts "cancel_ask". Under "-1" and "-2" the row is
                    // settled and its listeners are cleared. Any other value keeps the reset
                    // styling.
                    String statusAsk = message.getStringAttribute("messageStatus" , "1");
                    switch (statusAsk){
                        case "1":
                            if (recv_enter != null){
                                recv_enter.setTextColor(Color.parseColor("#FAC095"));
                                setClickItem(recv_enter , "9", "");
                                recv_enter.setText("确定");
                            }
                            ViewExtKt.visible(line);
                            ViewExtKt.visible(recv_cancel);
                            setClickItem(recv_cancel , "cancel_ask", "");
                            break;
                        case "-1":
                            if (recv_enter != null){
                                recv_enter.setTextColor(Color.parseColor("#FAC095"));
                                recv_enter.setOnClickListener(null);
                                recv_enter.setText("已同意");
                            }
                            break;
                        case "-2":
                            if (recv_enter != null){
                                recv_enter.setOnClickListener(null);
                                recv_cancel.setOnClickListener(null);
                                recv_enter.setText("已取消");
                            }
                            break;
                    }
                    break;
                case "6":
                    // customAmount defaults to 0, which selects the title without an amount. For
                    // example, 50 gives the title "老师发起50元打赏补单消息".
                    int amount = message.getIntAttribute("customAmount", 0);
                    if (recv_icon != null) {
                        recv_icon.setImageResource(R.mipmap.lt_ds);
                    }
                    if (recv_title != null) {
                        if (amount == 0) {
                            recv_title.setText("老师发起打赏补单消息");
                        } else {
                            recv_title.setText("老师发起" + amount + "元打赏补单消息");
                        }
                    }
                    // The enter button posts type "6" whatever the amount is, because no status
                    // attribute is read for this type.
                    setClickItem(recv_enter , "6", "");
                    break;
                case "5":
                    recv_icon.setImageResource(R.mipmap.lt_hdd);
                    // messageStatus defaults to "1", the only state that attaches listeners. "2"
                    // and "-1" share the operated label, "3" shows the revoked label, and these
                    // three settled states clear the enter listener.
                    String messageStatus = message.getStringAttribute("messageStatus", "1");
                    recv_title.setText("对方已同意更换老师");
                    switch (messageStatus) {
                        case "1":
                            recv_enter.setTextColor(Color.parseColor("#FAC095"));
                            setClickItem(recv_enter, "5", "");
                            setClickItem(recv_cancel , "cancel_master_order", "");
                            recv_enter.setText("重新选择老师");
                            break;
                        case "2":
                        case "-1":
                            recv_enter.setText("已操作");
                            recv_enter.setOnClickListener(null);
                            break;
                        case "3":
                            recv_enter.setText("已撤销");
                            recv_enter.setOnClickListener(null);
                            break;
                    }
                    break;
                case "8":
                    // Type "8" uses only the evaluate image, loaded through ViewExtKt.loadNormal
                    // and made to post type "8"; the icon and title are left unchanged.
                    ViewExtKt.loadNormal(recv_evaluate, R.mipmap.lt_pj_tk);
                    setClickItem(recv_evaluate, "8", "");
                    break;
            }
        }else{
            // The cancel button is hidden and the icon shown by default; the cases below re-show
            // the button or hide the icon.
            ViewExtKt.gone(cancel_order);
            ViewExtKt.visible(icon);
            try {
                // A body that is not an EMTextMessageBody throws ClassCastException here. The
                // catch below prints it and leaves the row in its reset state, as it does for any
                // other exception in this block.
                String content = ((EMTextMessageBody) message.getBody()).getMessage();
                // For each type, empty content falls back to that type's default sentence.
                switch (message.getStringAttribute("messageType" , "")){
                    case "9":
                        icon.setImageResource(R.mipmap.lt_ds_yy);
                        ViewExtKt.visible(cancel_order);
                        cancel_order.setText("修改");
                        // The edit button on a sent type "9" message posts type "createDateTime"
                        // so a subscriber can change the proposed time.
                        setClickItem(cancel_order , "createDateTime", "");
                        tv_chatcontent.setText(TextUtils.isEmpty(content) ? "发送了预约沟通消息" : content);
                        break;
                    case "15":
                        // Type "15" is the one sent type shown without an icon.
                        icon.setVisibility(View.GONE);
                        tv_chatcontent.setText(TextUtils.isEmpty(content) ? "发送了延时沟通申请" : content);
                        break;
                    case "6":
                        icon.setImageResource(R.mipmap.lt_ds_zs);
                        tv_chatcontent.setText(TextUtils.isEmpty(content)?"发送了邀请赞赏消息":content);
                        break;
                    case "5":
                        // A missing messageStatus counts as "1", the only state with a listener,
                        // posting "masterCancel". States "2" and "3" show the changed label and
                        // "-1" the revoked label, and all three clear the listener so a finished
                        // request cannot be posted again.
                        String messageStatus = message.getStringAttribute("messageStatus" , "1");
                        icon.setImageResource(R.mipmap.lt_ds_qx);
                        ViewExtKt.visible(cancel_order);
                        switch (messageStatus){
                            case "1":
                                cancel_order.setText("撤销");
                                setClickItem(cancel_order, "masterCancel", "");
                                break;
                            case "2":
                            case "3":
                                cancel_order.setText("已更换");
                                cancel_order.setOnClickListener(null);
                                break;
                            case "-1":
                                cancel_order.setText("已撤销");
                                cancel_order.setOnClickListener(null);
                                break;
                        }
                        tv_chatcontent.setText(TextUtils.isEmpty(content) ? "发送了更换老师消息" : content);
                        break;
                    case "8":
                        icon.setImageResource(R.mipmap.lt_ds_pj);
                        tv_chatcontent.setText(TextUtils.isEmpty(content) ? "发送了邀请评价消息" : content);
                        break;
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onMessageCreate() {
        // A new message shows the progress view and hides the failure marker until a later
        // callback replaces this state.
        setStatus(View.VISIBLE , View.GONE);
    }

    @Override
    protected void onMessageSuccess() {
        setStatus(View.GONE , View.GONE);
        // Only sender rows for ding messages show the read count, formatted from the
        // group_ack_read_count string with the message's groupAckCount.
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
        // The base class handles the error first; afterwards the failure marker is shown and
        // progress is hidden.
        super.onMessageError();
        setStatus(View.GONE , View.VISIBLE);
    }

    @Override
    protected void onMessageInProgress() {
        setStatus(View.VISIBLE , View.GONE);
    }

    private void replaceSpan(){}

    /**
     * The first argument goes to the progress bar and the second to the failure view, each a View
     * visibility constant. A view that is null is skipped.
     */
    private void setStatus(int progressVisible , int statusVisible){
        if(progressBar != null){
            progressBar.setVisibility(progressVisible);
        }
        if(statusView != null){
            statusView.setVisibility(statusVisible);
        }
    }

    /**
     * Reduces the acked-user list to its size and passes it to onAckUserUpdate.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = list -> onAckUserUpdate(list.size());

    /**
     * Returns at once when there is no ack view. Otherwise it posts to the view's queue, so the
     * update runs on the UI thread even when the count arrives on another thread, and it shows the
     * count only on sender rows.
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
