package com.valvonix.partners.services.network.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GsonUTCDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {
    private val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

    init {
        // The pattern carries no offset, so text is read and written in UTC;
        // the same string maps to the same instant on every device.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    @Synchronized
    override fun serialize(
        date: Date,
        type: Type,
        jsonSerializationContext: JsonSerializationContext
    ): com.google.gson.JsonElement {
        return JsonPrimitive(dateFormat.format(date))
    }

    // Falls back to a date-only format when the value has no time part
    @Synchronized
    override fun deserialize(
        jsonElement: com.google.gson.JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): Date {
        try {
            return dateFormat.parse(jsonElement.asString)
        } catch (parseException: ParseException) {
            // If this date-only parse also fails, its ParseException propagates out of Gson.
            return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(jsonElement.asString)
        }
    }
}
