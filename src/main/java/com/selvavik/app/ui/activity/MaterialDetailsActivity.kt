/*
 * Shows a material detail screen: it requests details by an id taken from the intent, then shows
 * the remark text and a paged gallery of the main image followed by the extra photos. fetchData
 * reads the intent extra and sends the request. The observer in initObserver fills markContent,
 * imgUrl and urlList, which the pager, arrow buttons, viewer launch, copy button and downloads
 * then read. Once storage permissions are granted, the save button downloads either the main image
 * (page 0) or every other image in turn. The flag field, shared by both download methods, stops a
 * new download from starting while one is running.
 */
package com.selvavik.app.ui.activity

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.permissionx.guolindev.PermissionX
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.CommonDialog
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.util.download.manager.AndroidDownloadManager
import com.selvavik.app.util.download.manager.AndroidDownloadManagerListener
import com.selvavik.app.util.download.util.FileUtils
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView
import java.io.File

/**
 * @des 素材详情
 */
class MaterialDetailsActivity : BaseVmActivity<MineViewModel>() {
    /**
     * Created in onCreateV and given urlList by the observer whenever details arrive.
     */
    private lateinit var adapter: Adapter
    /**
     * Set from the intent in fetchData; its aValue becomes the id sent with the detail request.
     */
    private var mTransBean: TransBean? = null
    /**
     * Updated by the page callback; 0 makes the save button download only the main image, and any
     * other page makes it download the rest of the list.
     */
    var mCheckIndex = 0
    /**
     * Holds the main image first, when present, then each non-empty photo, in that order; the
     * pager, arrows, viewer and batch download all index into it.
     */
    var urlList = ArrayList<String>()
    /**
     * Stays empty until details arrive, and the save button refuses to start while it is empty.
     */
    var imgUrl = ""
    /**
     * Cleared when a download starts and set back to true in each success or failure callback of
     * either download method.
     */
    var flag = true//用来控制下载过程中不允许再次点击下载
    /**
     * Filled from the remark of the details and copied to the clipboard unchanged.
     */
    private var markContent = ""//顶部复制内容

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("分享赚")
        findViewById<View>(R.id.toolbarLine)?.gone()
        adapter = Adapter()
        findViewById<ViewPager2>(R.id.view_pager).adapter = adapter
        findViewById<ViewPager2>(R.id.view_pager)
            .registerOnPageChangeCallback(object : OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Storing the position lets the save handler pick its mode; the label tells
                    // the user which mode the current page gives.
                    mCheckIndex = position
                    val s = if (position == 0) "保存海报到手机" else "保存其他所有图片"
                    findViewById<MyTextView>(R.id.mTvShare).text = s
                }
            })

        //向左
        findViewById<MyImageView>(R.id.mIvLeft)?.setOnClickListener {
            val position = findViewById<ViewPager2>(R.id.view_pager).currentItem
            // Stops at the first page so currentItem never goes below 0.
            if (position > 0) {
                findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(position - 1, true)
            }

        }
        //向右
        findViewById<MyImageView>(R.id.mIvRight)?.setOnClickListener {

            val position = findViewById<ViewPager2>(R.id.view_pager).currentItem
            // With 3 URLs the right arrow moves 0 to 1 to 2 and then does nothing at 2.
            if (position < urlList.size - 1) {
                findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(position + 1, true)
            }
        }

        // The viewer gets the tapped URL and the whole list in a new local TransBean, which
        // shadows the field and leaves it unchanged.
        adapter.setOnItemClickListener { _, _, i ->
            val intent = Intent(this, LookImageActivity::class.java)
            val mTransBean = TransBean()
            mTransBean.aValue = urlList[i]
            mTransBean.qValue = urlList
            intent.putExtra("data", mTransBean)
            ActivityUtils.startActivity(intent)
        }

        //保存海报到手机
        findViewById<MyTextView>(R.id.mTvShare)?.singleClickListener {
            // Checks the main image URL even when a later page is selected, so batch saving also
            // needs it.
            if (TextUtils.isEmpty(imgUrl)) {
                showShortMsg("图片地址异常")
                return@singleClickListener
            }
            // The explain-reason handler is empty, so the request moves on without showing a
            // reason.
            PermissionX.init(this)
                .permissions(
                    Manifest.permission
                        .READ_EXTERNAL_STORAGE,
                    Manifest.permission
                        .WRITE_EXTERNAL_STORAGE
                )
                .onExplainRequestReason { _, _ -> }
                .request { allGranted, _, deniedList ->
                    if (allGranted) {
                        // Batch download starts at index 1, skipping index 0, the slot where the
                        // main image is added.
                        if (mCheckIndex == 0) {
                            //保存主图
                            downLoadImage(imgUrl)
                        } else {
                            downLoadImageList(1, urlList)
                        }
                    } else if (!deniedList
                            .isNullOrEmpty() && deniedList.size > 0
                    ) {
                        // True when read permission was denied; the dialog below shows only in
                        // that case, so a denial of write permission alone shows nothing.
                        val b1: Boolean =
                            deniedList
                                .contains(
                                    Manifest.permission
                                        .READ_EXTERNAL_STORAGE
                                )
                        val b2 = !b1
                        if (!b2) {
                            // The message is a header, a line naming the read permission and a
                            // hint to grant it again.
                            var s = "您拒绝了如下权限"
                            if (!b2) {
                                s += "\n*图片读取权限"
                            }
                            s += "\n如需下载图片请重新赋予权限"
                            val dialog = CommonDialog.getInstance()
                            dialog.showInActivity(this)
                            dialog.title(s)
                            dialog.enterText("去设置")
                            dialog.cancelText("取消")
                            // A click index of 0 opens this app's system settings page, and any
                            // exception from that launch is swallowed; other indexes do nothing
                            // here.
                            dialog.setOnClick { i ->
                                if (i == 0) {
                                    try {
                                        PermissionUtils.launchAppDetailsSettings()
                                    } catch (e: java.lang.Exception) {
                                    }

                                }
                            }
                        }
                    }
                }
        }


        // Copies markContent as plain text with a null label; an empty remark copies an empty
        // string.
        findViewById<MyTextView>(R.id.mTvCopy)?.singleClickListener {
            //获取剪贴版
            val clipboardManager: ClipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            //创建ClipData对象
            //第一个参数只是一个标记，随便传入
            //第二个参数是要复制到剪贴版的文字
            val clipData: ClipData = ClipData.newPlainText(null, markContent)
            //传入clipData对象.
            clipboardManager.setPrimaryClip(clipData)
            ToastUtils.showShort("复制成功")
        }
    }


    //下载项目资料
    fun downLoadImage(path: String) {
        // Refuses to start while any download, single or batch, is still running.
        if (!flag) {
            showShortMsg("图片正在下载……")
            return
        }
        // The loading view shown here is hidden in both the success and failure callbacks.
        showLoading2(this)
        flag = false
        // The download manager is built and started on a new thread; this inside the lambda still
        // refers to the activity.
        Thread {
            val listener: AndroidDownloadManagerListener = object : AndroidDownloadManagerListener {
                override fun onPrepare() {
                    Log.d("downloadVideo", "onPrepare")
                }

                override fun onSuccess(path: String) {
                    Toast.makeText(this@MaterialDetailsActivity, "图片已保存到相册", Toast.LENGTH_SHORT)
                        .show()
                    hideLoading2(this@MaterialDetailsActivity)
                    // After the success toast, FileUtils.saveImage is called with the downloaded
                    // file before flag is reset.
                    FileUtils.saveImage(this@MaterialDetailsActivity, File(path))
                    flag = true
                    Log.d("downloadVideo", "onSuccess >>>>$path")
                }

                override fun onFailed(throwable: Throwable) {
                    Toast.makeText(
                        this@MaterialDetailsActivity,
                        "图片下载失败，请重新下载！",
                        Toast.LENGTH_SHORT
                    ).show()
                    hideLoading2(this@MaterialDetailsActivity)
                    Log.e("downloadVideo", "onFailed", throwable)
                    flag = true
                }
            }
            AndroidDownloadManager(this, path).setListener(listener).download()
        }.start()
    }

    //递归下载项目资料
    fun downLoadImageList(index: Int, urlList: List<String>) {
        if (!flag) {
            showShortMsg("图片正在下载……")
            return
        }
        // Ends the chain past the last index; with a single URL, the first call uses index 1 and
        // returns at once without showing loading or downloading.
        if (index > urlList.size - 1) {
            return
        }
        // Only the first call of a batch shows loading, so later calls in the chain do not show it
        // again.
        if (index == 1) {
            showLoading2(this)
        }
        flag = false
        Thread {
            val listener: AndroidDownloadManagerListener = object : AndroidDownloadManagerListener {
                override fun onPrepare() {
                    Log.d("downloadVideo", "onPrepare")
                }

                override fun onSuccess(path: String) {
                    FileUtils.saveImage(this@MaterialDetailsActivity, File(path))
                    // Must be reset before the recursive call, otherwise the next call's guard
                    // would reject it and stop the chain.
                    flag = true
                    Log.d("downloadVideo", "onSuccess >>>>$path")
                    // With 3 URLs the chain downloads index 1, then index 2; since 2 equals size
                    // minus 1, it then hides loading and shows the toast.
                    if (index == urlList.size - 1) {
                        hideLoading2(this@MaterialDetailsActivity)
                        ToastUtils.showShort("图片已保存到相册")
                    } else {
                        downLoadImageList(index + 1, urlList)
                    }
                }

                override fun onFailed(throwable: Throwable) {
                    Toast.makeText(
                        this@MaterialDetailsActivity,
                        "图片下载失败，请重新下载！",
                        Toast.LENGTH_SHORT
                    ).show()
                    // A failure ends the chain: images after this index are not fetched, while
                    // images already saved stay saved.
                    hideLoading2(this@MaterialDetailsActivity)
                    Log.e("downloadVideo", "onFailed", throwable)
                    flag = true
                }
            }
            // Reads the list passed as the parameter, which shadows the field and is passed on to
            // each recursive call.
            AndroidDownloadManager(this, urlList[index]).setListener(listener).download()
        }.start()
    }

    override fun createVm(): MineViewModel = MineViewModel()

    override fun fetchData() {
        super.fetchData()
        // Shows the load view over the main layout before the request; the observer hides it once
        // details with share data arrive.
        showViewLoadSir(findViewById<SmartRefreshLayout>(R.id.mLlMainLayout))
        mTransBean = intent.getSerializableExtra("data") as TransBean?
        if (mTransBean == null) {
            ToastUtils.showShort("数据异常")
            // finish() does not return from this method, so the request below is still sent.
            finish()
        }
        getResellerDetails()
    }

    /**
     * Binds each URL in the list to the item image view with loadNormal.
     */
    class Adapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_share) {

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<MyImageView>(R.id.mIvPic).loadNormal(item)
        }

    }

    //加载素材详情
    private fun getResellerDetails() {
        val map = HashMap<String, String>()
        // The id is the string form of aValue from the intent extra.
        map["id"] = mTransBean?.aValue.toString()
        vm?.getUserResellerDetails(map)
    }

    /**
     * 初始化观察者，观察者名字最好能表达出观察者的意图
     */
    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this) {
            // Emissions that are null, or that carry no share details, leave the screen and its
            // load view as they are.
            if (it != null) {
                val mShareDetailsBean = it.shareDetailsBean
                if (mShareDetailsBean != null) {
                    hideViewLoadSir()
                    //顶部文案
                    markContent = mShareDetailsBean.remark.toString()
                    findViewById<MyTextView>(R.id.mTvContent).text = markContent
                    //底部图片
                    imgUrl = mShareDetailsBean.imageUrl.toString()
                    // Clearing first means a repeated emission rebuilds the list instead of adding
                    // duplicates; the adapter is then given this same list object.
                    urlList.clear()
                    if (!TextUtils.isEmpty(mShareDetailsBean.imageUrl)) {
                        urlList.add(mShareDetailsBean.imageUrl.toString())
                    }
                    // Blank entries among the photos are skipped, so every entry in urlList is
                    // non-empty.
                    if (!mShareDetailsBean.photos.isNullOrEmpty()
                        && mShareDetailsBean.photos!!.isNotEmpty()
                    ) {
                        mShareDetailsBean.photos?.forEach { s ->
                            if (!TextUtils.isEmpty(s)) {
                                urlList.add(s)
                            }
                        }
                    }
                    adapter.setNewInstance(urlList)
                    // The arrows show only when there is more than one image to page through.
                    if (urlList.size > 1) {
                        findViewById<MyImageView>(R.id.mIvLeft).visible()
                        findViewById<MyImageView>(R.id.mIvRight).visible()
                    } else {
                        findViewById<MyImageView>(R.id.mIvLeft).gone()
                        findViewById<MyImageView>(R.id.mIvRight).gone()
                    }
                }
            }

        }
    }

    override fun getLayoutId(): Int = R.layout.activity_material_details

}
