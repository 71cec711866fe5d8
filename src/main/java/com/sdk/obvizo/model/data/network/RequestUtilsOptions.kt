/*
 * Builds header lists for JSON requests as name-value pairs. Each call returns a new mutable list,
 * so a caller may add to it without affecting later calls.
 */
package com.sdk.obvizo.model.data.network

import kotlin.Pair

class RequestUtilsOptions {

    companion object {
        private const val CONTENT_TYPE = "Content-type"
        private const val ACCEPT = "Accept"
        private const val APPLICATION_JSON = "application/json"
    }

    fun getRequestHeaders(): ArrayList<Pair<String, String>> {
        val requestHeaders = ArrayList<Pair<String, String>>()
        requestHeaders.add(Pair(ACCEPT, APPLICATION_JSON))
        requestHeaders.add(Pair(CONTENT_TYPE, APPLICATION_JSON))
        return requestHeaders
    }

    fun getRequestHeadersWithApiKey(apiKey: String): ArrayList<Pair<String, String>> {
        val requestHeaders = ArrayList<Pair<String, String>>()
        requestHeaders.add(Pair(ACCEPT, APPLICATION_JSON))
        requestHeaders.add(Pair(CONTENT_TYPE, APPLICATION_JSON))
        // The same Accept and Content-type pairs as getRequestHeaders, with the SDK key appended
        // last.
        requestHeaders.add(Pair("x-sdk-key", apiKey))
        return requestHeaders
    }
}
