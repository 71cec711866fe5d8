/*
 * Gathers helpers for Gson parsing, date reformatting, finding a local IPv4 address and reading
 * the aud array from a JWT payload.
 */
package com.valvonix.partners.common.util

import android.util.Base64

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

import org.json.JSONObject

object Utils {

    private val gson: Gson = Gson()

    @Throws(JsonSyntaxException::class)
    fun <T> fromJson(json: String, classOfT: Class<T>): T? {
        return gson.fromJson(json, classOfT)
    }

    /**
     * Parses with one pattern and formats with another, both in the default locale; any failure,
     * including text that does not match inputDateFormat or a bad pattern, returns dateText
     * unchanged.
     */
    fun changeDateFormat(dateText: String, inputDateFormat: String, outputDateFormat: String): String {
        try {
            val dateParser = SimpleDateFormat(inputDateFormat, Locale.getDefault())
            val dateFormatter = SimpleDateFormat(outputDateFormat, Locale.getDefault())
            return dateFormatter.format(dateParser.parse(dateText))
        } catch (e: java.lang.Exception) {
        }
        return dateText
    }


    /**
     * Uses Locale.ENGLISH, unlike changeDateFormat, so month and day names stay English whatever
     * the device locale.
     */
    fun dateToString(date: Date, format: String): String {
        val sdf = SimpleDateFormat(format, Locale.ENGLISH)
        return sdf.format(date)
    }

    /**
     * Walks every interface and its addresses in enumeration order and returns the first
     * non-loopback IPv4 one; returns null when there is none or the lookup throws.
     */
    fun getIpv4HostAddress(): String? {
        try {
            val nis = NetworkInterface.getNetworkInterfaces()
            if (nis != null) {
                for (ni in Collections.list(nis)) {
                    val addrs = ni.getInetAddresses()
                    if (addrs != null) {
                        for (addr in Collections.list(addrs)) {
                            if (!addr.isLoopbackAddress && addr is Inet4Address) {
                                return addr.getHostAddress()
                            }
                        }
                    }
                }
            }
        } catch (ex: SocketException) {
            // for now eat exceptions
        } catch (ex: SecurityException) {
        }
        return null
    }

    fun parseJwtAudArray(token: String): List<String>? {
        return try {
            // A JWT has header, payload and signature separated by dots; only the payload at index
            // 1 is decoded, as unpadded URL-safe Base64.
            val payload = token.split(".").getOrNull(1) ?: return null
            val decodedBytes = Base64.decode(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            val decodedJson = JSONObject(String(decodedBytes, Charset.forName("UTF-8")))
            // Returns null when aud is missing or is a single string rather than an array;
            // malformed tokens reach the catch and also give null.
            val audArray = decodedJson.optJSONArray("aud") ?: return null
            val audList = mutableListOf<String>()
            for (i in 0 until audArray.length()) {
                audList.add(audArray.getString(i))
            }
            audList
        } catch (e: Exception) {
            null
        }
    }
}
