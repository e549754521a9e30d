/*
 * When it is created, the activity shows the activity_birth_info_list layout and does no other
 * setup.
 */
package com.selvavik.app.easeui.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selvavik.app.R

class BirthInfoListActivity : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_birth_info_list)
    }
}
