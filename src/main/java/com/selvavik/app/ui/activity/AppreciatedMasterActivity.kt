/*
 * Shows a master's tip summary and offers preset amounts or a custom amount. Each choice opens
 * ReplacementOrderActivity with MASTER_ID. onResume reads masterId from the intent and requests
 * getAppreciatesDetail. The observer fills in the avatar, name, balance and totals, and hides the
 * placeholder shown in initViews. The click listeners are created in onCreateV but read masterId
 * only when clicked, so they get the value set in onResume.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.flexbox.FlexboxLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.ext.setG_BALANCE
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView

class AppreciatedMasterActivity : BaseVmActivity<MasterViewModel>() {

    /**
     * Written in onResume and read by the click listeners at click time.
     */
    private var masterId: String? = null

    override fun getLayoutId(): Int = R.layout.activity_appreciated_master
    override fun createVm(): MasterViewModel = MasterViewModel()
    /**
     * The base LoadSir handling is switched off, and the placeholder is shown on content_layout by
     * initViews instead.
     */
    override fun openLoadSir(): Boolean = false
    override fun fetchData() {

    }

    private fun initViews() {
        showViewLoadSir(findViewById<ConstraintLayout>(R.id.content_layout))
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("赞赏老师")
        initViews()
        findViewById<MyTextView>(R.id.bd).singleClickListener {
            // This button starts the order only when masterId is non-null. The other button and
            // the price tags start it without checking.
            masterId?.apply {
                Intent().apply {
                    setClass(this@AppreciatedMasterActivity, ReplacementOrderActivity::class.java)
                    putExtra("MASTER_ID", this@AppreciatedMasterActivity.masterId)
                    startActivity(this)
                }
            }
        }
        findViewById<MyTextView>(R.id.other).singleClickListener {
            Intent().apply {
                setClass(this@AppreciatedMasterActivity, ReplacementOrderActivity::class.java)
                putExtra("MASTER_ID", this@AppreciatedMasterActivity.masterId)
                // Custom price mode with no Price extra, so the order screen gets no preset
                // amount.
                putExtra("customPrice", true)
                startActivity(this)
            }
        }
        arrayListOf("100", "150", "200", "500", "1000", "10000").forEach { price ->
            createTag(findViewById(R.id.tag_layout), price)
        }

    }

    override fun onResume() {
        super.onResume()
        // The id is read and the detail requested again every time the activity resumes, not only
        // once on creation.
        masterId = intent.getStringExtra("MASTER_ID")
        masterId?.apply {
            hashMapOf(Pair("muid", this)).let {
                vm?.getAppreciatesDetail(it)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer {
            it.masterAppreciatedBean?.apply {
                hideViewLoadSir()
                findViewById<MyImageView>(R.id.avatar).loadAvatar(photoURL?.fullImageUrl())
                findViewById<MyTextView>(R.id.name).text = byName
                // A null balance is passed as an empty string.
                setG_BALANCE(balance.orEmpty())
                findViewById<MyTextView>(R.id.left).text = "共${admireNum}人打赏"
                findViewById<MyTextView>(R.id.right).text = "打赏金额$admireAmount"
            }
        })

    }

    /**
     * Each tag shows the amount with the 元 suffix. Its width is (getScreenWidth() - 60.getDp()) /
     * 3. For example, with 1080 and 180 this gives (1080 - 180) / 3 = 300 per tag.
     */
    private fun createTag(tagLayout: FlexboxLayout, text: String) {
        MyTextView(this).apply {
            this.text = "${text}元"
            // Added before the cast below, because the view gets its FlexboxLayout.LayoutParams
            // from the parent in addView.
            tagLayout.addView(this)
            textSize = 16.0f
            setTextColor(ContextCompat.getColor(this@AppreciatedMasterActivity, R.color.colorPrimary))
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.zs_tag_bg)
            (layoutParams as FlexboxLayout.LayoutParams).apply {
                height = 46.getDp()
                width = (getScreenWidth() - 60.getDp()) / 3

            }.let {
                layoutParams = it
            }
            singleClickListener {
                Intent().apply {
                    setClass(this@AppreciatedMasterActivity, ReplacementOrderActivity::class.java)
                    putExtra("MASTER_ID", this@AppreciatedMasterActivity.masterId)
                    putExtra("customPrice", true)
                    // The bare amount, such as "100", without the 元 suffix shown on the tag.
                    putExtra("Price", text)
                    startActivity(this)
                }
            }
        }
    }

}
