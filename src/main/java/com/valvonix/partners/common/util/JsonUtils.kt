/*
 * Wraps one shared Gson instance to write objects as JSON and read JSON back by Class or by Type.
 */
package com.valvonix.partners.common.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.lang.reflect.Type

object JsonUtils {

    private val gson: Gson = Gson()

    fun toJson(obj: Any?): String {
        return gson.toJson(obj)
    }

    @Throws(JsonSyntaxException::class)
    fun <T> fromJson(json: String, classOfT: Class<T>): T? {
        return gson.fromJson(json, classOfT)
    }

    @Throws(JsonSyntaxException::class)
    fun <T> fromJson(json: String, typeOfT: Type): T? {
        return gson.fromJson(json, typeOfT)
    }
}
