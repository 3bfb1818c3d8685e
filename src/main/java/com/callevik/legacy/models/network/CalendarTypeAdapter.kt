/*
 * Converts Calendar values to and from a JSON object holding a "timezone" id and a "utc" ISO-8601
 * string, so both the instant and the zone survive a round trip. Serialization writes the zone id
 * and the instant, and deserialization rebuilds a calendar in that zone through getCalendar.
 */
package com.callevik.legacy.models.network

import com.callevik.android.language.core.time.parseIso8601
import com.callevik.android.language.core.time.toIso8601
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Calendar
import java.util.TimeZone

class CalendarTypeAdapter : JsonDeserializer<Calendar>, JsonSerializer<Calendar> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Calendar? {
        var toReturn: Calendar? = null

        // Only the object form is accepted; any other JSON element yields null rather than an
        // error.
        if (json is JsonObject) {
            val obj = json.asJsonObject
            val iso8601 = obj.getAsJsonPrimitive("utc").asString
            val timezone = obj.getAsJsonPrimitive("timezone").asString
            toReturn = getCalendar(timezone, iso8601)
        }

        return toReturn
    }

    override fun serialize(calendar: Calendar, type: Type?, jsonSerializationContext: JsonSerializationContext?): JsonElement {
        val obj = JsonObject()
        obj.add("timezone", JsonPrimitive(calendar.timeZone.id))
        obj.add("utc", JsonPrimitive(calendar.time.toIso8601()))
        return obj
    }

    companion object {

        /**
         * The calendar is created in the named zone and then its instant is set from the UTC
         * string, so field reads give local time in that zone. An unknown zone id falls back to
         * GMT, as TimeZone.getTimeZone does, and any parse failure becomes an
         * IllegalArgumentException.
         */
        fun getCalendar(timezone: String, utc: String): Calendar {
            val cal = Calendar.getInstance(TimeZone.getTimeZone(timezone))
            try {
                val dateUTC = parseIso8601(utc)
                cal.time = dateUTC
            } catch (e: Exception) {
                throw IllegalArgumentException("Can't parse datetime " + utc, e)
            }

            return cal
        }
    }
}
