/*
 * Shows a bottom-anchored dialog where the user picks one of two card types and, only when an
 * entity is supplied, enters a phone number, then hands both to listener. Instances come only from
 * getInstance, which fixes the theme. onCreate configures the window and then calls initView,
 * which wires every view. The chosen value lives in type: the two layout click handlers flip it,
 * and the confirm button reads it before invoking listener and dismissing.
 */
package com.selvavik.app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.selvavik.app.R
import com.selvavik.app.entity.QuickBoundCardEntity
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.view.RoundRectView

class QuickBindCardTypeSelectDialog private constructor(context: Context, entity: QuickBoundCardEntity.AutoCardEntity? = null, themeResId: Int) : AlertDialog(context, themeResId) {

    //0储蓄卡1信用卡
    private var type = 0
    private var entity: QuickBoundCardEntity.AutoCardEntity? = null
    /**
     * Receives the phone text, or an empty string when there is no entity, plus the current type.
     * It stays null until the caller assigns it, and a null listener makes confirm do nothing but
     * dismiss.
     */
    var listener: ((String, Int) -> Unit)? = null
    private var cxkLayout: LinearLayout? = null
    private var xykLayout: LinearLayout? = null
    private var cxkIcon: ImageView? = null
    private var xykIcon: ImageView? = null
    private var inputPhone:EditText?=null

    init {
        this.entity = entity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_band_bank_card_type)
        // A transparent background, zero decor padding and MATCH_PARENT width together let the
        // layout span the full bottom edge of the screen.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.itemAnim)
        // AlertDialog can set this flag and block the soft keyboard, so clearing it lets
        // inputPhone receive typing.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        setCanceledOnTouchOutside(true)
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        // The changed width applies only once the attributes object is written back to the window.
        window?.attributes = attributes
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.title)?.let {
            // Without an entity the name is empty, so the title shows no card name.
            val name = entity?.let { it.name }?:""
            it.text = "请选择${name}卡类型"
        }

        findViewById<ImageView>(R.id.close)?.let { it ->
            it.setOnClickListener {
                dismiss()
            }
        }

        // With no entity the phone row is hidden, and the confirm handler skips the phone check in
        // that case.
        if (entity == null){
            findViewById<LinearLayout>(R.id.inputPhoneLayout)?.let {
                it.gone()
            }
        }

        inputPhone = findViewById<EditText>(R.id.inputPhone)

        // apply returns the found layout itself, so cxkLayout holds the view that the handler also
        // restyles.
        cxkLayout = findViewById<LinearLayout>(R.id.cxkLayout).apply {
            this?.setOnClickListener {
                type = 0
                cxkIcon?.setImageResource(R.mipmap.ds_xq_xz)
                xykIcon?.setImageResource(R.mipmap.ds_xq_wx)
                cxkLayout?.background =
                    ContextCompat.getDrawable(this@QuickBindCardTypeSelectDialog.context, R.drawable.select_bank_card_type_selected)
                xykLayout?.background =
                    ContextCompat.getDrawable(this@QuickBindCardTypeSelectDialog.context, R.drawable.select_bank_card_type_normal)
            }
        }

        xykLayout = findViewById<LinearLayout>(R.id.xykLayout).apply {
            this?.setOnClickListener {
                type = 1
                cxkIcon?.setImageResource(R.mipmap.ds_xq_wx)
                xykIcon?.setImageResource(R.mipmap.ds_xq_xz)
                xykLayout?.background =
                    ContextCompat.getDrawable(this@QuickBindCardTypeSelectDialog.context, R.drawable.select_bank_card_type_selected)
                cxkLayout?.background =
                    ContextCompat.getDrawable(this@QuickBindCardTypeSelectDialog.context, R.drawable.select_bank_card_type_normal)
            }
        }

        // The icons are assigned after the click handlers are installed; this works because the
        // handlers read the fields only when clicked.
        cxkIcon = findViewById(R.id.cxkIcon)
        xykIcon = findViewById(R.id.xykIcon)

        findViewById<RoundRectView>(R.id.btn)?.setOnClickListener {
            if (entity == null){
                listener?.invoke("",type)
            }else{
                val phone = inputPhone?.text.toString()
                // An empty phone returns before dismiss, so the dialog stays open for correction.
                if (phone.isEmpty()){
                    showShortMsg("请填写银行预留手机号码")
                    return@setOnClickListener
                }else{
                    listener?.invoke(phone,type)
                }
            }
            dismiss()
        }
    }

    companion object {
        fun getInstance(
            context: Context,
            entity: QuickBoundCardEntity.AutoCardEntity? = null
        ): QuickBindCardTypeSelectDialog {
            return QuickBindCardTypeSelectDialog(context, entity, R.style.custom_dialog3)
        }
    }


}
