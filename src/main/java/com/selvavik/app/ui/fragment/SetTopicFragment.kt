/*
 * A form for creating or editing a multiple-choice question. It holds a category, question text,
 * two to ten option rows each with a correct-answer toggle, a level picker, an analysis text, and
 * up to three pictures that are uploaded as soon as they are picked. Six parallel view lists, all
 * indexed by option position, work together with the checkA to checkJ flags, and optionNum says
 * how many rows are visible. Submitting validates the form, fills mPlatePostBean, and sends a map
 * through QAViewModel; on success the form is cleared and the hosting SetTopicActivity is
 * notified. setQuestionBean loads an existing question into the form, which also sets the qid that
 * is sent with the next submit. HomeViewModel's term list supplies the prices and alert text that
 * shape the level labels.
 */
package com.selvavik.app.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmFragment
import com.selvavik.app.entity.LevelItemBean
import com.selvavik.app.entity.PlatePostBean
import com.selvavik.app.entity.QuestionDetailsBean
import com.selvavik.app.entity.ReviewItemBean
import com.selvavik.app.entity.TopicTermListBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.g_UTYPE
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.HomeViewModel
import com.selvavik.app.mvvm.vm.ImageUploadViewModel
import com.selvavik.app.mvvm.vm.QAViewModel
import com.selvavik.app.ui.activity.SetTopicActivity
import com.selvavik.app.util.AssetsDataUtil
import com.selvavik.app.util.GlideEngine
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import kotlinx.android.synthetic.main.fragment_set_topic.*
import java.io.File

/**
 * 出题
 */
class SetTopicFragment : BaseVmFragment<QAViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_set_topic

    override fun onShow(show: Boolean) {
    }

    /**
     * The question being edited. setQuestionBean sets it, getQuestionDetails reads its qid, and
     * clearQuestion resets it to null.
     */
    private var quesBean: ReviewItemBean? = null
    /**
     * Collects the submission fields. termid comes from showCheckQUesType or showQuestionDetails,
     * and qid stays empty unless a question was loaded for editing.
     */
    private val mPlatePostBean = PlatePostBean()
    /**
     * Kept apart from vm and used only for the term-list request and its response.
     */
    private val homeViewModel: HomeViewModel by lazy { HomeViewModel() }

    /**
     * Holds five level entries built by showTopicLayout. It stays empty until the term list
     * arrives, and showQuestionDetails indexes it by levelIndex - 1.
     */
    private val levelList = arrayListOf<LevelItemBean>()
    /**
     * showTopicLayout refills this list in place rather than replacing it. The picker's selection
     * callback reads labels from it by position.
     */
    var levelOptionsItems = mutableListOf<String>()
    /**
     * The level is counted from 1, while the picker position it comes from is counted from 0.
     */
    private var levelIndex = 1
    /**
     * The picker is built on the first tap of the level row, which is why that handler checks
     * isInitialized.
     */
    private lateinit var levelOptions: OptionsPickerView<String>

    private val optionCheckList = arrayListOf<Boolean>()
    /**
     * Each of these view lists holds the ten rows A to J in that order, so index i in every list
     * refers to the same option. initOptions fills them.
     */
    private val optionsLayoutList = ArrayList<MyLinearLayout>()
    private val optionsLineList = ArrayList<View>()
    private val optionsIconViewList = ArrayList<MyImageView>()
    private val optionsEditViewList = ArrayList<MyEditText>()
    private val optionsCheckLayoutList = ArrayList<MyLinearLayout>()
    private val optionsCheckViewList = ArrayList<MyImageView>()
    /**
     * clearOptions sets this to 4, and showQuestionDetails sets it to at least 4. Rows from index
     * 0 up to optionNum - 1 are visible.
     */
    private var optionNum = 2//最小2个选项 最大10个选项

    /**
     * Correct-answer flags for options 0 to 9. The row taps toggle them, add and remove reset
     * them, clearBlankChecks clears blank rows, and submit reads them to build right.
     */
    private var checkA = false
    private var checkB = false
    private var checkC = false
    private var checkD = false
    private var checkE = false
    private var checkF = false
    private var checkG = false
    private var checkH = false
    private var checkI = false
    private var checkJ = false

    /**
     * createQuestion sends pictures only while this is true. Turning it off hides the picture area
     * but keeps the stored paths.
     */
    private var mBolAddPic = false//是否添加图片

    /**
     * Records the slot of the most recent pick. The upload observer reads it when a result arrives
     * to decide which slot the returned path belongs to.
     */
    private var checkImgType = 0//0 第一张 1 第二张 2 第三张
    /**
     * The local file path of the picked image for each slot. Only the server paths below are
     * submitted and decide whether a delete button is shown.
     */
    private var imagePath1 = ""
    private var imagePath2 = ""
    private var imagePath3 = ""
    private var netWorkImagePath1 = ""//网络地址
    private var netWorkImagePath2 = ""//网络地址
    private var netWorkImagePath3 = ""//网络地址
    private val imageUploadViewModel: ImageUploadViewModel by lazy { ImageUploadViewModel() }


    override fun onCreateV(savedInstanceState: Bundle?) {
        // Focus is placed on mTvTempText when the view is created, so none of the edit fields
        // holds it at first.
        mTvTempText.isFocusable = true
        mTvTempText.isFocusableInTouchMode = true
        mTvTempText.requestFocus()
        mTvTempText.requestFocusFromTouch()
        initListener()

        // Each upload result goes into slot checkImgType. The loading view is hidden either way,
        // but an empty returned path leaves the slot unchanged.
        imageUploadViewModel.liveData.observe(this, object : Observer<ImageUploadViewModel.ImageModel> {
            override fun onChanged(imageModel: ImageUploadViewModel.ImageModel) {
                when (checkImgType) {
                    0 -> {
                        hideLoading2(this@SetTopicFragment)
                        if (!TextUtils.isEmpty(imageModel.path)) {
                            netWorkImagePath1 = imageModel.path.toString()
                            mIvAddPic1.loadNormal(netWorkImagePath1)
                        }
                    }
                    1 -> {
                        hideLoading2(this@SetTopicFragment)
                        if (!TextUtils.isEmpty(imageModel.path)) {
                            netWorkImagePath2 = imageModel.path.toString()
                            mIvAddPic2.loadNormal(netWorkImagePath2)
                        }
                    }
                    2 -> {
                        hideLoading2(this@SetTopicFragment)
                        if (!TextUtils.isEmpty(imageModel.path)) {
                            netWorkImagePath3 = imageModel.path.toString()
                            mIvAddPic3.loadNormal(netWorkImagePath3)
                        }
                    }
                }
                // Delete buttons follow the server paths, so they are refreshed after every
                // result.
                showDeleteLayout()
            }
        })

        // When the term list arrives, it is stored and the level labels and alert text are rebuilt
        // from it.
        homeViewModel.liveData.observe(this, object : Observer<HomeViewModel.HomeUiModel?> {
            override fun onChanged(model: HomeViewModel.HomeUiModel?) {
                model?.let {
                    it.topicTermListBean?.let {
                        mTopTermListBean = it
                        showTopicLayout()
                    }
                }
            }
        })

        // initOptions must run before clearOptions, because clearOptions iterates the view lists
        // that initOptions fills.
        initOptions()
        clearOptions()
    }

    private var mTopTermListBean: TopicTermListBean? = null
    /**
     * Rebuilds the five level entries. When price is null or empty, fixed labels are used.
     * Otherwise price entries 0 to 4 are placed in the labels for levels 1 to 5.
     */
    private fun showTopicLayout() {
        levelList.clear()
        if (mTopTermListBean?.price.isNullOrEmpty()) {
            //给固定配置
            levelList.add(LevelItemBean("1", "起步熟手（1颗星，奖励5元）"))
            levelList.add(LevelItemBean("2", "坚韧黑铁（2颗星，奖励8元）"))
            levelList.add(LevelItemBean("3", "顽强青铜（3颗星，奖励12元）"))
            levelList.add(LevelItemBean("4", "白银王者（4颗星，奖励16元）"))
            levelList.add(LevelItemBean("5", "超级大神（5颗星，奖励20元）"))
        } else {
            levelList.add(LevelItemBean("1", "起步熟手（1颗星，奖励${mTopTermListBean?.price?.get(0)}元）"))
            levelList.add(LevelItemBean("2", "坚韧黑铁（2颗星，奖励${mTopTermListBean?.price?.get(1)}元）"))
            levelList.add(LevelItemBean("3", "顽强青铜（3颗星，奖励${mTopTermListBean?.price?.get(2)}元）"))
            levelList.add(LevelItemBean("4", "白银王者（4颗星，奖励${mTopTermListBean?.price?.get(3)}元）"))
            levelList.add(LevelItemBean("5", "超级大神（5颗星，奖励${mTopTermListBean?.price?.get(4)}元）"))
        }

        // The picker labels are refilled in the same order as levelList, so picker position p
        // matches level p + 1.
        levelOptionsItems.clear()
        for (bean in levelList) {
            levelOptionsItems.add(bean.content)
        }

        // The alert is passed to the activity only when its text is not empty. This cast, like the
        // other ones, requires the host to be SetTopicActivity.
        val alertTips = mTopTermListBean?.alert?.toString() ?: ""
        if (!TextUtils.isEmpty(alertTips)) {
            (mActivity as SetTopicActivity).setAlertContent(alertTips)
        }
    }

    /**
     * Resets the option area to its starting state: four visible rows, all ten texts emptied,
     * every icon unchecked, and every flag cleared. The add button is shown, and the subtract
     * button and second check layout are hidden.
     */
    private fun clearOptions() {
        optionNum = 4
        for ((i, layout) in optionsLayoutList.withIndex()) {
            layout.visibility = if (i < 4) View.VISIBLE else View.GONE
        }
        for ((i, lineView) in optionsLineList.withIndex()) {
            lineView.visibility = if (i < 4) View.VISIBLE else View.GONE
        }
        for ((i, checkLayout) in optionsCheckLayoutList.withIndex()) {
            checkLayout.visibility = if (i < 4) View.VISIBLE else View.GONE
        }
        optionsCheckViewList.forEach {
            it.setImageResource(R.mipmap.ds_fw_yx)
        }
        optionsEditViewList.forEach {
            it.setText("")
        }
        mLlOptionCheckLayout2.gone()
        mLlAddOptions.visible()
        mLlJianOptions.gone()

        checkA = false
        checkB = false
        checkC = false
        checkD = false
        checkE = false
        checkF = false
        checkG = false
        checkH = false
        checkI = false
        checkJ = false
    }

    /**
     * Lists are cleared before they are filled, so a repeated call does not add every view twice.
     * The ten views go in A to J order so that indexes line up across lists.
     */
    private fun initOptions() {
        optionsLayoutList.clear()
        optionsLineList.clear()
        optionsIconViewList.clear()
        optionsEditViewList.clear()
        optionsCheckLayoutList.clear()
        optionsCheckViewList.clear()
        optionCheckList.clear()

        optionsLayoutList.add(mLlLayoutA)
        optionsLayoutList.add(mLlLayoutB)
        optionsLayoutList.add(mLlLayoutC)
        optionsLayoutList.add(mLlLayoutD)
        optionsLayoutList.add(mLlLayoutE)
        optionsLayoutList.add(mLlLayoutF)
        optionsLayoutList.add(mLlLayoutG)
        optionsLayoutList.add(mLlLayoutH)
        optionsLayoutList.add(mLlLayoutI)
        optionsLayoutList.add(mLlLayoutJ)

        optionsLineList.add(mViewLineA)
        optionsLineList.add(mViewLineB)
        optionsLineList.add(mViewLineC)
        optionsLineList.add(mViewLineD)
        optionsLineList.add(mViewLineE)
        optionsLineList.add(mViewLineF)
        optionsLineList.add(mViewLineG)
        optionsLineList.add(mViewLineH)
        optionsLineList.add(mViewLineI)
        optionsLineList.add(mViewLineJ)

        optionsIconViewList.add(mIvALeft)
        optionsIconViewList.add(mIvBLeft)
        optionsIconViewList.add(mIvCLeft)
        optionsIconViewList.add(mIvDLeft)
        optionsIconViewList.add(mIvELeft)
        optionsIconViewList.add(mIvFLeft)
        optionsIconViewList.add(mIvGLeft)
        optionsIconViewList.add(mIvHLeft)
        optionsIconViewList.add(mIvILeft)
        optionsIconViewList.add(mIvJLeft)

        optionsEditViewList.add(mEtAContent)
        optionsEditViewList.add(mEtBContent)
        optionsEditViewList.add(mEtCContent)
        optionsEditViewList.add(mEtDContent)
        optionsEditViewList.add(mEtEContent)
        optionsEditViewList.add(mEtFContent)
        optionsEditViewList.add(mEtGContent)
        optionsEditViewList.add(mEtHContent)
        optionsEditViewList.add(mEtIContent)
        optionsEditViewList.add(mEtJContent)

        optionsCheckLayoutList.add(mLlA)
        optionsCheckLayoutList.add(mLlB)
        optionsCheckLayoutList.add(mLlC)
        optionsCheckLayoutList.add(mLlD)
        optionsCheckLayoutList.add(mLlE)
        optionsCheckLayoutList.add(mLlF)
        optionsCheckLayoutList.add(mLlG)
        optionsCheckLayoutList.add(mLlH)
        optionsCheckLayoutList.add(mLlI)
        optionsCheckLayoutList.add(mLlJ)

        optionsCheckViewList.add(mIvA)
        optionsCheckViewList.add(mIvB)
        optionsCheckViewList.add(mIvC)
        optionsCheckViewList.add(mIvD)
        optionsCheckViewList.add(mIvE)
        optionsCheckViewList.add(mIvF)
        optionsCheckViewList.add(mIvG)
        optionsCheckViewList.add(mIvH)
        optionsCheckViewList.add(mIvI)
        optionsCheckViewList.add(mIvJ)

        optionCheckList.add(false)
        optionCheckList.add(false)
        optionCheckList.add(false)
        optionCheckList.add(false)
        optionCheckList.add(false)
        optionCheckList.add(false)
        optionCheckList.add(false)
        optionCheckList.add(false)
        optionCheckList.add(false)
        optionCheckList.add(false)
    }

    /**
     * A slot's delete button is visible only while that slot holds a server path.
     */
    private fun showDeleteLayout() {
        if (TextUtils.isEmpty(netWorkImagePath1)) {
            mIvDeletePic1.gone()
        } else {
            mIvDeletePic1.visible()
        }
        if (TextUtils.isEmpty(netWorkImagePath2)) {
            mIvDeletePic2.gone()
        } else {
            mIvDeletePic2.visible()
        }
        if (TextUtils.isEmpty(netWorkImagePath3)) {
            mIvDeletePic3.gone()
        } else {
            mIvDeletePic3.visible()
        }
    }

    /**
     * Returns false without a message at ten rows. Below that, every visible row must have text.
     * For example, with optionNum 4 and row C blank, a toast is shown and the result is false.
     */
    private fun canAddOptions(): Boolean {
        if (optionNum >= 10) {
            return false
        } else {
            optionsEditViewList.forEachIndexed { index, editText ->
                val content = editText.text.toString().trim()
                if (index < optionNum) {
                    if (TextUtils.isEmpty(content)) {
                        showShortMsg("请先完善已有选项")
                        return false
                    }
                }
            }
        }

        return true
    }

    /**
     * Refuses to go below two rows and shows a toast when it does.
     */
    private fun canJianOptions(): Boolean {
        if (optionNum <= 2) {
            showShortMsg("请最少输入两个选项")
            return false
        }
        return true
    }

    private fun initListener() {
        // Reveals the first hidden row (index optionNum) with empty text and its flag cleared,
        // then counts it. For example, at 4 rows row E (index 4) appears and optionNum becomes 5,
        // which shows the second check layout and the subtract button.
        mLlAddOptions?.setOnClickListener {
            if (canAddOptions()) {
                optionsLayoutList[optionNum].visible()
                optionsLineList[optionNum].visible()
                optionsCheckLayoutList[optionNum].visible()

                optionsEditViewList[optionNum].setText("")
                when (optionNum) {
                    0 -> checkA = false
                    1 -> checkB = false
                    2 -> checkC = false
                    3 -> checkD = false
                    4 -> checkE = false
                    5 -> checkF = false
                    6 -> checkG = false
                    7 -> checkH = false
                    8 -> checkI = false
                    9 -> checkJ = false
                }
                optionsCheckViewList[optionNum].setImageResource(R.mipmap.ds_fw_yx)

                optionNum++

                if (optionNum > 4) {
                    mLlOptionCheckLayout2.visible()
                } else {
                    mLlOptionCheckLayout2.gone()
                }

                // The add button is hidden once all ten rows are in use.
                if (optionNum >= 10) {
                    mLlAddOptions.gone()
                } else {
                    mLlAddOptions.visible()
                }

                if (optionNum > 4) {
                    mLlJianOptions.visible()
                } else {
                    mLlJianOptions.gone()
                }
            }
        }

        // Hides the last visible row (index optionNum - 1) and clears its text, flag and icon, so
        // a removed row leaves nothing behind for submit.
        mLlJianOptions?.setOnClickListener {
            if (canJianOptions()) {
                optionsLayoutList[optionNum - 1].gone()
                optionsLineList[optionNum - 1].gone()
                optionsCheckLayoutList[optionNum - 1].gone()

                optionsEditViewList[optionNum - 1].setText("")
                when (optionNum - 1) {
                    0 -> checkA = false
                    1 -> checkB = false
                    2 -> checkC = false
                    3 -> checkD = false
                    4 -> checkE = false
                    5 -> checkF = false
                    6 -> checkG = false
                    7 -> checkH = false
                    8 -> checkI = false
                    9 -> checkJ = false
                }
                optionsCheckViewList[optionNum - 1].setImageResource(R.mipmap.ds_fw_yx)

                optionNum--

                if (optionNum > 4) {
                    mLlOptionCheckLayout2.visible()
                } else {
                    mLlOptionCheckLayout2.gone()
                }

                if (optionNum >= 10) {
                    mLlAddOptions.gone()
                } else {
                    mLlAddOptions.visible()
                }

                if (optionNum > 4) {
                    mLlJianOptions.visible()
                } else {
                    mLlJianOptions.gone()
                }
            }
        }

        // A row can be marked correct only when it has text, and unmarking is always allowed.
        // ds_fw_xz is the checked icon and ds_fw_yx the unchecked one. The same rule applies to
        // rows B to J below.
        mLlA?.setOnClickListener {
            if (!checkA) {
                val content = mEtAContent.text.toString()
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showShort("请先输入A选项")
                    return@setOnClickListener
                }
            }
            checkA = !checkA
            mIvA.setImageResource(if (checkA) R.mipmap.ds_fw_xz else R.mipmap.ds_fw_yx)
        }
        mLlB?.setOnClickListener {
            if (!checkB) {
                val content = mEtBContent.text.toString()
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showShort("请先输入B选项")
                    return@setOnClickListener
                }
            }
            checkB = !checkB
            mIvB.setImageResource(if (checkB) R.mipmap.ds_fw_xz else R.mipmap.ds_fw_yx)
        }
        mLlC?.setOnClickListener {
            if (!checkC) {
                val content = mEtCContent.text.toString()
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showShort("请先输入C选项")
                    return@setOnClickListener
                }
            }
            checkC = !checkC
            mIvC.setImageResource(if (checkC) R.mipmap.ds_fw_xz else R.mipmap.ds_fw_yx)
        }
        mLlD?.setOnClickListener {
            if (!checkD) {
                val content = mEtDContent.text.toString()
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showShort("请先输入D选项")
                    return@setOnClickListener
                }
            }
            checkD = !checkD
            mIvD.setImageResource(if (checkD) R.mipmap.ds_fw_xz else R.mipmap.ds_fw_yx)
        }
        mLlE?.setOnClickListener {
            if (!checkE) {
                val content = mEtEContent.text.toString()
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showShort("请先输入E选项")
                    return@setOnClickListener
                }
            }
            checkE = !checkE
            mIvE.setImageResource(if (checkE) R.mipmap.ds_fw_xz else R.mipmap.ds_fw_yx)
        }
        mLlF?.setOnClickListener {
            if (!checkF) {
                val content = mEtFContent.text.toString()
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showShort("请先输入F选项")
                    return@setOnClickListener
                }
            }
            checkF = !checkF
            mIvF.setImageResource(if (checkF) R.mipmap.ds_fw_xz else R.mipmap.ds_fw_yx)
        }
        mLlG?.setOnClickListener {
            if (!checkG) {
                val content = mEtGContent.text.toString()
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showShort("请先输入G选项")
                    return@setOnClickListener
                }
            }
            checkG = !checkG
            mIvG.setImageResource(if (checkG) R.mipmap.ds_fw_xz else R.mipmap.ds_fw_yx)
        }
        mLlH?.setOnClickListener {
            if (!checkH) {
                val content = mEtHContent.text.toString()
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showShort("请先输入H选项")
                    return@setOnClickListener
                }
            }
            checkH = !checkH
            mIvH.setImageResource(if (checkH) R.mipmap.ds_fw_xz else R.mipmap.ds_fw_yx)
        }
        mLlI?.setOnClickListener {
            if (!checkI) {
                val content = mEtIContent.text.toString()
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showShort("请先输入I选项")
                    return@setOnClickListener
                }
            }
            checkI = !checkI
            mIvI.setImageResource(if (checkI) R.mipmap.ds_fw_xz else R.mipmap.ds_fw_yx)
        }
        mLlJ?.setOnClickListener {
            if (!checkJ) {
                val content = mEtJContent.text.toString()
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showShort("请先输入J选项")
                    return@setOnClickListener
                }
            }
            checkJ = !checkJ
            mIvJ.setImageResource(if (checkJ) R.mipmap.ds_fw_xz else R.mipmap.ds_fw_yx)
        }

        // Toggles the picture area and the selected state of its icon. The stored image paths are
        // kept when the area is hidden.
        mLlAddPic.singleClickListener {
            mBolAddPic = !mBolAddPic
            mIvAddPic.isSelected = mBolAddPic
            mFlAddPicLayout.visibility = if (mBolAddPic) View.VISIBLE else View.GONE
        }


        // The category choice is handled by the activity. termid is filled only through
        // showCheckQUesType or showQuestionDetails.
        mFlJumpType.singleClickListener {
            (mActivity as SetTopicActivity).jumpCheckQuestionType()
        }

        mLlCheckLevel?.singleClickListener {
            // For example, picking the third label gives options1 = 2, so levelIndex becomes 3.
            if (!::levelOptions.isInitialized) {
                levelOptions = AssetsDataUtil.initOptionPicker(mActivity!!, mTvCheckLevel, levelOptionsItems,
                        object : OnOptionsSelectListener {
                            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View) {
                                //返回的分别是三个级别的选中位置
                                val tx = levelOptionsItems[options1]
                                mTvCheckLevel.text = tx
                                levelIndex = options1 + 1
                            }
                        })
            }
            levelOptions.show()
        }

        // Checks run in this order: category, question text, option texts, clearing flags on blank
        // rows, at least one correct option, and analysis. The first failure shows a message and
        // stops the submit.
        mTvPay?.singleClickListener {
            if (TextUtils.isEmpty(mPlatePostBean.termid)) {
                ToastUtils.showLong("请选择术数分类")
                return@singleClickListener
            }
            val questContent = mEtQuestion.text.toString().trim()
            if (TextUtils.isEmpty(questContent)) {
                ToastUtils.showLong("请输入问题")
                return@singleClickListener
            }
            if (!canSubmitOptions()) {
                return@singleClickListener
            }
            // Flags on rows whose text was erased after marking are dropped first, so they cannot
            // satisfy the at-least-one-correct check.
            clearBlankChecks()
            if (!checkA && !checkB && !checkC && !checkD && !checkE
                    && !checkF && !checkG && !checkH && !checkI && !checkJ) {
                ToastUtils.showLong("请添加正确选项")
                return@singleClickListener
            }
            val answer = mEtAnswer.text.toString().trim()
            if (TextUtils.isEmpty(answer)) {
                ToastUtils.showLong("请输入答案解析")
                return@singleClickListener
            }

            mPlatePostBean.content = questContent
            val optionsList = arrayListOf<String>()
            // Blank rows are skipped. canSubmitOptions only lets the last of the four rows be
            // blank, so positions in this list match the row indexes put into right.
            optionsEditViewList.forEachIndexed { index, editText ->
                if (index < optionNum) {
                    val content = editText.text.toString().trim()
                    if (!TextUtils.isEmpty(content)) {
                        optionsList.add(content)
                    }
                }
            }
            mPlatePostBean.option = optionsList
            // Holds the 0-based indexes of the rows marked correct. For example, marking B and D
            // gives [1, 3].
            val rightList = arrayListOf<Int>()
            if (checkA) rightList.add(0)
            if (checkB) rightList.add(1)
            if (checkC) rightList.add(2)
            if (checkD) rightList.add(3)
            if (checkE) rightList.add(4)
            if (checkF) rightList.add(5)
            if (checkG) rightList.add(6)
            if (checkH) rightList.add(7)
            if (checkI) rightList.add(8)
            if (checkJ) rightList.add(9)
            mPlatePostBean.right = rightList
            mPlatePostBean.level = levelIndex
            mPlatePostBean.analysis = answer

            // Pictures are listed in slot order and empty slots are skipped. For example, with
            // slot 1 empty and slots 2 and 3 filled, two entries are sent.
            val picList = arrayListOf<String>()
            if (!TextUtils.isEmpty(netWorkImagePath1)) {
                picList.add(netWorkImagePath1)
            }
            if (!TextUtils.isEmpty(netWorkImagePath2)) {
                picList.add(netWorkImagePath2)
            }
            if (!TextUtils.isEmpty(netWorkImagePath3)) {
                picList.add(netWorkImagePath3)
            }

            mPlatePostBean.picture = picList

            createQuestion()//最终提交
        }


        // Each picture tile opens the picker for its own slot (0, 1 or 2).
        mIvAddPic1?.singleClickListener {
            checkPicFromLocal(0)
        }
        mIvAddPic2?.singleClickListener {
            checkPicFromLocal(1)
        }
        mIvAddPic3?.singleClickListener {
            checkPicFromLocal(2)
        }

        // Deleting a slot clears both its paths, restores the placeholder image and hides its
        // delete button.
        mIvDeletePic1?.singleClickListener {
            imagePath1 = ""
            netWorkImagePath1 = ""
            mIvAddPic1.setImageResource(R.mipmap.hd_ft_zp)
            showDeleteLayout()
        }

        mIvDeletePic2?.singleClickListener {
            imagePath2 = ""
            netWorkImagePath2 = ""
            mIvAddPic2.setImageResource(R.mipmap.hd_ft_zp)
            showDeleteLayout()
        }

        mIvDeletePic3?.singleClickListener {
            imagePath3 = ""
            netWorkImagePath3 = ""
            mIvAddPic3.setImageResource(R.mipmap.hd_ft_zp)
            showDeleteLayout()
        }

    }

    /**
     * With more than four rows, every visible row needs text. With four rows, A and B must be
     * filled, and C may not be blank while D has text. For example, A, B and D filled with C blank
     * is rejected, while A, B and C filled with D blank passes.
     */
    private fun canSubmitOptions(): Boolean {
        optionsEditViewList.forEachIndexed { index, editText ->
            val content = editText.text.toString().trim()
            if (optionNum > 4) {
                if (index < optionNum) {
                    if (TextUtils.isEmpty(content)) {
                        showShortMsg("请先完善选项后提交")
                        return false
                    }
                }
            }
        }
        val contentA = mEtAContent.text.toString().trim()
        val contentB = mEtBContent.text.toString().trim()
        val contentC = mEtCContent.text.toString().trim()
        val contentD = mEtDContent.text.toString().trim()
        if (!TextUtils.isEmpty(contentA) && !TextUtils.isEmpty(contentB)) {
            if (optionNum == 4 && TextUtils.isEmpty(contentC) && !TextUtils.isEmpty(contentD)) {
                showShortMsg("请先完善C选项后提交")
                return false
            }
        } else {
            showShortMsg("请先完善选项后提交")
            return false
        }
        return true
    }

    /**
     * Scans all ten fields, including hidden ones. Any blank field loses its flag and has its icon
     * reset to unchecked.
     */
    private fun clearBlankChecks() {
        optionsEditViewList.forEachIndexed { index, editText ->
            if (TextUtils.isEmpty(editText.text.toString().trim())) {
                when (index) {
                    0 -> checkA = false
                    1 -> checkB = false
                    2 -> checkC = false
                    3 -> checkD = false
                    4 -> checkE = false
                    5 -> checkF = false
                    6 -> checkG = false
                    7 -> checkH = false
                    8 -> checkI = false
                    9 -> checkJ = false
                }
                optionsCheckViewList[index].setImageResource(R.mipmap.ds_fw_yx)
            }
        }
    }

    /**
     * Opens the gallery for a single image, with the camera allowed, a 1:1 crop and compression.
     * The slot is recorded first so the upload observer knows where the result belongs.
     */
    private fun checkPicFromLocal(type: Int) {
        checkImgType = type
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isWeChatStyle(true)
                .isPreviewImage(true)
                .isCamera(true)
                .isEnableCrop(true)
                .isCompress(true)
                .withAspectRatio(1, 1)
                .minimumCompressSize(1)
                .isPageStrategy(false)
                .queryMaxFileSize(5f)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>) {
                        // A result is used only when it contains exactly one item. The cropped
                        // path is preferred and the compressed path is used otherwise. If neither
                        // is set, a toast is shown; if one is, the loading view appears and the
                        // file is uploaded.
                        if (result.size == 1) {
                            val localMedia = result[0]
                            if (localMedia != null) {
                                when (type) {
                                    0 -> {
                                        imagePath1 = if (!TextUtils.isEmpty(localMedia.cutPath)) {
                                            localMedia.cutPath
                                        } else {
                                            localMedia.compressPath
                                        }
                                        if (TextUtils.isEmpty(imagePath1)) {
                                            showShortMsg("图片选择异常")
                                        } else {
                                            showLoading2(this@SetTopicFragment)
                                            imageUploadViewModel.uploadImage(File(imagePath1), "5")
                                        }
                                    }
                                    1 -> {
                                        imagePath2 = if (!TextUtils.isEmpty(localMedia.cutPath)) {
                                            localMedia.cutPath
                                        } else {
                                            localMedia.compressPath
                                        }
                                        if (TextUtils.isEmpty(imagePath2)) {
                                            showShortMsg("图片选择异常")
                                        } else {
                                            showLoading2(this@SetTopicFragment)
                                            imageUploadViewModel.uploadImage(File(imagePath2), "5")
                                        }
                                    }
                                    2 -> {
                                        imagePath3 = if (!TextUtils.isEmpty(localMedia.cutPath)) {
                                            localMedia.cutPath
                                        } else {
                                            localMedia.compressPath
                                        }
                                        if (TextUtils.isEmpty(imagePath3)) {
                                            showShortMsg("图片选择异常")
                                        } else {
                                            showLoading2(this@SetTopicFragment)
                                            imageUploadViewModel.uploadImage(File(imagePath3), "5")
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Cancelling leaves the slot as it was.
                    override fun onCancel() {
                        //Cancel
                    }
                })
    }

    /**
     * Builds the request from mPlatePostBean and sends level as a string. qid is empty for a new
     * question and set when a loaded question is being edited.
     */
    private fun createQuestion() {
        val map = HashMap<String, Any>()
        map["termid"] = mPlatePostBean.termid
        map["content"] = mPlatePostBean.content
        // picture is included only when the picture area is on and at least one server path
        // exists.
        if (mBolAddPic) {//存在添加图片
            if (mPlatePostBean.picture.isNullOrEmpty()) {

            } else {
                map["picture"] = mPlatePostBean.picture
            }
        }
        map["option"] = mPlatePostBean.option
        map["right"] = mPlatePostBean.right
        map["level"] = mPlatePostBean.level.toString()
        map["analysis"] = mPlatePostBean.analysis
        map["qid"] = mPlatePostBean.qid

        vm?.createQuestion(map)
    }


    /**
     * A createQuestionBean response clears the form, then tells the activity to refresh and switch
     * to tag 1. A questionDetailsBean response fills the form. Any exception during that fill is
     * caught and ignored, so the form can end up only partly filled.
     */
    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, object : Observer<QAViewModel.QAUiModel?> {
            override fun onChanged(model: QAViewModel.QAUiModel?) {
                model?.let {
                    it.createQuestionBean?.let {
                        ToastUtils.showShort("创建题目成功")
                        clearQuestion()
                        (mActivity as SetTopicActivity).setRefresh()
                        (mActivity as SetTopicActivity).switchTag(1)
                    }
                    it.questionDetailsBean?.let {
                        try {
                            showQuestionDetails(it)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        })
    }

    /**
     * Restores the new-question state: category, text, qid, pictures, level 1 with the first
     * label, analysis and options. The first label is shown only once levelList is filled.
     */
    private fun clearQuestion() {
        quesBean = null
        mTvTypeResult.text = "请选择"
        mPlatePostBean.termid = ""
        mEtQuestion.setText("")
        mPlatePostBean.qid = ""

        imagePath1 = ""
        imagePath2 = ""
        imagePath3 = ""
        netWorkImagePath1 = ""
        netWorkImagePath2 = ""
        netWorkImagePath3 = ""
        mIvAddPic1.setImageResource(R.mipmap.hd_ft_zp)
        mIvAddPic2.setImageResource(R.mipmap.hd_ft_zp)
        mIvAddPic3.setImageResource(R.mipmap.hd_ft_zp)
        showDeleteLayout()

        levelIndex = 1
        levelList.getOrNull(0)?.let { mTvCheckLevel.text = it.content }
        mEtAnswer.setText("")

        clearOptions()


        mPlatePostBean.content = ""
        mPlatePostBean.picture = arrayListOf()
        mPlatePostBean.option = arrayListOf()
        mPlatePostBean.right = arrayListOf()
        mPlatePostBean.level = 1
        mPlatePostBean.analysis = ""

    }


    /**
     * bValue is shown as the category name, and the text of aValue becomes termid.
     */
    fun showCheckQUesType(bean: TransBean) {//显示选择的分类
        mTvTypeResult.text = bean.bValue
        mPlatePostBean.termid = bean.aValue.toString()
    }


    /**
     * The form is cleared first so nothing from an earlier question remains. The details then
     * arrive through the observer.
     */
    fun setQuestionBean(bean: ReviewItemBean) {
        clearQuestion()
        quesBean = bean
        getQuestionDetails()
    }

    /**
     * Loads a fetched question into the form. It relies on optionNum, showOptionLayout and the
     * flag fields in the same way as the add and subtract buttons do.
     */
    private fun showQuestionDetails(bean: QuestionDetailsBean) {
        mTvTypeResult.text = bean.termName.toString()
        mPlatePostBean.termid = bean.termID.toString()
        mEtQuestion.setText(bean.content.toString())
        mPlatePostBean.qid = bean.qid.toString()
        //选项
        val options = bean.options
        if (options.isNullOrEmpty()) {

        } else {
            // At least four rows are shown. For example, three options give four rows with D
            // blank, and six options give six rows.
            optionNum = if (options.size > 4) options.size else 4
            // This resets every icon to unchecked before the loop marks the correct ones.
            showOptionLayout()
            options.forEachIndexed { index, optionsItemBean ->
                optionsEditViewList[index].setText(optionsItemBean.option)
                // An option counts as correct only when its right value is exactly "1".
                val right = TextUtils.equals("1", optionsItemBean.right)
                when (index) {
                    0 -> checkA = right
                    1 -> checkB = right
                    2 -> checkC = right
                    3 -> checkD = right
                    4 -> checkE = right
                    5 -> checkF = right
                    6 -> checkG = right
                    7 -> checkH = right
                    8 -> checkI = right
                    9 -> checkJ = right
                }
                optionsCheckViewList[index].setImageResource(if (right) R.mipmap.ds_fw_xz else R.mipmap.ds_fw_yx)
            }
        }
        val level = bean.level
        // A missing level defaults to 1. Otherwise the text is parsed as an integer.
        levelIndex = if (level == null) {
            1
        } else {
            level.toInt()
        }
        // levelList must already hold its five entries from the term-list response. If it does
        // not, this line throws and the observer's catch skips the rest of the fill.
        mTvCheckLevel.text = levelList[levelIndex - 1].content
        mPlatePostBean.level = levelIndex
        mEtAnswer.setText(bean.analysis.toString())
        //图片
        val picture = bean.picture
        // At most the first three pictures are loaded into slots 1 to 3, and slots without a
        // picture are reset to the placeholder. Having pictures turns the picture area on.
        if (picture.isNullOrEmpty()) {
            mBolAddPic = false

            netWorkImagePath1 = ""
            netWorkImagePath2 = ""
            netWorkImagePath3 = ""

            mIvAddPic1.setImageResource(R.mipmap.hd_ft_zp)
            mIvAddPic2.setImageResource(R.mipmap.hd_ft_zp)
            mIvAddPic3.setImageResource(R.mipmap.hd_ft_zp)
        } else {
            mBolAddPic = true
            netWorkImagePath1 = picture.getOrNull(0).toString()
            mIvAddPic1.loadNormal(netWorkImagePath1)
            if (picture.size > 1) {
                netWorkImagePath2 = picture.getOrNull(1).toString()
                mIvAddPic2.loadNormal(netWorkImagePath2)
                if (picture.size > 2) {
                    netWorkImagePath3 = picture.getOrNull(2).toString()
                    mIvAddPic3.loadNormal(netWorkImagePath3)
                } else {
                    netWorkImagePath3 = ""
                    mIvAddPic3.setImageResource(R.mipmap.hd_ft_zp)
                }
            } else {
                netWorkImagePath2 = ""
                netWorkImagePath3 = ""
                mIvAddPic2.setImageResource(R.mipmap.hd_ft_zp)
                mIvAddPic3.setImageResource(R.mipmap.hd_ft_zp)
            }
        }
        showDeleteLayout()
        mIvAddPic.isSelected = mBolAddPic
        mFlAddPicLayout.visibility = if (mBolAddPic) View.VISIBLE else View.GONE
    }

    /**
     * Shows rows 0 to optionNum - 1 and derives the add, subtract and second check layout
     * visibility from optionNum, as the add and subtract handlers do. Unlike clearOptions, it
     * keeps the option texts and flags.
     */
    private fun showOptionLayout() {
        for ((i, layout) in optionsLayoutList.withIndex()) {
            layout.visibility = if (i < optionNum) View.VISIBLE else View.GONE
        }
        for ((i, lineView) in optionsLineList.withIndex()) {
            lineView.visibility = if (i < optionNum) View.VISIBLE else View.GONE
        }
        for ((i, checkLayout) in optionsCheckLayoutList.withIndex()) {
            checkLayout.visibility = if (i < optionNum) View.VISIBLE else View.GONE
        }
        optionsCheckViewList.forEach {
            it.setImageResource(R.mipmap.ds_fw_yx)
        }
        if (optionNum > 4) {
            mLlOptionCheckLayout2.visible()
        } else {
            mLlOptionCheckLayout2.gone()
        }

        if (optionNum >= 10) {
            mLlAddOptions.gone()
        } else {
            mLlAddOptions.visible()
        }

        if (optionNum > 4) {
            mLlJianOptions.visible()
        } else {
            mLlJianOptions.gone()
        }
    }


    /**
     * Requests one question by the qid of quesBean, with utype taken from g_UTYPE.
     */
    private fun getQuestionDetails() {
        val map = HashMap<String, String>()
        map["qid"] = quesBean?.qid.toString()
        map["utype"] = g_UTYPE
        vm?.getOneQuestionDetails(map)
    }

    /**
     * Maps 0 to 9 to the letters A to J, and any other value to "A".
     */
    private fun intToByte(index: Int): String {
        return when (index) {
            0 -> "A"
            1 -> "B"
            2 -> "C"
            3 -> "D"
            4 -> "E"
            5 -> "F"
            6 -> "G"
            7 -> "H"
            8 -> "I"
            9 -> "J"
            else -> "A"
        }
    }

    override fun createVm(): QAViewModel = QAViewModel()


    /**
     * Requests the term list (fun "3", type "1"). Its response sets mTopTermListBean and builds
     * the level labels through showTopicLayout.
     */
    override fun fetchData() {
        val map = hashMapOf<String, String>()
        map["fun"] = "3"
        map["type"] = "1"
        homeViewModel.getSetTopicTermList(map)
    }

    companion object {
        /**
         * Returns a new instance with no arguments attached.
         */
        fun getInstance(): SetTopicFragment {
            return SetTopicFragment()
        }
    }
}
