/*
 * Represents an event moment as an absolute Date plus the time zone it should be shown in. The
 * string constructor parses the API's date text as UTC, and getCalendar and getYear project that
 * instant into the stored zone. EventDateDeserializer converts both ways between this class and a
 * JSON object with timezone and utc properties; the output side writes the instant with a trailing
 * Z through a shared UTC formatter.
 */
package com.callevik.attendee.database;

import android.support.annotation.NonNull;

import com.callevik.legacy.common.logs.ELog;
import com.callevik.legacy.models.common.ServerTimeZone;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class EventDate {

    public static final transient String API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    public static final transient String UTC_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    protected TimeZone timezone;
    protected Date dateTime;

    /**
     * One formatter shared by all instances and fixed to UTC by the static block; only
     * toIsoUtcString uses it.
     */
    private static DateFormat UTC = new SimpleDateFormat(UTC_DATE_FORMAT, Locale.US);
    static {
        UTC.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public EventDate() {
    }

    public EventDate(Calendar calendarWithTimzone) {
        this.timezone = calendarWithTimzone.getTimeZone();
        this.dateTime = calendarWithTimzone.getTime();
    }

    public EventDate(Calendar localTime, @NonNull ServerTimeZone serverTimeZone) {
        // Takes the zone from the server time zone but keeps the calendar's instant as it is, with
        // no conversion between zones.
        this.timezone = TimeZone.getTimeZone(serverTimeZone.getTimezone());
        this.dateTime = localTime.getTime();
    }

    public EventDate(String localTimezone, String localDateString) throws ParseException {
        this.timezone = TimeZone.getTimeZone(localTimezone);

        DateFormat localFormat = new SimpleDateFormat(API_DATE_FORMAT, Locale.US);
        // The text is read as UTC, so dateTime is that instant and the timezone field only changes
        // how getCalendar shows it: 18:00:00 read here, in a zone five hours behind UTC, gives
        // calendar hour 13.
        localFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.dateTime = localFormat.parse(localDateString);
    }

    public TimeZone getTimeZone() {
        return timezone;
    }

    public Date getDate() {
        return dateTime;
    }

    public long getDateInMilliseconds() {
        return dateTime.getTime();
    }

    public Calendar getCalendar() {
        // The calendar uses the stored zone, so its fields are local to the event while getTime
        // stays the same instant.
        Calendar cal = new GregorianCalendar(timezone);
        cal.setTime(dateTime);
        return cal;
    }

    public int getYear() {
        return getCalendar().get(Calendar.YEAR);
    }

    public int compare(EventDate other){
        // Negative, zero or positive as this date is before, equal to or after other, compared by
        // epoch milliseconds; time zones play no part.
        return Long.valueOf(getDateInMilliseconds()).compareTo(other.getDateInMilliseconds());
    }

    /**
     * Tells whether the event date is in the future.
     * <p/>
     * Uses the device clock.
     *
     * @return true if this date is in the future
     */
    public boolean isInFuture() {
        // Strictly later than now, so a date equal to the current millisecond counts as past.
        return getDateInMilliseconds() > new Date().getTime();
    }

    /**
     * Returns the UTC date time stamp in ISO format
     */
    public String toIsoUtcString() {
        return UTC.format(dateTime);
    }

    public static class EventDateDeserializer implements JsonDeserializer<EventDate>, JsonSerializer<EventDate> {
        private static final String TAG = EventDateDeserializer.class.getName();

        private static final String TIMEZONE_PROPERTY_NAME = "timezone";

        private static final String UTC_PROPERTY_NAME = "utc";

        @Override
        public EventDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            EventDate eventDate = null;
            // Non-object JSON, including JSON null, yields null, and so does unparseable date
            // text, which is logged instead of thrown.
            if (json instanceof JsonObject) {
                JsonObject jsonObj = json.getAsJsonObject();
                try {
                    eventDate = new EventDate(jsonObj.getAsJsonPrimitive(TIMEZONE_PROPERTY_NAME).getAsString(),
                            jsonObj.getAsJsonPrimitive(UTC_PROPERTY_NAME).getAsString());
                } catch (ParseException e) {
                    ELog.e("Event date parsing failed", e);
                }
            }

            return eventDate;
        }

        @Override
        public JsonElement serialize(EventDate src, Type type, JsonSerializationContext jsonSerializationContext) {
            JsonObject json = new JsonObject();
            json.add(TIMEZONE_PROPERTY_NAME, new JsonPrimitive(src.timezone.getID()));
            // The utc value ends in Z and has no milliseconds. DateFormat.parse stops reading
            // after the pattern, so deserialize reads this value back to the same instant to the
            // second.
            json.add(UTC_PROPERTY_NAME, new JsonPrimitive(src.toIsoUtcString()));
            return json;
        }
    }
}
