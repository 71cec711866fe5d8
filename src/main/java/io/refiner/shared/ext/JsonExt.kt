/*
 * Turns untyped Kotlin values into kotlinx JSON trees, recursing into maps, iterables and arrays.
 */
package io.refiner.shared.ext

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * JsonElement is matched before Map and Iterable, so a JsonObject or JsonArray is returned as it
 * is, not rebuilt. Map keys go through toString, so key 1 becomes "1"; a Char or an enum becomes a
 * string primitive.
 */
fun Any?.toJsonElement(): JsonElement = when (this) {
    null -> JsonNull
    is JsonElement -> this
    is Map<*, *> -> JsonObject(entries.associate { it.key.toString() to it.value.toJsonElement() })
    is Iterable<*> -> JsonArray(map { it.toJsonElement() })
    is Array<*> -> JsonArray(map { it.toJsonElement() })
    is Boolean -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    else -> JsonPrimitive(toString())
}

/**
 * For example, mapOf("a" to listOf(1, true)) gives {"a":[1,true]}.
 */
fun Any?.toJsonString(): String = toJsonElement().toString()

/**
 * The keys of [other] are added to this object; where both hold a key, [other]'s value wins.
 */
fun JsonObject.addUpdateJsoObject(other: JsonObject): JsonObject = JsonObject(this + other)
