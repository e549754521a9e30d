/*
 * Builds a master's detail page as an Epoxy list: a header, a service section with one row per
 * service, and a review section with a summary plus either each review or an empty placeholder.
 * Every setter stores state and calls requestModelBuild, and buildModels reads that state to emit
 * models in a fixed order. Taps on service rows and on the review menu go to the listener set
 * through setOnEWMasterClickListener.
 */
package com.selvavik.app.epoxy.controller

import com.airbnb.epoxy.AsyncEpoxyController
import com.selvavik.app.entity.EWMasterMenuBean
import com.selvavik.app.entity.EmptyViewBean
import com.selvavik.app.entity.EvaluateItemBean
import com.selvavik.app.entity.MasterInfoBean
import com.selvavik.app.entity.MasterServiceItemBean
import com.selvavik.app.epoxy.view.master.eWMasterEvaluateSumView
import com.selvavik.app.epoxy.view.master.eWMasterEvaluateView
import com.selvavik.app.epoxy.view.master.eWMasterMenuView
import com.selvavik.app.epoxy.view.master.eWMasterProductView
import com.selvavik.app.epoxy.view.master.eWMasterTopView
import com.selvavik.app.epoxy.view.master.emptyEvaluateView

class EWMasterDetailsController : AsyncEpoxyController() {
    /**
     * Null until a bean is set; the header, review menu and summary then receive null, and the
     * review section shows the empty placeholder.
     */
    private var mMasterInfoBean: MasterInfoBean? = null
    private var mMasterServiceList = arrayListOf<MasterServiceItemBean>()
    private var listener: OnEWMasterClickListener? = null


    fun setMasterInfoBean(masterInfoBean: MasterInfoBean?) {
        this.mMasterInfoBean = masterInfoBean
        requestModelBuild()
    }

    fun setServiceList(list: List<MasterServiceItemBean>) {
        // Copies the list, so later changes to the caller's list do not alter the rows built here;
        // any earlier services are replaced.
        mMasterServiceList = ArrayList(list)
        requestModelBuild()
    }

    fun setMasterInfoAndService(masterInfoBean: MasterInfoBean?, list: List<MasterServiceItemBean>) {
        this.mMasterInfoBean = masterInfoBean
        // Appends to the current services instead of replacing them, so two calls with two items
        // each give four rows.
        mMasterServiceList = ArrayList(mMasterServiceList).apply { addAll(list) }
        requestModelBuild()
    }

    fun setEvaluateList(list: List<EvaluateItemBean>) {
        requestModelBuild()
    }

    override fun buildModels() {
        eWMasterTopView {
            id("ewMasterTopView")
            bean(this@EWMasterDetailsController.mMasterInfoBean)
        }

        // 服务

        eWMasterMenuView {
            id("ewMasterMenuView1")
            bean(EWMasterMenuBean(0, "服务项目", 0, ""))
        }

        // The index suffix keeps each product model id unique, e.g. three services give
        // mastersProductView0 to mastersProductView2.
        mMasterServiceList.forEachIndexed { index, masterServiceItemBean ->
            eWMasterProductView {
                id("mastersProductView$index")
                bean(masterServiceItemBean)
                block {
                    this@EWMasterDetailsController.listener?.updateServiceItem(it)
                }
            }
        }

        // 评论

        eWMasterMenuView {
            id("ewMasterMenuView2")
            // With no bean set, the null uid becomes the text null through toString.
            bean(EWMasterMenuBean(1, "用户评价", 1, this@EWMasterDetailsController.mMasterInfoBean?.uid.toString()))
            block {
                this@EWMasterDetailsController.listener?.goMoreEvaluate()
            }
        }

        eWMasterEvaluateSumView {
            id("ewMasterEvaluateSumView")
            bean(this@EWMasterDetailsController.mMasterInfoBean)
        }

        // True both when no bean is set and when its reviews are null or empty.
        if (mMasterInfoBean?.reviews.isNullOrEmpty()) {
            emptyEvaluateView {
                id("emptyEvaluateView")
                bean(EmptyViewBean("暂无评价"))
            }
        } else {
            mMasterInfoBean?.reviews?.forEachIndexed { index, evaluateItemBean ->
                eWMasterEvaluateView {
                    id("ewMasterEvaluateView$index")
                    bean(evaluateItemBean)
                }
            }
        }
    }

    interface OnEWMasterClickListener {
        fun updateServiceItem(bean: MasterServiceItemBean)
        fun goMoreEvaluate()
    }

    fun setOnEWMasterClickListener(listener: OnEWMasterClickListener) {
        this.listener = listener
    }
}
