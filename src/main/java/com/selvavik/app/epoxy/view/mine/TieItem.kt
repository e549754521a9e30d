/*
 * Shows one reply bean in a recycled Epoxy row and reports user actions through the block callback
 * as an int code plus a payload. bind copies the bean's fields into the holder's views and
 * rebuilds the follow-up list through createReply. For a voice reply it also sizes the bubble,
 * starts a download to a local path and shows or stops the play animation. Holder sets its click
 * listeners once in bindView, and they read the bean from item.tag, so bind must set owner and
 * item.tag before any click means anything.
 */
package com.selvavik.app.epoxy.view.mine

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.hyphenate.util.PathUtil
import com.selvavik.app.HxMessageType
import com.selvavik.app.R
import com.selvavik.app.easeui.widget.chatrow.EaseChatRowVoicePlayer
import com.selvavik.app.entity.TieDetailBean
import com.selvavik.app.ext.dp10
import com.selvavik.app.ext.expandClickArea
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.ext.shareTimeFormat
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.util.HttpManager
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.tie_item)
abstract class TieItem:EpoxyModelWithHolder<TieItem.Holder>(){

    /**
     * Read once when the model is built; maxTime is the length that maps to the full springWidth
     * in bind's bubble-width formula.
     */
    private val maxTime: Int = HxMessageType.maxTime
    // 最大宽度
    private val maxWidth: Int = HxMessageType.maxWidth
    // 最小宽度
    private val minWidth:Int = HxMessageType.minWidth
    // 波动宽度
    private val springWidth:Int = maxWidth - minWidth

    /**
     * Belongs to the model, not the holder, so stopVoicePlayAnimation only stops an animation that
     * this same model started.
     */
    private var voiceAnimation:AnimationDrawable?= null


    /**
     * Compared with the computed local voice path; when they match and the player is playing, bind
     * shows the play animation.
     */
    @EpoxyAttribute
    var currentPlayUrl:String? = null

    @EpoxyAttribute
    var replyBean: TieDetailBean.ReplyListBean? = null

    /**
     * DoNotHash means a new lambda alone does not make Epoxy treat the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var block:((Int,Any) -> Unit)? = null

    @EpoxyAttribute
    var canReply:Boolean = false

    @EpoxyAttribute
    var showAccept:Boolean = false

    /**
     * Parsed once per model, then reused for the nickname span of every follow-up row.
     */
    val color:Int by lazy { Color.parseColor("#445e7d") }

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Click listeners set in bindView read block and the flags through owner, so owner must
        // point at the model now bound.
        holder.owner = this
        // With no bean, bind returns here and the views keep whatever an earlier binding put in
        // them.
        val bean = replyBean?:return
        holder.apply {
            // 写入数据到view

            item.tag = bean

            avatar.loadAvatar(bean.photoURL)
            name.text = bean.nickName
            content.text = bean.content
            createTime.text = bean.createTime?.shareTimeFormat()
            zanNum.text = bean.ok
            acceptAnswerImg.gone()

            // 不可回复且未被采纳时隐藏采纳按钮
            if(!canReply && bean.isSelected != "1"){
                acceptAnswer.gone()
            }else{
                acceptAnswer.visible()
            }
            replyBtn.gone()

            // A null list and an empty list both hide the follow-up area and the jiao marker.
            if(bean.data == null){
                replyListLayout.gone()
                jiao.gone()
            }
            // 追帖信息
            bean.data?.apply{
                if(isEmpty()){
                    replyListLayout.gone()
                    jiao.gone()
                }else{
                    replyListLayout.visible()
                    jiao.visible()

                    // The holder is recycled, so rows from the last binding must go before new
                    // ones are added.
                    if(replyListLayout.childCount > 0){
                        replyListLayout.removeAllViews()
                    }

                    for(index in indices){
                        val data = this[index]
                        createReply(replyListLayout,index,data)
                    }
                }
            }

            //如果是语音，content为语音的长度。依据语音的长度，设置语音条的长度
            if(TextUtils.isEmpty(bean.imagesURL)){
                content?.visible()
                bubble?.gone()
            }else{
                content?.gone()
                bubble?.visible()

                // Non-numeric or missing content gives 0, which keeps the minimum width and hides
                // the length label.
                val length = bean.content?.toIntOrNull()?:0

                if(length > 0){
                    voiceLengthView?.text = ("$length''")
                    voiceLengthView?.visibility = View.VISIBLE
                }else{
                    voiceLengthView?.visibility = View.INVISIBLE
                }

                val voicePlayer2 = EaseChatRowVoicePlayer.getInstance(holder.bubble.context)
                // 没有布局参数时不再处理语音条
                val params = bubble?.layoutParams as FrameLayout.LayoutParams? ?: return
                params.apply {
                    var width = minWidth
                    if(length > 0){
                        //计算宽度
                        val ratio:Float = length.toFloat() / maxTime
                        // Linear in length and clamped below. With, say, minWidth 60, maxWidth 200
                        // and maxTime 60, a length of 30 gives 60 + 140 × 0.5 = 130. A length of
                        // 120 gives 340, which is clamped to 200.
                        width = minWidth + (springWidth * ratio).toInt()
                        if(width < minWidth){
                            width = minWidth
                        }else if(width > maxWidth){
                            width = maxWidth
                        }
                    }

                    this.width = width

                    bubble?.layoutParams = this
                }

                //语音url
                val imageU = bean.imagesURL?.let { bean.imagesURL?.fullImageUrl() }?:""

                val  fileName:String = if(bean.imagesURL != null) {
                    // Takes the part after the last '/': "a/b/c.amr" gives "c.amr". With no '/',
                    // lastIndexOf gives -1, so +1 keeps the whole string.
                    bean.imagesURL?.substring((bean.imagesURL?.lastIndexOf("/")?:0) + 1)?:"tempfile.amr"
                }else{
                    "tempfile.amr"
                }

                // currentPlayUrl is compared with this path, so the same name must be built on
                // every bind.
                val localPath:String = PathUtil.getInstance().voicePath.toString() + "/" + fileName
                //下载语音
                HttpManager.getInstance(holder.bubble.context).downLoadFile(fileName, imageU, localPath)

                //判断是否是同一个语音
                val isVoice2Message = voicePlayer2.isPlaying && localPath == currentPlayUrl

                // Every bind sets the icon one way or the other, so a recycled holder never keeps
                // the icon state of another reply.
                if(isVoice2Message){
                    startVoicePlayAnimation(this)
                }else{
                    stopVoicePlayAnimation(this)
                }

                //语音点击事件

                bubble?.setOnClickListener {
                    //将要播放的语音的路径写入bean，之后block接口回调会用这个参数
                    bean.imagesURL = localPath
                    // The bean is changed in place, so callers of code 4 receive the local path in
                    // imagesURL.
                    block?.invoke(4,bean)
                }

            }
        }
    }

    /**
     * 动态播放图标
     * 方法说明: 设置语音条动画图片
     */
    fun startVoicePlayAnimation(holder: Holder){
        // The drawable set here must be an AnimationDrawable for the cast and start below to take
        // effect.
        holder.voiceImageView?.setImageResource(R.drawable.voice_from_icon)
        voiceAnimation = holder.voiceImageView?.drawable as AnimationDrawable?
        voiceAnimation?.start()
    }

    fun stopVoicePlayAnimation(holder: Holder){
        // Stops only the animation this model started, then always resets the icon to the still
        // image.
        voiceAnimation?.apply {
            if(voiceAnimation != null){
                stop()
            }
        }

        holder.voiceImageView?.setImageResource(R.mipmap.lt_left_yy3)
    }

    /**
     * Adds one follow-up line to the layout, with the nickname and a full-width colon in color
     * followed by the content.
     */
    private fun createReply(layout: MyLinearLayout, index: Int, bean: TieDetailBean.ReplyListBean.DataBean){
        val tv = MyTextView(layout.context)
        layout.addView(tv)

        tv.textSize = 13f

        // Only the first line has no top gap. The cast relies on addView having given the view
        // LinearLayout params.
        if(index != 0){
            val param = tv.layoutParams as LinearLayout.LayoutParams
            param.topMargin = dp10
            tv.layoutParams = param
        }

        val str = "${bean.nickName}："
        val builder = SpannableStringBuilder(str)
        // EXCLUSIVE_EXCLUSIVE keeps the appended content out of the span: for "Ann：" only
        // characters 0 to 4 are colored.
        builder.setSpan(ForegroundColorSpan(color),0,builder.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(bean.content)
        tv.text = builder

        tv.singleClickListener {
            // The lambda captures this model, so canReply is read at click time; when it is false,
            // a tap does nothing.
            if(!canReply){
                return@singleClickListener
            }
            block?.invoke(3,bean)
        }

        // The touch area grows only when taps are allowed.
        if(canReply)
            tv.expandClickArea()
    }

    /**
     * The click lambdas read block, canReply and showAccept from the model last bound to this
     * holder, at click time rather than at binding.
     */
    inner class Holder():EpoxyHolder(){
        /**
         * Starts as the model that created the holder, and bind replaces it on each binding.
         */
        var owner: TieItem = this@TieItem
        lateinit var voiceImageView:ImageView
        lateinit var voiceLengthView:TextView
        lateinit var bubble: RelativeLayout
        lateinit var zanNum: MyTextView
        lateinit var btn_cai: MyImageView
        lateinit var jiao: MyImageView
        lateinit var zan_line: MyLinearLayout
        lateinit var avatar: MyImageView
        lateinit var name: MyTextView
        lateinit var zan_img: MyImageView
        lateinit var content: MyTextView
        lateinit var createTime: MyTextView
        lateinit var replyBtn: MyTextView
        lateinit var acceptAnswer: MyTextView
        lateinit var replyListLayout: MyLinearLayout
        lateinit var acceptAnswerImg: MyImageView

        lateinit var toUser: MyTextView

        lateinit var to_pay: MyLinearLayout
        lateinit var item: View

        override fun bindView(itemView: View) {
            voiceLengthView = itemView.findViewById(R.id.tv_length)
            voiceImageView = itemView.findViewById(R.id.iv_voice)
            bubble = itemView.findViewById(R.id.bubble)
            zanNum = itemView.findViewById(R.id.zanNum)
            btn_cai = itemView.findViewById(R.id.btn_cai)
            jiao = itemView.findViewById(R.id.jiao)
            zan_line = itemView.findViewById(R.id.zan_line)
            avatar = itemView.findViewById(R.id.avatar)
            name = itemView.findViewById(R.id.name)
            zan_img = itemView.findViewById(R.id.zan_img)
            // content comes from a different R class than the other views.
            content = itemView.findViewById(com.core.util.R.id.content)
            createTime = itemView.findViewById(R.id.create_time)
            replyBtn = itemView.findViewById(R.id.reply_btn)
            acceptAnswer = itemView.findViewById(R.id.accept_answer)
            replyListLayout = itemView.findViewById(R.id.reply_list_layout)
            acceptAnswerImg = itemView.findViewById(R.id.accept_answer_img)
            toUser = itemView.findViewById(R.id.toUser)
            to_pay = itemView.findViewById(R.id.to_pay)
            item = itemView

            // toUser is forced visible once per holder, and bind never changes it.
            toUser.visibility = View.VISIBLE

            // Codes 5, 7 and 6 send whatever is in item.tag, which may be null before the first
            // bind with a bean.
            to_pay.singleClickListener {
                val tag = item.tag
                owner.block?.invoke(5,tag)
            }

            zan_line.singleClickListener {
                val tag = item.tag
                owner.block?.invoke(7,tag)
            }

            btn_cai.singleClickListener {
                val tag = item.tag
                owner.block?.invoke(6,tag)
            }

            // Fires code 2 only for a reply bean whose utype is "2"; a null uid is sent as "".
            avatar.singleClickListener {
                item.tag?.apply {
                    if(this is TieDetailBean.ReplyListBean){
                        if(this.utype == "2"){
                            owner.block?.invoke(2,this.uid?:"")
                        }
                    }
                }
            }

            toUser.singleClickListener {
                item.tag?.apply {
                    if(this is TieDetailBean.ReplyListBean){
                        if(this.utype == "2"){
                            owner.block?.invoke(2,this.uid?:"")
                        }
                    }
                }
            }

            // Both owner.canReply and owner.showAccept must be true, so a visible accept button
            // can still ignore taps.
            acceptAnswer.singleClickListener {
                if(!owner.canReply)
                    return@singleClickListener

                if(!owner.showAccept)
                    return@singleClickListener

                item.tag?.apply {
                    if(this is TieDetailBean.ReplyListBean){
                        owner.block?.invoke(0,this)
                    }
                }
            }

            // A tap on the whole row sends code 1 with the bean, but only when replies are
            // allowed.
            item.singleClickListener {
                if(!owner.canReply)
                    return@singleClickListener

                item.tag?.apply {
                    if(this is TieDetailBean.ReplyListBean){
                        owner.block?.invoke(1,this)
                    }
                }
            }
        }

    }



}
