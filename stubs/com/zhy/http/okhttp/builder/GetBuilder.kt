// Stand-in for okhttputils (com.zhy.http.okhttp.builder.GetBuilder): a GET request to build. Only the
// members the app calls.
package com.zhy.http.okhttp.builder

import com.zhy.http.okhttp.request.RequestCall
import okhttp3.Request

class GetBuilder internal constructor() {

    private var url: String = ""

    fun url(url: String): GetBuilder {
        this.url = url
        return this
    }

    /** Throws IllegalArgumentException for a URL that is not http(s). */
    fun build(): RequestCall = RequestCall(Request.Builder().url(url).get().build())
}
