/*
 * Bottom-anchored, full-width dialog for choosing one of four fixed packages, each priced by its
 * money value, and reporting the chosen price. A caller gets it through getInstance and registers
 * a callback with onClick. It supplies the balance as text through setCredit and then shows the
 * dialog. Tapping a row compares the balance with that row's money, and the add button passes the
 * selected money to the callback.
 */
package com.selvavik.app.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.adapter.AddTimesAdapter
import com.selvavik.app.entity.AddTimesBean
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startTopUpActivity
import com.selvavik.app.view.MyTextView

class AddTimesDialog private constructor(context: Context, themeResId: Int) :
    AlertDialog(context, themeResId) {

    private var tvMoney: MyTextView? = null
    private var recy: RecyclerView? = null
    private var btn_add: MyTextView? = null
    /**
     * Money of the last affordable row tapped; it stays 0 until one is chosen, so pressing the add
     * button first passes 0.
     */
    var credit = 0

    /**
     * The adapter's click index is used directly against this list, so list positions must match
     * the rows the adapter shows.
     */
    var timesList: List<AddTimesBean> = listOf(
        AddTimesBean(100, 5),
        AddTimesBean(300, 15),
        AddTimesBean(500, 25),
        AddTimesBean(900, 45)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_add_times)

        // A transparent background with zero decor padding lets the layout's own background reach
        // the window edges.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.itemAnim)
        setCanceledOnTouchOutside(true)
        val attributes = window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = attributes
        initView()
    }

    private var userCredit = ""
    /**
     * The balance is stored for the row check either way, but the label only changes if onCreate
     * has already run, since tvMoney is null until initView finds it.
     */
    fun setCredit(credit:String){
        userCredit = credit
        tvMoney?.text = "剩余太极铢：$userCredit"
    }

    private fun initView() {
        tvMoney = findViewById(R.id.tvMoney)
        recy = findViewById(R.id.recy)
        btn_add = findViewById(R.id.btn_add)
        val adapter = AddTimesAdapter()
        recy?.adapter = adapter
        adapter.setList(timesList)
        adapter.onClick {
            // Example: with a balance of "300", tapping the 500 row gives 300 < 500, so the top-up
            // screen opens and the selection and credit stay unchanged.
            if (userCredit.toInt() < timesList[it].money) {
                ToastUtils.showShort("太极铢不足，请先充值")
                startTopUpActivity(ActivityUtils.getTopActivity(), 1, true)
            } else {
                // Every check flag is cleared before the tapped one is set, so at most one row
                // appears selected after the refresh.
                timesList.map { it.isCheck = false }
                timesList[it].isCheck = true
                credit = timesList[it].money
                adapter.notifyDataSetChanged()
            }
        }
        btn_add?.singleClickListener {
            block?.invoke(credit)
        }
    }

    private var block: ((Int) -> Unit)? = null
    fun onClick(block: ((Int) -> Unit)){
        this.block = block
    }

    companion object {
        fun getInstance(context: Context): AddTimesDialog {
            return AddTimesDialog(context, R.style.custom_dialog3)
        }
    }

    override fun show() {
        try {
            super.show()
        }catch (e:Exception){

        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun hide() {
        try {
            super.hide()
        }catch (e:Exception){

        }
    }
}
