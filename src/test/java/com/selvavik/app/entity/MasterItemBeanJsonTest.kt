package com.selvavik.app.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvavik.app.bean.BaseBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MasterItemBeanJsonTest {

    @Test
    fun masterListKeepsTheServerFieldNames() {
        val json = """{"errcode":"200","errmsg":"","data":{"pages":2,"count":11,"list":[
            {"UID":"m42","ByName":"Master Lin","PhotoURL":"/head/m42.png","RankName":"Gold","IsBusy":"0","Price":"30.00"}]}}"""
        val type = object : TypeToken<BaseBean<BaseListBean<MasterItemBean>>>() {}.type
        val page: BaseBean<BaseListBean<MasterItemBean>> = Gson().fromJson(json, type)

        val master = page.data!!.list.single()
        assertEquals(2, page.data!!.pages)
        assertEquals("m42", master.uid)
        assertEquals("Master Lin", master.byName)
        assertEquals("/head/m42.png", master.photoURL)
        assertEquals("Gold", master.rankName)
        assertEquals("30.00", master.price)
        // Written back (as the app caches beans with GsonUtils.toJson) under the server's names.
        val written = Gson().toJson(master)
        assertTrue(written, written.contains("\"PhotoURL\":\"/head/m42.png\"") && written.contains("\"UID\":\"m42\""))
    }
}
