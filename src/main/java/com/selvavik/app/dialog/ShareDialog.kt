/*
 * Shows a share sheet at the bottom of the screen that sends a title, description, link and
 * picture to WeChat friends, Moments, favorites or QQ through ShareSDK, or copies the link.
 * Calling show runs onCreate, which sets up the window and calls initView to bind the buttons;
 * setShareData then stores the content. Each share button calls shareWx, which reports START,
 * builds a webpage share or an image share, requests it and closes the dialog, then reports END
 * when ShareSDK finishes.
 */
package com.selvavik.app.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.favorite.WechatFavorite
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ImageUtils
import com.selvavik.app.R
import com.selvavik.app.ext.getScreenHeight
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.loadBitmapForResult
import com.selvavik.app.ext.loadNormalShare
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.ext.gone
import com.selvavik.app.view.MyImageView

open class ShareDialog : AlertDialog {
    /**
     * Set only in initView, so it stays null until the dialog has been shown.
     */
    var idImage: MyImageView? = null
    //        分享的作品名称
    private var shareTitle: String? = null
    //        分享的作品的描述
    private var shareDesc: String? = null
    //        分享的图片
    private var shareImage: String? = null
    //         分享的链接
    private var shareUrl: String? = null

    /**
     * When non-null, shareWx sends an image share built from this picture instead of a webpage
     * share.
     */
    private var idImg: String? = null

    var bottomLayout: View? = null

    companion object {
        fun getInstance(context: Context): ShareDialog {
            // The constructor is private, so this is the only way to create the dialog, and it
            // always uses the custom_dialog3 theme.
            return ShareDialog(context, R.style.custom_dialog3)
        }
        //-----分享状态：开始分享----完成分享-----
        const val START = 0
        /**
         * Passed to the shareListener callback. END is sent on completion, error or cancel alike.
         */
        const val END = 1
    }

    private constructor(context: Context, themeResId: Int) : super(context, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share)
        // A transparent background and zero decor padding, together with the MATCH_PARENT width
        // below, let the layout span the full width of the screen.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.itemAnim)
        setCanceledOnTouchOutside(true)
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = attributes

        initView()
    }

    private fun initView() {
        this.bottomLayout = findViewById(R.id.bottom_bg)
        this.idImage = findViewById<MyImageView>(R.id.id_img)
        val screenHeight = getScreenHeight(this)
        // The preview's height is screenHeight minus getDp(250), and its width is that height
        // divided by 1.77867. For example, if screenHeight is 2000 and getDp(250) is 750, the
        // height is 1250 and the width is about 702.8, truncated to 702.
        val width = (screenHeight - getDp(250)) / 1.77867f
        val params = idImage?.layoutParams
        params?.width = width.toInt()
        params?.height = screenHeight - getDp(250)
        idImage?.layoutParams = params
        findViewById<View>(R.id.root_view)?.setOnClickListener {
            this.dismiss()
        }
        // The friend button relies on shareWx's default Wechat.NAME, while the other buttons pass
        // their own platform name.
        findViewById<View>(R.id.share_wx_friend)?.singleClickListener {
            shareWx()
        }
        findViewById<View>(R.id.share_wx_moment)?.singleClickListener {
            shareWx(WechatMoments.NAME)
        }
        findViewById<View>(R.id.share_wx_collect)?.singleClickListener {
            shareWx(WechatFavorite.NAME)
        }
        findViewById<View>(R.id.share_qq)?.singleClickListener {
            shareWx(QQ.NAME)
        }
        findViewById<View>(R.id.share_copy)?.singleClickListener {
            // When no URL has been set, nothing is copied and the dialog stays open.
            if (TextUtils.isEmpty(shareUrl)) {
                return@singleClickListener
            }
            ClipboardUtils.copyText(shareUrl)
            showShortMsg("复制成功")
            this.dismiss()
        }
        findViewById<View>(R.id.cancel_share)?.singleClickListener {
            this.dismiss()
        }
    }

    override fun show() {
        // Any exception from the framework call is caught and dropped here, and the same is done
        // in dismiss and hide.
        try {
            super.show()
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun hide() {
        try {
            super.hide()
        } catch (e: Exception) {
        }
    }

    /**
     * Call this after show, because idImage is null before onCreate; in that case the preview is
     * not updated, though the fields are still stored. A null or empty idImg hides the preview.
     */
    fun setShareData(title: String?, des: String?, idImg: String?, url: String?, shareImgUrl: String?) {
        if (!TextUtils.isEmpty(idImg)) {
            idImage?.visible()
            idImage?.loadNormalShare(idImg?.fullImageUrl())
        } else {
            idImage?.gone()
        }
        this.shareTitle = title
        this.shareDesc = des
        this.shareImage = shareImgUrl
        this.shareUrl = url
        this.idImg = idImg
    }

    //-----分享状态监听----
    private var shareStatusListener: ((status: Int) -> Unit)? = null

    fun shareListener(block: ((status: Int) -> Unit)? = null) {
        this.shareStatusListener = block
    }


    private fun shareWx(shareType: String = Wechat.NAME) {
        // START is sent before any work is done, so in the image branch it comes before the bitmap
        // has loaded.
        shareStatusListener?.invoke(START)
        val sp = Platform.ShareParams()
        // 分享标题
        sp.setTitle(shareTitle.toString())
        // 分享内容
        sp.setText(shareDesc.toString())
        // The webpage share uses shareImage as the picture and shareUrl as the link.
        if (idImg == null) {
            // 图片路径
            sp.setImageUrl(shareImage?.fullImageUrl().toString())
            sp.setUrl(shareUrl.toString())
            sp.setShareType(Platform.SHARE_WEBPAGE)
            val p = ShareSDK.getPlatform(shareType)
            p.setPlatformActionListener(object : PlatformActionListener {
                override fun onComplete(p0: Platform?, p1: Int, p2: java.util.HashMap<String, Any>?) {
                    shareStatusListener?.invoke(END)
                }

                override fun onError(p0: Platform?, p1: Int, p2: Throwable) {
                    shareStatusListener?.invoke(END)
                }

                override fun onCancel(p0: Platform?, p1: Int) {
                    shareStatusListener?.invoke(END)
                }
            })
            p.share(sp)
            // The dialog closes right after the share is requested. The callbacks read
            // shareStatusListener from this dialog, so END still reaches the listener after it
            // closes.
            dismiss()
        } else {
            val idUrl = idImg?.fullImageUrl()
            // The share is built inside the load callback, so nothing is sent until the bitmap
            // arrives. The bitmap then becomes the image data of a SHARE_IMAGE share.
            idUrl?.loadBitmapForResult(context) { drawable ->
                val bitmap = ImageUtils.drawable2Bitmap(drawable)
                sp.imageData = bitmap
                sp.setUrl(shareUrl.toString())
                sp.shareType = Platform.SHARE_IMAGE
                val p = ShareSDK.getPlatform(shareType)
                p.setPlatformActionListener(object : PlatformActionListener {
                    override fun onComplete(p0: Platform?, p1: Int, p2: java.util.HashMap<String, Any>?) {
                        shareStatusListener?.invoke(END)
                    }

                    override fun onError(p0: Platform?, p1: Int, p2: Throwable) {
                        shareStatusListener?.invoke(END)
                    }

                    override fun onCancel(p0: Platform?, p1: Int) {
                        shareStatusListener?.invoke(END)
                    }
                })
                // For QQ the title, text, titleUrl and imagePath are cleared so only the image
                // goes out, and imageUrl is set to the same full URL used to load the bitmap.
                if (shareType == QQ.NAME) {
                    sp.imagePath = null
                    sp.title = null
                    sp.text = null
                    sp.titleUrl = null
                    sp.imageUrl = idUrl.toString()
                    p.share(sp)
                    dismiss()
                } else {
                    // Other platforms send the image share with the title, text and link still
                    // set.
                    p.share(sp)
                    dismiss()
                }
            }
        }
    }
}
