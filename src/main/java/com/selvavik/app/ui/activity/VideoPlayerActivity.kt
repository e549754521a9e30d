/*
 * Plays a single video entry and shows its details, its like, collect and share counts and a paged
 * comment list, all loaded through a BookViewModel. fetchData reads the TransBean extra and
 * requests the details. The observer on the view model's liveData handles three kinds of result:
 * details (the player and title are set up once, then the counts are refreshed), a successful
 * operation (the details are fetched again and, after a comment, the list is reloaded), and
 * comment pages. Like, collect and comment all go through updateBookDetails with an action code.
 * checkReplyId turns the next comment into a reply.
 */
package com.selvavik.app.ui.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.ShareDialog
import com.selvavik.app.entity.BookDetailsBean
import com.selvavik.app.entity.OperateBookPostBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.CommentListController
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.rFocus
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startMasterActivity
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.BookViewModel
import com.selvavik.app.service.LiveRoomVideoController
import com.selvavik.app.view.player.ILiveRoomVideoControllerCallback
import com.selvavik.app.view.player.MyBaseVideoView
import com.selvavik.app.view.player.MyVideoView
import kotlinx.android.synthetic.main.activity_video_player.*

class VideoPlayerActivity: BaseVmActivity<BookViewModel>(), ILiveRoomVideoControllerCallback {

    // Latest details from the observer; the like and collect handlers read its flags to choose
    // which direction to toggle.
    var mBookDetails: BookDetailsBean? = null

    // Launch extra: aValue is sent as nid, bValue as termid, and cValue as muid.
    private var mTransBean: TransBean? = null

    private var videoController: LiveRoomVideoController? = null

    // True only when the last request sent action "3", so the observer reloads comments after a
    // comment succeeds but not after a like or collect.
    var needRefresh = false

    override fun fetchData() {
        super.fetchData()

        // Cast to View so the loading state wraps the player area; hideViewLoadSir in the observer
        // removes it once details arrive.
        val vp = findViewById<MyVideoView>(R.id.mVideoPlayer) as View
        showViewLoadSir(vp)

        mTransBean = intent.getSerializableExtra("data") as TransBean?

        if (mTransBean == null) {
            showShortMsg("数据异常")
            finish()
        }

        getBookDetails()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_player
    }

    override fun onCreateV(savedInstanceState: Bundle?) {

        sTitle("详情")

        findViewById<View>(R.id.toolbarLine)?.gone()

        initListener()

        initView()
    }

    private fun initView() {

        smartRefreshLayout.setOnRefreshListener {
            refresh()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            load()
        }

        // First access here creates the lazy controller.
        recycler_view.setControllerAndBuildModels(controller)

        controller.setRefreshLayout(smartRefreshLayout)

        // Tapping a comment row stores its nrid so the next sendComment posts a reply to it, and
        // puts that nickname in the hint.
        controller.setBlock {

            checkReplyId = it.nrid.toString()

            KeyboardUtils.showSoftInput()
            mEtKey.hint = "回复@"+it.nickName+":"
            mEtKey.rFocus(true)
        }
    }
    internal val controller: CommentListController by lazy {
        CommentListController()
    }
    // 0 means no page loaded; refresh resets it to 0 and load increments it to 1 before
    // requesting.
    internal var currentPage = 0

    private fun initListener() {

        mLlLike?.setOnClickListener{

            // Toggle: if isLike is "1", action "-1" is sent to undo the like, otherwise "1"; the
            // UI only changes after the observer re-fetches the details.
            val postBean = OperateBookPostBean()
            postBean.nid = mTransBean?.aValue.toString()
            if (TextUtils.equals("1", mBookDetails?.info?.isLike)) {
                postBean.action = "-1"
            } else {
                postBean.action = "1"
            }
            updateBookDetails(postBean)
        }

        mLlShare?.singleClickListener{

            showShareDialog()
        }

        mLlComment?.singleClickListener{

            // Reloads page 1, whose result makes the comment panel visible.
            refresh()
        }

        mIvClose?.singleClickListener{

            // Only hides the panel; the loaded comments and currentPage stay as they were.
            mFlCommentListLayout.gone()
        }

        mLlCollect?.setOnClickListener{
            val postBean = OperateBookPostBean()
            postBean.nid = mTransBean?.aValue.toString()
            // Same toggle as like, with "2" to collect and "-2" to undo it.
            if (TextUtils.equals("1", mBookDetails?.info?.isCollect)) {
                postBean.action = "-2"
            } else {
                postBean.action = "2"
            }
            updateBookDetails(postBean)
        }

        mTvSend.singleClickListener{

            // Trimmed, so input made only of whitespace is rejected like empty input.
            val msg = mEtKey.text.toString().trim()
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.showShort("请先输入内容")
                return@singleClickListener
            }

            KeyboardUtils.hideSoftInput(mEtKey)

            // The text is already captured in msg, so the field can be cleared before sending.
            mEtKey.setText("")

            sendComment(msg)
        }

        mEtKey?.setOnEditorActionListener { v, actionId, event ->

            val key = mEtKey.text.toString().trim()
            // Other editor actions are ignored. The listener always returns false, so the event is
            // never marked as consumed.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showShort("请先输入内容")
                    return@setOnEditorActionListener false
                }

                KeyboardUtils.hideSoftInput(mEtKey)

                mEtKey.setText("")

                sendComment(key)
            }

            false
        }

        // A height of 0 or less means the keyboard closed, so the reply target is dropped and the
        // next comment is top-level again.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height <= 0) {
                checkReplyId = ""
                mEtKey.hint = "创建评论"
            }
        }

        mCivHead.singleClickListener{

            startMasterActivity(this, mBookDetails?.info?.muid.toString())
        }
    }

    private fun sendComment(msg: String) {

        // Action "3" is a comment; an empty checkReplyId makes it top-level because
        // updateBookDetails omits an empty nrid.
        val postBean = OperateBookPostBean()
        postBean.nid = mTransBean?.aValue.toString()
        postBean.action = "3"
        postBean.content = msg
        postBean.nrid = checkReplyId
        updateBookDetails(postBean)
    }

    private fun showShareDialog() {

        val dialog = ShareDialog.getInstance(this)
        dialog.shareListener {share_id->
            if (!ActivityUtils.isActivityAlive(this)) return@shareListener
            runOnUiThread {
            }
        }
        dialog.show()
        // bigImageURL, which is also the player's source URL, and photoURL are passed as share
        // data, with null for the third argument.
        dialog.setShareData(
                mBookDetails?.info?.title,
                mBookDetails?.info?.summary,
                null,
                mBookDetails?.info?.bigImageURL.toString(),
                mBookDetails?.info?.photoURL.toString())
    }

    private fun updateBookDetails(postBean: OperateBookPostBean) {

        // Like and collect end up sending only nid and action, because nrid and content are added
        // only when non-empty.
        val params = HashMap<String, String>()
        params["nid"] = postBean.nid
        params["action"] = postBean.action
        if (!TextUtils.isEmpty(postBean.nrid)) {
            params["nrid"] = postBean.nrid
        }
        if (!TextUtils.isEmpty(postBean.content)) {
            params["content"] = postBean.content
        }

        needRefresh = TextUtils.equals("3", postBean.action)

        vm?.operateBook(params)
    }

    override fun createVm(): BookViewModel {
        return BookViewModel()
    }

    // Stays true until the first showDetails, so the player is not rebuilt when details are
    // re-fetched after each operation.
    private var updateVideo = true

    private fun initPlayer() {

        videoController = LiveRoomVideoController(this, this)
        // The video source is the details' bigImageURL.
        mVideoPlayer.setUrl(mBookDetails?.info?.bigImageURL.toString())
        mVideoPlayer.seekTo(0)
        mVideoPlayer.setVideoController(videoController)
        mVideoPlayer.setOnStateChangeListener(object : MyBaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {

            }

            override fun onPlayerStateChanged(playerState: Int) {

            }
        })
        mVideoPlayer.start()

        // Looping is set after start, so the video restarts when it ends.
        mVideoPlayer.setLooping(true)
        // Playback always begins out of full-screen; fullScreen and closeFullScreen toggle it
        // later.
        mVideoPlayer.stopFullScreen()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Pausing here stops playback in the background; onDestroy releases the player.
        mVideoPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoPlayer.release()
    }

    override fun initObserver() {
        super.initObserver()
        // A single BookUiModel may carry several fields, so each block below is checked on its
        // own.
        vm?.liveData?.observe(this, Observer<BookViewModel.BookUiModel> { data ->
            data?.let {
                if (it.bookDetailsBean != null) {
                    hideViewLoadSir()

                    mBookDetails = it.bookDetailsBean
                    showDetails()
                }
            }

            data?.let {
                if (it.operateBookBean == true) {
                    showShortMsg("操作成功")

                    // Re-fetching the details updates the counts and icons, since operation
                    // results carry no details of their own.
                    getBookDetails()

                    if (needRefresh) {
                        refresh()
                    }
                }
            }

            data?.bookEvaluateList?.let {
                // currentPage together with the total page count lets the controller decide
                // whether more pages can load.
                controller.showNoMore(currentPage, it.pages)
                // Page 1 replaces the list and opens the panel with the total count; later pages
                // append. Example: refresh sets currentPage to 1 and calls setData, and the next
                // load-more sets it to 2 and calls addData.
                if (currentPage > 1) {
                    controller.addData(it.list.toMutableList())
                } else {
                    hideLoading2()
                    mFlCommentListLayout?.visible()
                    mTvTitleName?.text = "共" + it.count + "条评论"
                    controller.setData(it.list.toMutableList())

                    // Posted so the scroll runs after the new models have been laid out.
                    recycler_view.post {
                        recycler_view?.scrollToPosition(0)
                    }
                }
            }
        })
    }

    fun refresh() {
        currentPage = 0
        load()
    }

    fun load() {
        currentPage++
        getBookEvaluateList()
    }

    // Empty string means no reply target.
    private var checkReplyId = ""

    private fun getBookEvaluateList() {
        // The loading indicator appears only for the first page; the page-1 branch of the observer
        // hides it.
        if (currentPage == 1)
            showLoading2()

        val params = HashMap<String, String>()
        params["nid"] = mTransBean?.aValue.toString()
        params["p"] = currentPage.toString()
        vm?.getBookEvaluateList(params)
    }

    private fun getBookDetails() {

        val params = HashMap<String, String>()
        params["nid"] = mTransBean?.aValue.toString()
        // toString on a null field yields the text "null" rather than omitting the key; muid is
        // added only when cValue is non-empty.
        params["termid"] = mTransBean?.bValue.toString()
        if (!TextUtils.isEmpty(mTransBean?.cValue)) {
            params["muid"] = mTransBean?.cValue.toString()
        }
        vm?.getBookDetails(params)
    }

    internal fun showDetails() {

        // Starts the player and fills the title and content once; the icons and counts below
        // update on every call.
        if (updateVideo) {
            initPlayer()

            mTvTitle?.text = "@" + mBookDetails?.info?.byName
            mTvContent?.text = mBookDetails?.info?.title + "  " + mBookDetails?.info?.summary
        }
        updateVideo = false

        // A flag of "1" selects the active icon; any other value, including null, selects the
        // inactive one.
        mIvLike?.setImageResource(
                if (TextUtils.equals("1", mBookDetails?.info?.isLike)) R.mipmap.icon_video_likes else R.mipmap.icon_video_unlikes)
        mIvCollect?.setImageResource(
                if (TextUtils.equals("1", mBookDetails?.info?.isCollect)) R.mipmap.dt_sc2 else R.mipmap.dt_sc1)
        mTvLike?.text = mBookDetails?.info?.likeNum
        mTvShare?.text = mBookDetails?.info?.shareNum
        mTvComment?.text = mBookDetails?.info?.reviewNum
        mTvCollect?.text = mBookDetails?.info?.favourNum
        mCivHead?.loadNormal(mBookDetails?.info?.photoURL)
    }

    // Called by LiveRoomVideoController; it enters player full-screen and forces landscape, and
    // closeFullScreen reverses both.
    override fun fullScreen() {

        mVideoPlayer.startFullScreen()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun closeFullScreen() {

        mVideoPlayer.stopFullScreen()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
