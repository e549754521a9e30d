/*
 * Shared Kotlin extension helpers for Android views: visibility and size changes, margin edits
 * keyed by the parent layout type, Glide image loading, text colouring by single characters, click
 * debouncing, focus, and layout callbacks. Most View helpers accept a null receiver and then do
 * nothing. The ImageView loaders turn a value without "http" into a full address by adding a fixed
 * host prefix, then run one Glide request with the mipmap placeholder and error images. Loaders
 * that take a block report the decoded drawable's intrinsic size, which resetScale can use to size
 * the view. The plain functions at the end let callers pass the view as an argument.
 */
package com.selvavik.app.ext

import android.animation.LayoutTransition
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.flexbox.FlexboxLayout
import com.selvavik.app.GlideApp
import com.selvavik.app.R
import com.selvavik.app.bean.MySize
import com.selvavik.app.view.GlideRoundTransform
import com.selvavik.app.view.MyTextView

import java.io.File

// 状态栏高度，取不到时按20dp
@JvmName("getBarHeightExt") fun Any.getBarHeight() = barHeight
/**
 * Because the value is delegated to lazy on an extension property, it is computed once, on the
 * first read from any receiver, and then shared by every receiver; the JvmName above keeps the
 * extra getter function from clashing with this property's getter on the JVM.
 */
val Any.barHeight: Int by lazy {
    val statusBarHeight = BarUtils.getStatusBarHeight()
    if (statusBarHeight == 0) 20.dp else statusBarHeight
}

/**
 * Does nothing, so calling it leaves the view unchanged.
 */
fun View.pressedScale() {
}

/**
 * Writing the params back through the setter is what makes the view lay itself out again; changing
 * the height field alone would not show until the next layout pass.
 */
fun View?.requestHeight(height: Int) {
    val layoutParams = this?.layoutParams
    layoutParams?.height = height
    this?.layoutParams = layoutParams
}

fun View?.requestWidth(width: Int) {
    val layoutParams = this?.layoutParams
    layoutParams?.width = width
    this?.layoutParams = layoutParams
}

/**
 * Sets both sizes and writes the params back once, so the view gets one relayout request instead
 * of two.
 */
fun View?.requestWh(width: Int, height: Int) {
    val layoutParams = this?.layoutParams
    layoutParams?.width = width
    layoutParams?.height = height
    this?.layoutParams = layoutParams
}

/**
 * With a null receiver nothing happens; the check skips the write when the view is already
 * VISIBLE.
 */
fun View?.visible() {
    if (this != null && this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
}

/**
 * Toggles on VISIBLE alone: a VISIBLE view becomes GONE, and both INVISIBLE and GONE become
 * VISIBLE.
 */
fun View.autoVisible() {
    this.visibility = if (this.visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

fun View?.inVisible() {
    if (this != null && this.visibility != View.INVISIBLE) {
        this.visibility = View.INVISIBLE
    }
}

fun View?.gone() {
    if (this != null && this.visibility != View.GONE) {
        this.visibility = View.GONE
    }
}

/**
 * Maps one character to a hex colour string, with "#808080" for anything unlisted, including
 * strings longer than one character; for example "子" gives "#0000FF" and "甲" gives "#008000".
 */
fun String.colorConfig(): String {
    return when (this) {
        "子" -> {
            "#0000FF"
        }
        "丑" -> {
            "#8B4513"
        }
        "寅" -> {
            "#008000"
        }
        "卯" -> {
            "#008000"
        }
        "辰" -> {
            "#8B4513"
        }
        "巳" -> {
            "#FF0000"
        }
        "午" -> {
            "#FF0000"
        }
        "未" -> {
            "#8B4513"
        }
        "申" -> {
            "#FFA500"
        }
        "酉" -> {
            "#FFA500"
        }
        "戌" -> {
            "#8B4513"
        }
        "亥" -> {
            "#0000FF"
        }
        "甲" -> {
            "#008000"
        }
        "乙" -> {
            "#008000"
        }
        "丙" -> {
            "#FF0000"
        }
        "丁" -> {
            "#FF0000"
        }
        "戊" -> {
            "#8B4513"
        }
        "己" -> {
            "#8B4513"
        }
        "庚" -> {
            "#FFA500"
        }
        "辛" -> {
            "#FFA500"
        }
        "壬" -> {
            "#0000FF"
        }
        "癸" -> {
            "#0000FF"
        }
        else -> "#808080"
    }
}

/**
 * Null or empty input leaves both the text and the colour unchanged; any other value is shown
 * whole and coloured with the same table colorConfig uses, for example "午" draws in "#FF0000".
 */
fun MyTextView.textAndColor(str: String?) {
    if (!TextUtils.isEmpty(str)) {
        this.text = str
        val textColor = when (str) {
            "子" -> {
                "#0000FF"
            }
            "丑" -> {
                "#8B4513"
            }
            "寅" -> {
                "#008000"
            }
            "卯" -> {
                "#008000"
            }
            "辰" -> {
                "#8B4513"
            }
            "巳" -> {
                "#FF0000"
            }
            "午" -> {
                "#FF0000"
            }
            "未" -> {
                "#8B4513"
            }
            "申" -> {
                "#FFA500"
            }
            "酉" -> {
                "#FFA500"
            }
            "戌" -> {
                "#8B4513"
            }
            "亥" -> {
                "#0000FF"
            }
            "甲" -> {
                "#008000"
            }
            "乙" -> {
                "#008000"
            }
            "丙" -> {
                "#FF0000"
            }
            "丁" -> {
                "#FF0000"
            }
            "戊" -> {
                "#8B4513"
            }
            "己" -> {
                "#8B4513"
            }
            "庚" -> {
                "#FFA500"
            }
            "辛" -> {
                "#FFA500"
            }
            "壬" -> {
                "#0000FF"
            }
            "癸" -> {
                "#0000FF"
            }
            else -> "#808080"
        }
        // Color.parseColor accepts these "#RRGGBB" strings; the fallback "#808080" covers input
        // that is not in the table.
        this.setTextColor(Color.parseColor(textColor))
    }
}

/**
 * Splits the string before its last character: the leading part is drawn in "#333333" and the last
 * character gets its own colour.
 */
fun MyTextView.textEndColor(str: String?) {
    if (!TextUtils.isEmpty(str)) {
        // For a one-character input such as "火", text is empty and color is "火", so only the
        // coloured character is shown.
        val text = str?.substring(0, str.length - 1)
        val color = str?.substring(str.length - 1)

        // The last character picks the colour, for example "木" gives "#008000"; any other
        // character gives "#808080".
        val subColor: String = if (color != null) {
            when (color) {
                "土" -> "#8B4513"
                "金" -> "#FFA500"
                "水" -> "#0000FF"
                "木" -> "#008000"
                "火" -> "#FF0000"
                else -> "#808080"
            }
        } else {
            "#808080"
        }

        // Both parts are put into font tags and parsed as HTML, so the input is read as markup and
        // characters such as '<' in it are not shown literally.
        this.text = Html.fromHtml("<font color='#333333'>${text}</font><font color='${subColor}'>${color}</font>")
    }
}

/**
 * The mirror of textEndColor: the first character is coloured through colorConfig and the rest is
 * drawn in "#333333"; for "甲子" the first character is "#008000" and "子" is grey-black.
 */
fun MyTextView.textStartColor(str: String?) {
    if (!TextUtils.isEmpty(str)) {
        val color = str?.substring(0, 1)
        val text = str?.substring(1, str.length)
        this.text = Html.fromHtml("<font color='${color?.colorConfig()}'>${color}</font><font color='#333333'>$text</font>")
    }
}

/**
 * 占据焦点
 */
fun View?.rFocus(focusable: Boolean = true) {
    // Both flags are set so that the view can hold focus in touch mode as well as with key
    // navigation.
    this?.isFocusable = focusable
    this?.isFocusableInTouchMode = focusable
    if (focusable) {
        // Both focus requests are made so the view takes focus whatever input mode the window is
        // in; with focusable false, only the flags change.
        this?.requestFocus()
        this?.requestFocusFromTouch()
    }
}

//改变指定控件的左右外边距
fun View?.resetMarginLeftAndRight(px: Int) {
    // Only the four parent types below are handled; any other parent, or a null receiver, leaves
    // the margins unchanged.
    val parent = this?.parent
    when (parent) {
        is LinearLayout -> {
            // The cast assumes the params were made by this parent type; params of another class
            // make it throw ClassCastException.
            val params = this?.layoutParams as LinearLayout.LayoutParams
            params.leftMargin = px
            params.rightMargin = px
            this?.layoutParams = params
        }
        is RelativeLayout -> {
            val params = this?.layoutParams as RelativeLayout.LayoutParams
            params.leftMargin = px
            params.rightMargin = px
            this?.layoutParams = params
        }
        is ConstraintLayout -> {
            val params = this?.layoutParams as ConstraintLayout.LayoutParams
            params.leftMargin = px
            params.rightMargin = px
            this?.layoutParams = params
        }
        is FrameLayout -> {
            val params = this?.layoutParams as FrameLayout.LayoutParams
            params.leftMargin = px
            params.rightMargin = px
            this?.layoutParams = params
        }
    }
}

/**
 * Same dispatch as resetMarginLeftAndRight but changes only the left margin, and also supports a
 * FlexboxLayout parent.
 */
fun View.resetMarginLeft(px: Int) {
    val parent = this.parent
    when (parent) {
        is LinearLayout -> {
            val params = this.layoutParams as LinearLayout.LayoutParams
            params.leftMargin = px
            this.layoutParams = params
        }
        is RelativeLayout -> {
            val params = this.layoutParams as RelativeLayout.LayoutParams
            params.leftMargin = px
            this.layoutParams = params
        }
        is ConstraintLayout -> {
            val params = this.layoutParams as ConstraintLayout.LayoutParams
            params.leftMargin = px
            this.layoutParams = params
        }
        is FrameLayout -> {
            val params = this.layoutParams as FrameLayout.LayoutParams
            params.leftMargin = px
            this.layoutParams = params
        }
        is FlexboxLayout -> {
            val params = this.layoutParams as FlexboxLayout.LayoutParams
            params.leftMargin = px
            this.layoutParams = params
        }
    }
}

/**
 * Changes only the top margin, dispatching on the same five parent types as resetMarginLeft; other
 * parents are ignored.
 */
fun View.resetMarginTop(px: Int) {
    val parent = this.parent
    when (parent) {
        is LinearLayout -> {
            val params = this.layoutParams as LinearLayout.LayoutParams
            params.topMargin = px
            this.layoutParams = params
        }
        is RelativeLayout -> {
            val params = this.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = px
            this.layoutParams = params
        }
        is ConstraintLayout -> {
            val params = this.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = px
            this.layoutParams = params
        }
        is FrameLayout -> {
            val params = this.layoutParams as FrameLayout.LayoutParams
            params.topMargin = px
            this.layoutParams = params
        }
        is FlexboxLayout -> {
            val params = this.layoutParams as FlexboxLayout.LayoutParams
            params.topMargin = px
            this.layoutParams = params
        }
    }
}

/**
 * Decodes to a Bitmap with automatic disk caching and no fade-in; the caller still picks the
 * target.
 */
fun RequestManager.loadImage(url: String): RequestBuilder<Bitmap> {
    return this.asBitmap()
        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
            .dontAnimate())
        .load(url)
}

/**
 * CenterCrop runs before CircleCrop, so the image first fills a square and is then cut into a
 * circle.
 */
fun RequestManager.loadAvatar(url: String): RequestBuilder<Bitmap> {
    return this.asBitmap()
        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
            .transform(CenterCrop(), CircleCrop())
            .dontAnimate())
        .load(url)
}

/**
 * The later diskCacheStrategy(ALL) replaces the AUTOMATIC setting made before it; thumbnail(0.2f)
 * first shows a copy at a fifth of the target size.
 */
fun RequestManager.loadRound(url: String?, round: Int = 4.dp): RequestBuilder<Bitmap> {
    return this.asBitmap()
        .thumbnail(0.2f)
        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
            .transform(CenterCrop(), GlideRoundTransform(round))
            .diskCacheStrategy(DiskCacheStrategy.ALL))
        .load(url)
}

/**
 * A relative path is turned into a full address; null or a value containing "http" is loaded as
 * given, and the placeholder and the error fallback are both avatar images.
 */
fun ImageView.loadAvatar(avatar: String? = null, placeholder: Int = R.mipmap.zw_tx) {
    val commonAvatar = if (avatar != null && !avatar.contains("http")) {
        "http://img.example$avatar"
    } else avatar

    // The transform applied here crops to the centre and then to a circle, so avatars of any shape
    // come out round.
    GlideApp
        .with(this.context)
        .asDrawable()
        .placeholder(placeholder)
        .error(R.mipmap.zw_tx)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .dontAnimate()
        .thumbnail(0.1f)
        .load(commonAvatar)
        .apply(RequestOptions().transform(CenterCrop(), CircleCrop()))
        .thumbnail(Glide.with(this).load(avatar))
        .into(this)
}

/**
 * Takes the same path prefixing as loadAvatar, but crops to the centre and rounds the corners by
 * round pixels, defaulting to 4dp, instead of cutting a circle.
 */
fun ImageView.loadRound(avatar: String? = null, round: Int = 4.dp) {
    val commonAvatar = if (avatar != null && !avatar.contains("http")) {
        "http://img.example$avatar"
    } else avatar

    GlideApp
        .with(this.context)
        .asDrawable()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .dontAnimate()
        .thumbnail(0.1f)
        .load(commonAvatar)
        .placeholder(R.mipmap.zw_tp)
        .error(R.mipmap.zw_tp)
        .apply(RequestOptions()
            .transform(CenterCrop(), GlideRoundTransform(round))
            .skipMemoryCache(false))
        .into(this)
}

/**
 * Scales the whole image to fit with FitCenter instead of cropping it, then rounds its corners, so
 * nothing is cut off but the view may show empty margins.
 */
fun ImageView.loadRoundFitXy(avatar: String? = null, round: Int = 4.dp) {
    val commonAvatar = if (avatar != null && !avatar.contains("http")) {
        "http://img.example$avatar"
    } else avatar

    GlideApp
        .with(this.context)
        .asDrawable()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .dontAnimate()
        .thumbnail(0.1f)
        .load(commonAvatar)
        .placeholder(R.mipmap.zw_tp)
        .error(R.mipmap.zw_tp)
        .apply(RequestOptions()
            .transform(FitCenter(), GlideRoundTransform(round))
            .skipMemoryCache(false))
        .into(this)
}

/**
 * Loads the value without adding the host prefix, for sources that are already complete, such as
 * local paths.
 */
fun ImageView.loadRoundFile(avatar: String? = null, round: Int = 4.dp) {

    GlideApp
        .with(this.context)
        .asDrawable()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .dontAnimate()
        .thumbnail(0.1f)
        .load(avatar)
        .placeholder(R.mipmap.zw_tp)
        .error(R.mipmap.zw_tp)
        .apply(RequestOptions()
            .transform(CenterCrop(), GlideRoundTransform(round))
            .skipMemoryCache(false))
        .into(this)
}

/**
 * Takes a resource id; centerInside only shrinks images larger than the view and never enlarges
 * smaller ones.
 */
fun ImageView.loadNormal(image: Int? = null) {
    GlideApp
        .with(this.context)
        .asDrawable()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .load(image)
        .centerInside()
        .dontAnimate()
        .thumbnail(0.1f)
        .into(this)
}

/**
 * override makes Glide decode at the given size, by default the screen width and 180dp tall, and
 * fitCenter keeps the aspect ratio inside that box.
 */
fun ImageView.loadCropImage(image: String?, width: Int = getScreenWidth(this), height: Int = 180.dp) {
    GlideApp
        .with(this.context)
        .asDrawable()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .dontAnimate()
        .thumbnail(0.1f)
        .load(image)
        .override(width, height)
        .fitCenter()
        .into(this)
}

// 按图片尺寸比例重设控件高度
fun ImageView.resetScale(size: MySize) {
    // A width of 0 means the view has not been laid out yet, so the height is computed in the
    // callback once a width exists.
    if (this.width == 0) {
        // forceGetViewSize：强制获取View的尺寸，即使View还没有显示出来
        SizeUtils.forceGetViewSize(this, object : SizeUtils.OnGetSizeListener {
            override fun onGetSize(view: View) {
                // FIT_XY stretches the drawable to the view's bounds; since the new height follows
                // the image ratio, the stretch adds no distortion.
                if (this@resetScale.scaleType != ImageView.ScaleType.FIT_XY) {
                    this@resetScale.scaleType = ImageView.ScaleType.FIT_XY
                }
                val layoutParams = this@resetScale.layoutParams
                // Height is width divided by the image width, times the image height: a 1080px
                // view showing an 800x600 image gets 1080 / 800 * 600 = 810px.
                layoutParams.height = (view.width.toFloat() / size.width * size.height).toInt()
                this@resetScale.layoutParams = layoutParams
            }
        })
    } else {
        if (this.scaleType != ImageView.ScaleType.FIT_XY) {
            this.scaleType = ImageView.ScaleType.FIT_XY
        }
        val layoutParams = this.layoutParams
        layoutParams.height = (this.width.toFloat() / size.width * size.height).toInt()
        this.layoutParams = layoutParams
    }
}

/**
 * With a block, the drawable is put into the view by hand so its intrinsic size can be reported;
 * without one, Glide fills the view directly, and the block-less call also has no placeholder.
 */
fun ImageView.loadNormal(file: File? = null, block: ((MySize, ImageView) -> Unit)? = null) {
    if (block != null) {
        GlideApp
            .with(this.context)
            .asDrawable()
            .placeholder(R.mipmap.zw_tp)
            .error(R.mipmap.zw_tp)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(file)
            .fitCenter()
            .into(object : SimpleTarget<Drawable>() {
                // This runs only on success; if loading fails, neither the image nor the block is
                // set or called.
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    this@loadNormal.setImageDrawable(resource)
                    val mySize = MySize()
                    // The intrinsic size is that of the decoded drawable after fitCenter, not
                    // necessarily the size of the source file.
                    mySize.height = resource.intrinsicHeight
                    mySize.width = resource.intrinsicWidth
                    block.invoke(mySize, this@loadNormal)
                }
            })
    } else {
        GlideApp
            .with(this.context)
            .asDrawable()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(file)
            .fitCenter()
            .into(this)
    }
}

/**
 * Loads the value exactly as given, with no host prefix, no placeholder and no error image.
 */
fun ImageView.loadNormalWithoutPlaceholder(avatar: String? = null) {
    GlideApp
        .with(this.context)
        .asDrawable()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .load(avatar)
        .fitCenter()
        .into(this)
}

/**
 * Has the same request as loadNormalWithoutPlaceholder.
 */
fun ImageView.loadNormalShare(avatar: String? = null) {
    GlideApp
        .with(this.context)
        .asDrawable()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .load(avatar)
        .fitCenter()
        .into(this)
}

/**
 * Like the String loadNormal but with no fitCenter, so the size given to the block comes from
 * Glide's default scaling for the target.
 */
fun ImageView.loadNormalNoStyle(avatar: String? = null, block: ((MySize, ImageView) -> Unit)? = null) {
    val commonAvatar = if (avatar != null && !avatar.contains("http")) {
        "http://img.example$avatar"
    } else avatar

    if (block != null) {
        GlideApp
            .with(this.context)
            .asDrawable()
            .placeholder(R.mipmap.zw_tp)
            .error(R.mipmap.zw_tp)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(commonAvatar)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    this@loadNormalNoStyle.setImageDrawable(resource)
                    val mySize = MySize()
                    mySize.height = resource.intrinsicHeight
                    mySize.width = resource.intrinsicWidth
                    block.invoke(mySize, this@loadNormalNoStyle)
                }
            })
    } else {
        GlideApp
            .with(this.context)
            .asDrawable()
            .placeholder(R.mipmap.zw_tp)
            .error(R.mipmap.zw_tp)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(commonAvatar)
            .into(this)
    }
}

/**
 * Adds the host prefix to relative paths, then crops to the centre and rounds the corners by round
 * pixels.
 */
fun ImageView.loadMyRoundNormal(avatar: String? = null, round: Int = 4.dp) {
    val commonAvatar = if (avatar != null && !avatar.contains("http")) {
        "http://img.example$avatar"
    } else avatar

    GlideApp
        .with(this.context)
        .asDrawable()
        .placeholder(R.mipmap.zw_tp)
        .error(R.mipmap.zw_tp)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .load(commonAvatar)
        .fitCenter()
        .apply(RequestOptions()
            .transform(CenterCrop(), GlideRoundTransform(round))
            .skipMemoryCache(false))
        .into(this)
}

/**
 * Adds the host prefix to relative paths; with a block, the drawable is set by hand and its
 * intrinsic size is passed back, for example to resetScale, and without one Glide fills the view.
 */
fun ImageView.loadNormal(avatar: String? = null, block: ((MySize, ImageView) -> Unit)? = null) {
    val commonAvatar = if (avatar != null && !avatar.contains("http")) {
        "http://img.example$avatar"
    } else avatar

    if (block != null) {
        GlideApp
            .with(this.context)
            .asDrawable()
            .placeholder(R.mipmap.zw_tp)
            .error(R.mipmap.zw_tp)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(commonAvatar)
            .fitCenter()
            .into(object : SimpleTarget<Drawable>() {
                // Called only when the load succeeds; on failure the error image is not shown
                // through this custom target and the block is not run.
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    this@loadNormal.setImageDrawable(resource)
                    val mySize = MySize()
                    mySize.height = resource.intrinsicHeight
                    mySize.width = resource.intrinsicWidth
                    block.invoke(mySize, this@loadNormal)
                }
            })
    } else {
        GlideApp
            .with(this.context)
            .asDrawable()
            .placeholder(R.mipmap.zw_tp)
            .error(R.mipmap.zw_tp)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(commonAvatar)
            .fitCenter()
            .into(this)
    }
}

/**
 * The receiver is the source to load; the result is a Drawable, not a Bitmap, and the block gets
 * it only on success.
 */
fun String.loadBitmapForResult(context: Context, block: ((Drawable) -> Unit)? = null) {
    GlideApp
        .with(context)
        .asDrawable()
        .placeholder(R.mipmap.zw_tp)
        .error(R.mipmap.zw_tp)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .load(this)
        .fitCenter()
        .into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                block?.invoke(resource)
            }
        })
}

fun View.grayButtonBackground() {
    this.setBackgroundResource(R.drawable.gray_button)
}

fun View.priButtonBackground() {
    this.setBackgroundResource(R.drawable.ew_shape_normal_btn_bg)
}

/**
 * 扩大点击区域
 * @param size 默认上下左右都扩大10dp
 */
fun View.expandClickArea(size: Int = 10.dp) {
    // The touch area grows by size pixels on each side, so the default adds 10dp all round without
    // changing how the view is drawn.
    ClickUtils.expandClickArea(this, size)
}


/**
 * The callback fires from onTextChanged with the whole current text after each edit, and gets ""
 * when the text is null.
 */
fun AppCompatEditText.textChange(method: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            method.invoke(s?.toString() ?: "")
        }
    })
}

/**
 * Replaces any layout manager already set with a vertical LinearLayoutManager.
 */
fun RecyclerView.isLinearLayoutManager(context: Context) {
    this.layoutManager = LinearLayoutManager(context)
}

/**
 * Only dims the view to half opacity; it stays clickable, and loadingCompleteStyle restores it to
 * full opacity.
 */
fun View.loadingStyle() {
    this.alpha = 0.5F
}

fun View.loadingCompleteStyle() {
    this.alpha = 1F
}

fun View.singleNormalClickListener(listener: View.OnClickListener) {
    // After a click, further clicks on this view within 1000ms are ignored.
    ClickUtils.applySingleDebouncing(this, 1000L, listener)
}

/**
 * Same debouncing with an adjustable window; a null block still applies the debouncing but does
 * nothing on click.
 */
fun View.singleClickListener(time: Long = 1000L, block: ((View) -> Unit)? = null) {
    ClickUtils.applySingleDebouncing(this, time, object : View.OnClickListener {
        override fun onClick(view: View) {
            block?.invoke(view)
        }
    })
}

fun MyTextView.setDifText(str: String?) {
    // Compares as strings and assigns only on a change; a null str never equals the current text's
    // string, so it is always assigned.
    if (this.text.toString() != str) {
        this.text = str
    }
}

/**
 * Screen coordinates include the status bar area, unlike coordinates relative to the parent.
 */
fun View.absLocationY(): Int {
    val location = IntArray(2)
    this.getLocationOnScreen(location)
    return location[1]
}

fun View.absLocationX(): Int {
    val location = IntArray(2)
    this.getLocationOnScreen(location)
    return location[0]
}

/**
 * 为ViewGroup开启布局变化（CHANGING）动画
 */
fun View.campatAnimateLayoutChanges() {
    // Works only when the ViewGroup already has a LayoutTransition, for example from
    // animateLayoutChanges; otherwise the safe call does nothing.
    if (Build.VERSION.SDK_INT >= 16 && this is ViewGroup) {
        this.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
    }
}

/**
 * 设置EditText最大输入长度
 */
fun EditText?.setCustomMaxLength(length: Int) {
    // Replaces every existing input filter with the single length filter, so earlier filters are
    // dropped.
    this?.filters = arrayOf(InputFilter.LengthFilter(length))
}

/**
 * 通过获取background提取颜色
 */
fun View?.getBgColor(): Int {
    // Only a ColorDrawable background yields a colour; null, another drawable type or an exception
    // all give 0, the same value as fully transparent.
    try {
        val drawable = this?.background
        if (drawable == null || drawable is ColorDrawable) {
            return (drawable as ColorDrawable?)?.color ?: 0
        }
    } catch (e: Exception) {
    }
    return 0
}

/**
 * 沿ContextWrapper的baseContext逐层查找FragmentActivity，找不到返回null
 */
fun View.getActivity(): FragmentActivity? {
    // Each step unwraps one ContextWrapper through baseContext; the loop ends when the context is
    // no longer a wrapper, such as the application's base context.
    var context = this.context
    while (context is ContextWrapper) {
        if (context is FragmentActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * 设置View大小初始化完成后的回调，用法如下：
 * view.afterMeasured { ... }
 *
 */
fun <T : View> T.afterMeasured(globalAction: T.() -> Unit) {
    // The listener fires on every layout pass until the view has a positive width and height, so
    // the action runs once with real sizes; a view that never gets them keeps the listener
    // attached.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {

                // removeOnGlobalLayoutListener exists from API 16; older versions only have the
                // older method name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
                // global action
                globalAction()
            }
        }
    })
}

//把 View 作为参数传入的调用写法
@JvmName("visibleOf") fun visible(view: View?) = view.visible()
/**
 * Each extension above compiles to a static method with the view as its first argument, so these
 * same-named wrappers need distinct JvmNames to avoid clashing JVM signatures.
 */
@JvmName("inVisibleOf") fun inVisible(view: View?) = view.inVisible()
@JvmName("goneOf") fun gone(view: View?) = view.gone()
@JvmName("requestWhOf") fun <T : View> requestWh(view: T?, width: Int, height: Int) = view.requestWh(width, height)
@JvmName("requestHeightOf") fun requestHeight(view: View?, height: Int) = view.requestHeight(height)
@JvmName("resetMarginLeftOf") fun resetMarginLeft(view: View, px: Int) = view.resetMarginLeft(px)
@JvmName("rFocusOf") fun rFocus(view: View?, focusable: Boolean = true) = view.rFocus(focusable)
