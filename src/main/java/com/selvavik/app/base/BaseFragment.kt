/*
 * Base fragment tying a BaseActivity host, an optional LoadSir status layout and ViewModel
 * completion events together. onCreateView either inflates the layout plainly or wraps it in a
 * LoadService whose reload clicks call repeatLoad. onActivityCreated then runs createVmFunc,
 * initObserver, fetchData and onCreateV in that order. addLoadingCompleteEvent switches that
 * layout to empty or success, and a second per-view LoadService is cleared after a 300 ms delay.
 */
package com.selvavik.app.base

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.selvavik.app.MyApplication
import com.selvavik.app.R
import com.selvavik.app.dialog.LoadingViewDialog2
import com.selvavik.app.load.EmptyCallback
import com.selvavik.app.ui.activity.EWMainActivity
import com.selvavik.app.view.MyTextView

abstract class BaseFragment : Fragment() {
    /**
     * Set in onAttach by casting the context, so any host must be a BaseActivity or attaching
     * fails with a ClassCastException.
     */
    lateinit var mActivity: BaseActivity  //宿主Activity
    abstract fun initObserver()//视图状态观察者
    abstract fun fetchData(); //数据请求
    protected abstract fun getLayoutId(): Int
    protected abstract fun onCreateV(savedInstanceState: Bundle?) //创建页面view
    open fun repeatLoad() = Unit//加载失败，再次重新加载调用数据请求


    /**
     * Set only in onCreateView when openLoadSir is true and cleared in onDestroyView; every use is
     * a safe call, so nothing happens while it is null.
     */
    open var loadService: LoadService<Any>? = null//当有多个LoadSir，可再创建LoadService
    open val mLoadingView2: LoadingViewDialog2 by lazy { LoadingViewDialog2.getInstance(mActivity) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as BaseActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (openLoadSir()) {
            // Inflated without a parent because LoadSir wraps the view, and the wrapper returned
            // by getLoadLayout becomes the fragment's root.
            val view = View.inflate(activity, getLayoutId(), null)
            loadService = LoadSir.getDefault().register(view, object : Callback.OnReloadListener {
                    override fun onReload(v: View?) {
                        repeatLoad()
                    }
                })
            loadService?.getLoadLayout()
        } else {
            inflater.inflate(getLayoutId(), container, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that late completion events no longer touch a destroyed layout.
        loadService = null
    }

    //创建ViewModel
    open fun createVmFunc() = Unit

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtils.e("onActivityCreated", "${javaClass.getName()}-----")
        // The ViewModel is created first so initObserver and fetchData can reach it, and observers
        // are registered before fetchData runs.
        createVmFunc()
        //注册 UI 事件
        initObserver()
        //加载数据
        fetchData()
        //创建
        onCreateV(savedInstanceState)
    }

    //是否需要使用LoadSir
    protected open fun openLoadSir(): Boolean = false

    //当前Fragment视图是否处于显示状态
    abstract fun onShow(show: Boolean)

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onShow(!hidden)
    }

    open fun showViewLoadSir(v: View) {
        viewLoadSir = LoadSir.getDefault().register(v)
    }

    var viewLoadSir: LoadService<Any>? = null
    open fun hideViewLoadSir(block: (() -> Unit)? = null) {
        if (viewLoadSir != null) {
            // After 300 ms, if the host is still alive, runs the optional block, shows success and
            // forgets the service; when viewLoadSir is null nothing is scheduled and block is not
            // run.
            Handler().postDelayed({
                if (!ActivityUtils.isActivityAlive(mActivity)) {
                    return@postDelayed
                }
                block?.invoke()
                viewLoadSir?.showSuccess()
                viewLoadSir = null
            }, 300)
        }
    }

    //判断Fragment加载的网络类型(显示loading，还是显示空布局)

    open fun isEmptyPage(): Boolean = false
    //添加监听事件
    open fun addLoadingCompleteEvent(v: BaseViewModel) {
        v.complete?.observe(this, Observer { t ->
            if (!ActivityUtils.isActivityAlive(activity)) {
                return@Observer
            }
            // Only complete == true with loadingType 0 changes the page: the empty callback when
            // isEmptyPage is true, otherwise success after 300 ms; other types, false and null are
            // ignored. Example: CommonBean(loadingType = 0, complete = true) with isEmptyPage
            // false shows success 300 ms later.
            when (t?.complete) {
                true -> {
                    when (t.loadingType) {
                        0 ->
                            when {
                                isEmptyPage() -> loadService?.showCallback(EmptyCallback::class.java)
                                else ->{
                                    Handler().postDelayed({
                                        if (mActivity== null || !ActivityUtils.isActivityAlive(mActivity)) { return@postDelayed }
                                        loadService?.showSuccess()
                                    }, 300)
                                }
                            }
                    }
                }
                false -> {
                }
                null -> {
                }
            }
        })
    }

    fun appInstance(): MyApplication {
        return mActivity.application as MyApplication
    }

    //设置标题
    open fun sTitle(title: String) {
        // requireView throws if the view does not exist yet; a layout without commonTitle makes
        // this a no-op.
        requireView().findViewById<MyTextView>(R.id.commonTitle)?.setText(title)
    }
    override fun onStart() {
        super.onStart()
    }
    //设置状态标题颜色
    open fun statusTextColorIsBlack(blackTvColor: Boolean = true) {
        // From API 23 only the light-mode flag is toggled; below that blackTvColor is ignored and
        // a fixed status bar color is set when the layout has a toolbar or the host is
        // EWMainActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BarUtils.setStatusBarLightMode(mActivity, blackTvColor)
        } else {
            if (requireView().findViewById<ConstraintLayout>(R.id.toolbar) != null) {
                BarUtils.setStatusBarColor(mActivity, Color.parseColor("#80000000"))
            } else {
                if (mActivity is EWMainActivity) {
                    BarUtils.setStatusBarColor(mActivity, Color.parseColor("#80000000"))
                }
            }

        }
    }
}
