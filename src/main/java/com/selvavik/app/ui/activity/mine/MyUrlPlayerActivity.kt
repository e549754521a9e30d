/*
 * Plays a URI taken from the "KEY" extra in mVideoView. Playback pauses when the activity pauses,
 * and the view is released when the activity is destroyed.
 */
package com.selvavik.app.ui.activity.mine

import android.net.Uri
import android.os.Bundle

import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.mvvm.vm.MineViewModel
import kotlinx.android.synthetic.main.activity_my_url_player.*

import kotlin.io.NoSuchFileException

class MyUrlPlayerActivity:BaseVmActivity<MineViewModel>() {
    override fun createVm(): MineViewModel = MineViewModel()
    override fun onCreateV(savedInstanceState: Bundle?) {
        // A null or empty extra leaves the view without a source. A NoSuchFileException from
        // setSource shows a short toast instead of ending the activity.
        val stringExtra = intent.getStringExtra("KEY")
        if (stringExtra != null) {
            try {
                if (stringExtra.isNotEmpty()){
                    mVideoView.setSource(Uri.parse(stringExtra))
                }
            } catch (e: NoSuchFileException) {
                ToastUtils.showShort("文件不存在")
            }
        }
    }

    override fun onResume(){
        super.onResume()
    }

    override fun onPause(){
        super.onPause()
        // Playback is paused here, but onResume does not restart it.
        mVideoView.pause()
    }

    override fun onStop(){
        super.onStop()
    }

    override fun onDestroy(){
        super.onDestroy()
        mVideoView.release()
    }

    override fun getLayoutId(): Int = R.layout.activity_my_url_player
}
