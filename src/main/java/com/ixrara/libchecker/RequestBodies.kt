package com.ixrara.libchecker

import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * A JSON request body holding the given fields.
 */
fun requestBodyOf(vararg fields: Pair<String, Any?>): RequestBody =
    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(mapOf(*fields)).toString())
