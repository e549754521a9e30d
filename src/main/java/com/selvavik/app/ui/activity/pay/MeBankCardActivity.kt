/*
 * Shows the user's bank cards, with one list of banks that support one-key binding, one list of
 * cards already bound, and a card-number field that leads to a manual bind screen. onResume asks
 * QuickPayViewModel for the bound-card data, and initObserver fills both adapters and switches
 * between the input area and the bound-card section. Tapping a quick-bind bank opens a card-type
 * dialog, and its callback requests a one-key bind. The bind result's verify_detail is then opened
 * in HtmlLoadActivity. Tapping a bound card posts it on the default EventBus and closes this
 * screen.
 */
package com.selvavik.app.ui.activity.pay

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.selvavik.app.R
import com.selvavik.app.adapter.MyBankCardListAdapter
import com.selvavik.app.adapter.QuickBandBankCardListAdapter
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.QuickBindCardTypeSelectDialog
import com.selvavik.app.entity.QuickBoundCardEntity
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.QuickPayViewModel
import com.selvavik.app.view.MyTextView

import org.greenrobot.eventbus.EventBus

/**
 * @Description 我的银行卡
 */
class MeBankCardActivity : BaseVmActivity<QuickPayViewModel>() {


    /**
     * Holds the auto_card banks offered for one-key binding and is refilled by initObserver.
     */
    private val quickBankListAdapter: QuickBandBankCardListAdapter by lazy {

        QuickBandBankCardListAdapter()
    }


    /**
     * Holds the fast_cards already bound and is refilled by initObserver.
     */
    private val myBankCardListAdapter: MyBankCardListAdapter by lazy {

        MyBankCardListAdapter()
    }


    override fun getLayoutId(): Int {


        return R.layout.activity_me_bank_card
    }

    /**
     * Adapters are attached while still empty, because data only arrives after onResume triggers
     * the request.
     */
    override fun onCreateV(savedInstanceState: Bundle?) {


        findViewById<MyTextView>(R.id.commonTitle).apply {

            setText("我的银行卡")

        }



        findViewById<ConstraintLayout>(R.id.toolbar).apply {

            setBackgroundColor(Color.parseColor("#f8f8f8"))


        }

        findViewById<RecyclerView>(R.id.bankRecyclerView).apply {


            adapter = quickBankListAdapter

        }


        findViewById<RecyclerView>(R.id.cardListRv).apply {


            adapter = myBankCardListAdapter

        }

        initListener()

    }


    private fun initListener() {

        quickBankListAdapter.setOnItemClickListener { _, _, position ->

            val quickBindCardTypeSelectDialog = QuickBindCardTypeSelectDialog.getInstance(this, quickBankListAdapter.getItem(position) as QuickBoundCardEntity.AutoCardEntity)
            quickBindCardTypeSelectDialog.show()

            // The callback reads the bank again from the adapter at the tapped position when it
            // fires. A type of 0 sends "D" and any other value sends "C", and a null bank code is
            // sent as an empty string.
            quickBindCardTypeSelectDialog.listener = { tel_no, type ->

                vm?.createOneKeyBindBankCard(
                    mapOf(
                        "tel_no" to tel_no,
                        "dc_type" to if (type == 0) "D" else "C",
                        "bank_code" to (quickBankListAdapter.getItem(position) as QuickBoundCardEntity.AutoCardEntity).code.orEmpty()
                    )
                )
            }
        }

        myBankCardListAdapter.setOnItemClickListener(object : OnItemClickListener {

            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                // Any EventBus subscriber for this item type receives the chosen card, and
                // finish() returns to the previous screen.
                val item = myBankCardListAdapter.getItem(position)
                EventBus.getDefault().post(item)
                finish()
            }
        })


        findViewById<EditText>(R.id.inputCardNumber).apply {


            this.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                    // The add button tracks the field's content, so typing one character shows
                    // addBankCard1 and clearing the field hides it again.
                    if (findViewById<EditText>(R.id.inputCardNumber).length() > 0) {

                        findViewById<TextView>(R.id.addBankCard1)?.apply {

                            visible()
                        }

                    } else {
                        findViewById<TextView>(R.id.addBankCard1)?.apply {

                            gone()
                        }

                    }

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {


                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


                }

            })
        }


        // addBankCard1 and addBankCard2 launch the same bind screen with the same "card" extra.
        findViewById<TextView>(R.id.addBankCard1)?.apply {

            singleClickListener {
                val bundler = Bundle()
                // The typed card number goes to the bind screen under "card".
                bundler.putString("card", this@MeBankCardActivity.findViewById<EditText>(R.id.inputCardNumber)?.text.toString())
                ActivityUtils.startActivity(bundler, BandBankCardActivity::class.java)

            }
        }

        findViewById<TextView>(R.id.addBankCard2)?.apply {

            singleClickListener {
                val bundler = Bundle()
                bundler.putString("card", this@MeBankCardActivity.findViewById<EditText>(R.id.inputCardNumber)?.text.toString())
                ActivityUtils.startActivity(bundler, BandBankCardActivity::class.java)

            }
        }


    }

    /**
     * The list is requested on every resume, so it reloads after returning from
     * BandBankCardActivity. No parameters are sent.
     */
    override fun onResume() {
        super.onResume()
        vm?.getBoundQuickCardList(mapOf())

    }

    /**
     * Left empty because loading happens in onResume.
     */
    override fun fetchData() {
    }

    override fun createVm(): QuickPayViewModel {


        return QuickPayViewModel()
    }


    override fun initObserver() {
        super.initObserver()

        // Every emission is checked for both results, and each block acts only when its entity is
        // non-null.
        vm?.liveData?.observe(this@MeBankCardActivity) { model ->

            //数据回来了
            with(model.boundCardListEntity) {


                if (this !=null){

                    if (this.auto_card !=null){

                        // The whole list is replaced. When auto_card is null, the previous list
                        // stays.
                        quickBankListAdapter.setNewInstance(this.auto_card.toMutableList())

                    }

                    // When there are no bound cards, only the bound section is hidden and the
                    // input field keeps its state. Otherwise the input and its button are hidden
                    // so the bound list takes their place.
                    if (this.fast_cards.isNullOrEmpty()){

                        findViewById<LinearLayout>(R.id.boundCardListLayout)?.apply {

                            gone()
                        }
                    }else{

                        findViewById<TextView>(R.id.addBankCard1)?.apply {

                            gone()
                        }

                        findViewById<EditText>(R.id.inputCardNumber)?.apply {

                            gone()
                        }

                        findViewById<TextView>(R.id.cardCount)?.apply {

                            // Three bound cards give "我的卡 (3张)", and a null list would count as 0.
                            text = "我的卡 ("+ (this@with.fast_cards?.size ?: 0).toString()+"张)"
                        }



                        findViewById<LinearLayout>(R.id.boundCardListLayout)?.apply {

                            visible()
                        }

                        myBankCardListAdapter.setNewInstance(this.fast_cards?.toMutableList())

                    }

                }

            }


            //绑定回调

            with(model.oneKeyBindBankCardResultEntity) {


                if (this !=null){

                    // verify_detail is passed as the page to load for finishing the one-key bind.
                    HtmlLoadActivity.startLoadHtmlActivity(verify_detail)

                }

            }
        }
    }


}
