/*
 * Shows the screen for OpenLuckGoodsListActivity by inflating the activity_open_luck_goods_list
 * layout on creation, with no further logic.
 */
package com.selvavik.app.ui.good

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selvavik.app.R

class OpenLuckGoodsListActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_luck_goods_list)
    }
}
