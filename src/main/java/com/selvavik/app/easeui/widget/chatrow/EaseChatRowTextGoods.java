/*
 * Renders a chat row for a goods card whose data comes entirely from string attributes of the
 * message, not from its body. onSetUpView reads the thumbnail, name, price, request count and a
 * fen flag. It then loads the thumbnail with 4 dp rounded corners, fills in the texts, and shows
 * either the count view or the fen view. The send-status callbacks toggle the progress and status
 * views through setStatus and, for a sent ding message, show the group read count. onAckUserUpdate
 * shows the same count on the UI thread when an ack-user update arrives.
 */
package com.selvavik.app.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.hyphenate.chat.EMMessage;
import com.selvavik.app.R;
import com.selvavik.app.easeui.manager.EaseDingMessageHelper;
import com.selvavik.app.ext.ViewExtKt;
import com.selvavik.app.view.MyImageView;
import com.selvavik.app.view.MyTextView;

public class EaseChatRowTextGoods extends EaseChatRow {

    private MyTextView content, price, num, fen;
    private MyImageView goods_img;

    /**
     * Reduces an updated ack-user list to its size and hands the size to onAckUserUpdate.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = userList -> onAckUserUpdate(userList.size());


    public EaseChatRowTextGoods(Context context, boolean isSender) {
        super(context, isSender);
    }

    public EaseChatRowTextGoods(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }


    @Override
    protected void onInflateView() {
        inflater.inflate(showSenderType ? R.layout.ease_send_goods_message : R.layout.ease_rece_goods_message, this);
    }

    @Override
    protected void onFindViewById() {
        goods_img = findViewById(R.id.goods_img);
        content = (MyTextView) findViewById(com.core.util.R.id.content);
        price = (MyTextView) findViewById(R.id.price);
        num = (MyTextView) findViewById(R.id.num);
        fen = (MyTextView) findViewById(R.id.sendFen);
    }

    @Override
    public void onSetUpView() {
        // With no message bound there is nothing to read, so the views keep their previous
        // contents.
        if (message == null) return;
        // Every attribute falls back to a default when missing, so an absent value gives an empty
        // text rather than an error. isFen defaults to "false".
        String thumb = message.getStringAttribute("goodsThumb", "");
        String goodsName = message.getStringAttribute("goodsName", "");
        String goodsPrice = message.getStringAttribute("goodsPrice", "");
        String goodsOrderCount = message.getStringAttribute("goodsOrderCount", "");
        String isFen = message.getStringAttribute("isFen", "false");
        // SizeUtils converts 4 dp into pixels for the current screen density before the value is
        // used as the corner radius.
        ViewExtKt.loadRound(goods_img, thumb, SizeUtils.dp2px(4));
        content.setText(goodsName);
        // An empty price hides the view with INVISIBLE, which keeps its space in the layout. A
        // price such as "12.5" is shown as "¥12.5".
        if (TextUtils.isEmpty(goodsPrice)) price.setVisibility(INVISIBLE);
        else { price.setVisibility(VISIBLE); price.setText("¥" + goodsPrice); }
        // The count is joined to a fixed suffix unchanged, so a missing count leaves only the
        // suffix.
        num.setText(goodsOrderCount + "人请购");
        // isFen is a string, not a boolean; only the exact value "true" counts. The fen view is
        // hidden again in the else branch, so a reused row does not keep showing it.
        if (isFen.equals("true")) {
            num.setVisibility(GONE);
            fen.setVisibility(VISIBLE);
        } else {
            num.setVisibility(VISIBLE);
            fen.setVisibility(GONE);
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
