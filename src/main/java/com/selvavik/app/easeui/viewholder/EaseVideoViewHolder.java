package com.selvavik.app.easeui.viewholder;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.selvavik.app.easeui.interfaces.MessageListItemClickListener;

import java.io.File;

/**
 * Holder of a video row: a tap opens the video in a player app, which reads it through the app's FileProvider.
 */
public class EaseVideoViewHolder extends EaseChatRowViewHolder {

    public EaseVideoViewHolder(@NonNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }

    @Override
    protected boolean onBubbleClick(EMMessage message) {
        String path = ((EMVideoMessageBody) message.getBody()).getLocalUrl();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", new File(path)), "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            getContext().startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("无法播放该视频");
        }
        return true;
    }
}
