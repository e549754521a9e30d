// Stand-in for ShareSDK (cn.sharesdk.framework.Platform): a share platform (WeChat, QQ ...). Sharing and signing in
// need that platform's app, which this device does not have: each request ends, without any network, in the
// listener's onError (on the main thread), as ShareSDK reports a missing client.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_IMAGE = 2;

    private static final int ACTION_USER_INFO = 8;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener platformActionListener;

    Platform(String name) {
        this.name = name;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.platformActionListener = listener;
    }

    public void share(ShareParams params) {
        clientMissing(ACTION_SHARE);
    }

    public void showUser(String account) {
        clientMissing(ACTION_USER_INFO);
    }

    private void clientMissing(int action) {
        PlatformActionListener listener = platformActionListener;
        if (listener != null) {
            Throwable error = new IllegalStateException("The " + name + " client is not installed");
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, action, error));
        }
    }

    public static class ShareParams {
        private String title;
        private String text;
        private String imageUrl;
        private String imagePath;
        private Bitmap imageData;
        private String url;
        private String titleUrl;
        private int shareType;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public Bitmap getImageData() {
            return imageData;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
