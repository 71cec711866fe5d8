/*
 * Builds the Gson used for network JSON: parsing is lenient, and every Date field goes through
 * GsonUTCDateAdapter.
 */
package com.valvonix.partners.services.network.adapter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Date

fun createGson(): Gson =
    GsonBuilder().setLenient()
        .registerTypeAdapter(Date::class.java, GsonUTCDateAdapter())
        .create()
