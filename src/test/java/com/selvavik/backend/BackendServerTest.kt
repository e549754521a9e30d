package com.selvavik.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BackendServerTest {
    private val server = BackendServer(0).start()
    private val client = OkHttpClient()

    @After
    fun stop() = server.stop()

    private fun call(request: Request.Builder): JsonObject =
        client.newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    private fun post(path: String, fields: Map<String, String>) = call(Request.Builder().url(server.baseUrl + path)
        .post(Gson().toJson(fields).toRequestBody("application/json; charset=utf-8".toMediaType())))

    @Test
    fun smsCodeLogsInAndAWrongCodeIsRefused() {
        val phone = "13800138000"
        val sent = call(Request.Builder().url(server.baseUrl + "Divine/Login/smsVcode?cellphone=$phone&areacode=86"))
        assertEquals("200", sent["errcode"].asString)
        val code = server.smsCode(phone)!!
        val login = mapOf("cellphone" to phone, "areacode" to "86", "channel" to "test", "source " to "android")

        val refused = post("Divine/Login/userAutoRegister", login + ("vcode" to if (code == "1234") "4321" else "1234"))
        assertEquals("验证码错误", refused["errmsg"].asString)
        assertTrue(refused["errcode"].asString != "200")

        val loggedIn = post("Divine/Login/userAutoRegister", login + ("vcode" to code))
        assertEquals("200", loggedIn["errcode"].asString)
        val bean = loggedIn["data"].asJsonObject
        assertEquals("10001", bean["UID"].asString)
        val token = bean["TokenInfo"].asJsonObject["token"].asString

        val me = call(Request.Builder().url(server.baseUrl + "Divine/Users/userInfo").header("token", token))
        assertEquals(phone, me["data"].asJsonObject["CellPhone"].asString)
    }
}
