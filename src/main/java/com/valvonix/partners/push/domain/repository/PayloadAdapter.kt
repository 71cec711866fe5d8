/*
 * Gson adapter that stores Payload subclasses polymorphically under a "type" discriminator.
 * Serialization writes the subclass's fields plus the name from its Payload.Type annotation, and
 * deserialization reads that name back to pick the concrete class.
 */
package com.valvonix.partners.push.domain.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.valvonix.partners.push.domain.entity.Payload
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

@StabilityInferred(parameters = 1)
class PayloadAdapter : JsonSerializer<Payload>, JsonDeserializer<Payload> {

    override fun serialize(
        src: Payload,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        val typeName = src.javaClass.getAnnotation(Payload.Type::class.java)?.value
        if (typeName != null) {
            // A fresh Gson with no adapters registered writes the subclass's own fields; the
            // result must be a JSON object before "type" is added to it.
            return Gson().toJsonTree(src).asJsonObject.apply {
                addProperty("type", typeName)
            }
        } else {
            // A subclass without the Payload.Type annotation cannot be written, because it would
            // not be readable back.
            throw IllegalArgumentException("Unknown subtype: ${src::class}")
        }
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Payload {
        // These names must match the Payload.Type values that serialize writes; any other name
        // throws JsonParseException.
        val typeName = json.asJsonObject["type"].asString
        return when (typeName) {
            "ver_doc" -> context.deserialize(json, Payload.VerDoc::class.java)
            "one_post" -> context.deserialize(json, Payload.OnePost::class.java)
            "fin_operation" -> context.deserialize(json, Payload.FinOperation::class.java)
            "account" -> context.deserialize(json, Payload.AccountPayload::class.java)
            "document" -> context.deserialize(json, Payload.DocumentPayload::class.java)
            "unprocessed" -> context.deserialize(json, Payload.UnprocessedPayload::class.java)
            else -> throw JsonParseException("Unknown type: $typeName")
        }
    }
}
