package com.selvavik.app.entity

/**
 * One province of the area.json picker data, with its cities; each city lists its districts.
 */
class CitysBean {
    var name: String? = null
    var city: List<CityBean>? = null

    class CityBean {
        var name: String? = null
        var area: List<String>? = null
    }
}
