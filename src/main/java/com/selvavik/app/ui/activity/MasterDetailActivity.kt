/*
 * Shows the detail page for one master, identified by the aValue of the TransBean passed in the
 * intent extra "data", whose value is sent as muid (or uids) in every request. The page fetches
 * the master's details and chat profile on start, then loads evaluations, books, topics and
 * questions only when their menu tab is first opened. MasterViewModel results come back through
 * one LiveData observer that decides which parts of the shared MasterDetailController to refresh.
 * A second observer on MineViewModel stores the chat profile locally and opens the share dialog.
 * The selected service in checkServiceBean decides where the order button leads.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.db.HXUser
import com.selvavik.app.db.db.save
import com.selvavik.app.db.findHxUserFirstData
import com.selvavik.app.dialog.ShareDialog
import com.selvavik.app.entity.BookItemsBean
import com.selvavik.app.entity.EvaluateItemBean
import com.selvavik.app.entity.MasterInfoBean
import com.selvavik.app.entity.MasterServiceItemBean
import com.selvavik.app.entity.PlatePostBean
import com.selvavik.app.entity.ReviewItemBean
import com.selvavik.app.entity.TopicItemBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.entity.UserShareBean
import com.selvavik.app.epoxy.controller.MasterDetailController
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout

/**************************** 老师详情页面 START **********************************/
class MasterDetailActivity : BaseVmActivity<MasterViewModel>() {

    /**
     * Epoxy controller shared by the recycler view and both observers; each setter call hands it a
     * fresh section of data to render.
     */
    val controller: MasterDetailController by lazy { MasterDetailController() }

    /**
     * Created directly here rather than through createVm, so its LiveData is observed separately
     * in onCreateV.
     */
    private val mineViewModel: MineViewModel by lazy { MineViewModel() }
    private var mMasterInfoBean: MasterInfoBean? = null

    // 老师服务列表
    private var mMasterServiceList: ArrayList<MasterServiceItemBean> = arrayListOf()
    /**
     * Service chosen in the list; it stays null until updateServiceItem runs, and the order button
     * refuses to continue while it is null.
     */
    private var checkServiceBean: MasterServiceItemBean? = null

    // 老师评价列表
    private var mMasterEvaluateList: ArrayList<EvaluateItemBean>? = null

    // 老师话题列表
    private var mTopicList: ArrayList<TopicItemBean>? = null

    // 老师问答列表
    private var mMasterReviewList: ArrayList<ReviewItemBean>? = null

    // 老师书籍列表
    private var mBookList: ArrayList<BookItemsBean>? = null

    //分享的老师
    private var shareUserBean: UserShareBean? = null
    /**
     * Read from the intent in fetchData; its aValue is the master id used by every request and by
     * most outgoing screens. If aValue is null, the string templates send the literal text "null".
     */
    private var mTransBean: TransBean? = null

    private fun getMasterDetails(isPost: Boolean) {
        // currentPost must be set before the request, because the observer reads it when the
        // response arrives to decide whether to rebuild the service list.
        currentPost = isPost
        vm?.getMasterDetails(hashMapOf("muid" to "${mTransBean?.aValue}"), isPost)
    }

    /**
     * false means the first full load, which fills the service list. true means a refresh that
     * only replaces the master info in the controller.
     */
    private var currentPost = false

    private fun attentionMaster() {
        vm?.attentionMaster(hashMapOf("muid" to "${mTransBean?.aValue}"))
    }

    private fun getMasterEvaluateList() {
        vm?.getMasterEvaluateList(hashMapOf("muid" to "${mTransBean?.aValue}"))
    }

    private fun getMasterBookList() {
        vm?.getMasterBookList(hashMapOf("muid" to "${mTransBean?.aValue}"))
    }

    private fun getMasterTopicReply() {
        vm?.getMasterTopicReply(hashMapOf("muid" to "${mTransBean?.aValue}"))
    }

    private fun getMasterQuestions() {
        vm?.getMasterQuestions(hashMapOf("muid" to "${mTransBean?.aValue}"))
    }

    /**
     * Asks for the master's chat profile; the result is handled by the MineViewModel observer
     * registered in onCreateV.
     */
    private fun getOtherPartyInfo() {
        mineViewModel.getHxUserInfo(hashMapOf("uids" to "${mTransBean?.aValue}"))
    }

    override fun fetchData() {
        super.fetchData()
        // Shows the loading state over the refresh layout; it is hidden only when the first,
        // non-refresh details response arrives.
        showViewLoadSir(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))

        //UID参数
        mTransBean = intent.getSerializableExtra("data") as TransBean?
        if (mTransBean == null) {
            // A missing extra shows a short toast and closes the screen.
            ToastUtils.showShort("数据异常")
            finish()
        }

        // The first details load uses isPost=false so that the products are turned into the
        // selectable service list.
        getMasterDetails(false)

        getOtherPartyInfo()
    }

    override fun initObserver() {
        super.initObserver()
        // A single observer handles every MasterViewModel result; each branch below acts only on
        // the field that response filled in.
        vm?.liveData?.observe(this, Observer {
            it?.let {
                it.masterDetailsBean?.let {
                    mMasterInfoBean = it
                    sTitle("${mMasterInfoBean?.byName}老师详情")
                    // On a refresh, only the master info is replaced, so the service list and the
                    // current selection in the controller stay as they are.
                    if (currentPost) {
                        controller.setMasterInfoBean(mMasterInfoBean)
                    } else {
                        hideViewLoadSir()

                        it.products?.let {
                            for (productsBean in it) {
                                // Every product starts unselected (isCheck = 0) until
                                // updateServiceItem marks one.
                                val bean = productsBean.apply { isCheck = 0 }
                                mMasterServiceList.add(bean)
                            }
                        }
                        controller.setMasterInfoAndService(mMasterInfoBean, mMasterServiceList)
                    }

                    // An isFans value equal to "0" selects ds_xq_gz; any other value, null
                    // included, selects ds_xx. This runs on both first load and refresh, so the
                    // icon follows each new details response.
                    findViewById<MyImageView>(R.id.mIvAttention)?.setImageResource(
                        if (TextUtils.equals("0", mMasterInfoBean?.isFans)) R.mipmap.ds_xq_gz else R.mipmap.ds_xx
                    )
                }
            }

            if (it != null) {
                if (it.emptyBean != null) {
                    // A response that carries emptyBean instead of list or detail data triggers a
                    // refresh of the details with isPost=true, which updates the header and the
                    // attention icon.
                    getMasterDetails(true)
                }
            }

            it?.let {
                //老师评价列表
                it.evaluateListBean?.let {
                    // Once this is assigned, mMasterEvaluateList is no longer null, which stops
                    // clickMenuItem from requesting evaluations again.
                    mMasterEvaluateList = ArrayList()
                    mMasterEvaluateList?.addAll(it.list)
                    controller.setEvaluateList(mMasterEvaluateList!!)
                }
            }

            it?.let {
                //老师话题列表
                it.topicListBean?.let {
                    mTopicList = ArrayList()
                    mTopicList?.addAll(it.list)
                    controller.setTopicList(mTopicList!!)
                }
            }

            it?.let {
                //老师提问评价列表
                it.questionList?.let {
                    mMasterReviewList = ArrayList()
                    mMasterReviewList?.addAll(it.list)
                    controller.setReviewList(mMasterReviewList!!)
                }
            }

            it?.let {
                //老师书籍列表
                it.bookListBean?.let {
                    mBookList = ArrayList()
                    mBookList?.addAll(it.list)
                    controller.setBookList(mBookList!!)
                }
            }
        })
    }

    /**
     * 分享
     */
    private fun showShareDialog() {
        val dialog = ShareDialog.getInstance(this)
        dialog?.shareListener {
            // The callback may run after the screen has been destroyed, so it returns early when
            // the activity is no longer alive.
            if (!ActivityUtils.isActivityAlive(this)) {
                return@shareListener
            }
            runOnUiThread {
                when (it) {
                    0 -> {
                    }
                    1 -> {
                    }
                }
            }
        }
        dialog?.show()
        // Title and description come from the loaded master info, and the link and image fields
        // from shareUserBean. A missing path is passed as an empty string.
        dialog?.setShareData(
            "${mMasterInfoBean?.byName}", "${mMasterInfoBean?.summary}",
            shareUserBean?.path ?: "", shareUserBean?.path ?: "", "${mMasterInfoBean?.photoURL}"
        )
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("老师详情")
        findViewById<View>(R.id.toolbarLine)?.gone()
        findViewById<FrameLayout>(R.id.commonRightImageLayout)?.visible()
        findViewById<FrameLayout>(R.id.commonRightImageLayout)?.singleClickListener {
            // The first tap fetches the share data with act "1" and shows a loading indicator.
            // Later taps reuse the cached shareUserBean and open the dialog at once.
            if (shareUserBean == null) {
                showLoading2()
                val params = HashMap<String, String>()
                params["muid"] = "${mTransBean?.aValue}"
                params["act"] = "1"
                mineViewModel.getUserShareData(params)
            } else {
                showShareDialog()
            }
        }

        // The controller is attached to the recycler view before any data arrives; later setter
        // calls rebuild its models.
        findViewById<MyEpoxyRecyclerView>(R.id.recycleView).setControllerAndBuildModels(controller)
        controller.setOnMasterClickListener(object : MasterDetailController.OnMasterClickListener {
            //菜单切换
            override fun clickMenuItem(tag: Int) {
                // Tabs 2 to 5 load their data lazily, the first time only. For example, tapping
                // tab 3 with mBookList still null calls getMasterBookList; after the response sets
                // mBookList, tapping tab 3 again sends no request.
                when (tag) {
                    2 -> {
                        if (mMasterEvaluateList == null) {
                            getMasterEvaluateList()
                        }
                    }
                    3 -> {
                        if (mBookList == null) {
                            getMasterBookList()
                        }
                    }
                    4 -> {
                        if (mTopicList == null) {
                            getMasterTopicReply()
                        }
                    }
                    5 -> {
                        if (mMasterReviewList == null) {
                            getMasterQuestions()
                        }
                    }
                }
            }

            //选择老师服务条目
            override fun updateServiceItem(bean: MasterServiceItemBean) {
                val data: ArrayList<MasterServiceItemBean> = arrayListOf()
                mMasterServiceList.forEach {
                    // apply changes the objects inside mMasterServiceList itself, so the stored
                    // list keeps the selection too. With dpids "1" and "2" and "2" chosen, the
                    // flags become 0 and 1.
                    val productsBean =
                        it.apply { isCheck = if (TextUtils.equals(dpid, bean.dpid)) 1 else 0 }
                    data.add(productsBean)
                }
                // Remembered for the order button, which routes on its dpid.
                checkServiceBean = bean
                controller.setServiceList(data)
            }

            //更多老师评价
            override fun scanMoreEvaluate(bean: TransBean) {
                val postData = Intent(
                    this@MasterDetailActivity,
                    MoreEvaluateListActivity::class.java
                )
                // The target screen reads the master id from aValue, so the bValue sent by the
                // controller is moved into aValue.
                val mTransBean = TransBean().apply {
                    aValue = bean.bValue
                }

                postData.putExtra("data", mTransBean)
                ActivityUtils.startActivity(postData)
            }

            //更多老师话题
            override fun scanMoreTopic(bean: TransBean) {
                val postData = Intent(this@MasterDetailActivity, MoreQAListActivity::class.java)
                val mTransBean = TransBean().apply {
                    aValue = bean.bValue
                }
                postData.putExtra("data", mTransBean)
                ActivityUtils.startActivity(postData)
            }

            //更多老师提问
            override fun scanMoreQuestion(bean: TransBean) {
                val postData =
                    Intent(this@MasterDetailActivity, MoreQuestionListActivity::class.java)
                val mTransBean = TransBean().apply {
                    aValue = bean.bValue
                }

                postData.putExtra("data", mTransBean)
                ActivityUtils.startActivity(postData)
            }

            //更多老师书籍
            override fun scanMoreBook(bean: TransBean) {
                val postData = Intent(this@MasterDetailActivity, MoreBookListActivity::class.java)
                val mTransBean = TransBean().apply {
                    aValue = bean.bValue
                    // The book list screen also gets the master's display name in bValue.
                    bValue = "${mMasterInfoBean?.byName}"
                }
                postData.putExtra("data", mTransBean)

                ActivityUtils.startActivity(postData)
            }

            //跳转QA详情
            override fun jumpQADetails(bean: TopicItemBean) {
                val intent = Intent(this@MasterDetailActivity, QaDetailActivity::class.java)
                // The QA detail screen receives the topic id in aValue and the term id in bValue.
                val transBean = TransBean().apply {
                    aValue = bean.trid
                    bValue = bean.termID
                }
                intent.putExtra("data", transBean)
                ActivityUtils.startActivity(intent)
            }

            //跳转提问回复详情
            override fun jumpQuestionDetails(bean: ReviewItemBean) {
                val intent =
                    Intent(this@MasterDetailActivity, QuestionDetailsActivity::class.java)
                val transBean = TransBean().apply {
                    aValue = bean.qid
                }
                intent.putExtra("data", transBean)
                ActivityUtils.startActivity(intent)
            }
        })

        //关注/取消关注老师
        findViewById<MyLinearLayout>(R.id.mLlAttention)?.singleClickListener {
            // The result is handled in the MasterViewModel observer, where an emptyBean response
            // refreshes the details and the attention icon.
            attentionMaster()
        }

        //下单
        findViewById<TextView>(R.id.place_order)?.singleClickListener {
            // No service chosen yet: a toast asks the user to pick one and nothing is opened.
            if (checkServiceBean == null) {
                ToastUtils.showShort("请选择服务类型")
                return@singleClickListener
            }

            // A dpid of "1" opens the question form with fromHome = 2 and the master id. Any other
            // dpid goes to order confirmation.
            if (TextUtils.equals("1", checkServiceBean?.dpid)) {
                val intent = Intent(this, AskQuestionActivity::class.java)
                val postData = PlatePostBean().apply {
                    fromHome = 2
                    muidSTR = "${mTransBean?.aValue}"
                }
                intent.putExtra("data", postData)
                ActivityUtils.startActivity(intent)
            } else {
                val intent = Intent(this, ConfirmMasterOrderActivity::class.java)
                val transBean = TransBean().apply {
                    // Order confirmation receives the master id in aValue, the chosen service dpid
                    // in bValue, and an empty cValue.
                    aValue = "${mTransBean?.aValue}"
                    bValue = checkServiceBean?.dpid
                    cValue = ""
                }
                intent.putExtra("data", transBean)
                ActivityUtils.startActivity(intent)
            }
        }

        // Handles both the chat profile result and the share data result from MineViewModel.
        mineViewModel.liveData.observe(this, Observer {
            it?.let {
                // Only the first entry of the list is used; an empty list leaves the stored record
                // untouched.
                it.hxUserInfo?.let {
                    if (it.isNotEmpty()) {
                        val mxIMUserBean = it[0]
                        //头像地址
                        val photoURL = mxIMUserBean.photoURL ?: ""
                        //用户昵称
                        val nickName = mxIMUserBean.nickName ?: ""
                        //用户类型
                        val userType = mxIMUserBean.utype ?: ""
                        var hxUser =
                            findHxUserFirstData("${mTransBean?.aValue}")
                        // When no local record exists for this master id, a new one is created
                        // with that uid before being filled and saved.
                        if (null == hxUser) {
                            hxUser = HXUser().apply {
                                uid = "${mTransBean?.aValue}"
                            }
                        }
                        // Null profile fields were already turned into empty strings above, so the
                        // saved avatar, name and type are never null.
                        hxUser?.apply {
                            avatar = photoURL
                            name = nickName
                            type = userType
                        }?.save()
                    }
                }
            }
            it?.let {
                it.userShareBean?.let {
                    hideLoading2()
                    // Only a non-empty path is cached. Otherwise shareUserBean stays null, so the
                    // next tap requests the share data again.
                    if (it.path != null && !TextUtils.isEmpty(it.path)) {
                        shareUserBean = it
                        showShareDialog()
                    } else {
                        showShortMsg("分享数据异常")
                    }
                }
            }
        })
    }

    /**
     * Supplies the MasterViewModel instance behind vm, which the observer and the fetch methods
     * use.
     */
    override fun createVm(): MasterViewModel {
        return MasterViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_master_detail
    }


}
/**************************** 老师详情页面 END **********************************/
