/*
 * Builds a domain Error for Gson from one JSON error object, and BodyCallAdapter registers it when
 * it parses an ErrorList. detail falls back to title and then to an empty string. status and code
 * become null when absent or JSON null, and source is decoded by Gson's context.
 */
package com.valvonix.partners.services.network.adapter

import com.valvonix.partners.common.util.toUppercaseFirstChat
import com.valvonix.partners.domain.model.Error
import com.valvonix.partners.domain.model.Source
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ErrorDeserializer : JsonDeserializer<Error> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Error {
        // A non-object element throws here, and parseError turns that into null.
        val jsonObject = json.asJsonObject

        // For example, {"detail":null,"title":"Forbidden"} gives "Forbidden".
        val detail = when {
            jsonObject.has("detail") && !jsonObject["detail"].isJsonNull ->
                jsonObject["detail"].asString

            jsonObject.has("title") && !jsonObject["title"].isJsonNull ->
                jsonObject["title"].asString

            else -> ""
        }

        // A non-numeric status throws; under parseError the whole parse then yields null.
        val status = jsonObject["status"]?.takeUnless { it.isJsonNull }?.asInt
        val source = context.deserialize<Source>(
            jsonObject["source"],
            Source::class.java
        )

        return Error(
            status = status,
            source = source,
            detail = detail.toUppercaseFirstChat(),
            code = jsonObject["code"]?.takeUnless { it.isJsonNull }?.asString
        )
    }
}
