/*
 * Stores a whole object of one class as JSON in a long text column and turns it back on read, as
 * an ORMLite persister. One static Gson, also used by GsonArrayPersister, sets the naming rule and
 * the Date and Calendar formats for every stored value. Subclasses pass the class to read into;
 * conversion errors are logged and give null rather than an exception.
 */
package com.callevik.shared.database;

import com.callevik.shared.utilities.DateUtils;
import com.callevik.shared.utilities.ELog;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.LongStringType;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

// Persists an object as a JSON string using Gson
public abstract class GsonPersister<T> extends LongStringType {
    /**
     * Field names become lower case with underscores, so startTime is stored as start_time;
     * renaming a field changes its key, and old rows no longer fill it. NaN and infinite numbers
     * are written instead of making toJson throw.
     */
    private static Gson sGson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(Date.class, new UtcDateTypeAdapter())
            .registerTypeAdapter(GregorianCalendar.class, new DateUtils.CalendarTypeAdapter())
            .registerTypeAdapter(Calendar.class, new DateUtils.CalendarTypeAdapter())
            .serializeSpecialFloatingPointValues()
            .create();

    public static Gson getGsonParser() {
        return sGson;
    }

    private Class mClass;

    protected GsonPersister(Class<T> cls) {
        super(SqlType.LONG_STRING, new Class[0]);
        this.mClass = cls;
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
        String result = null;
        try {
            result = sGson.toJson(javaObject);
        } catch (Exception e) {
            ELog.e("Exception deflating DB event " + e, e);
        }
        return result;
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
        Object result = null;
        try {
            // A stored string that does not parse, or does not fit mClass, is logged and read back
            // as null.
            result = sGson.fromJson((String) sqlArg, mClass);
        } catch (Exception e) {
            ELog.e("Exception inflating " + mClass.getSimpleName() + " from " + sqlArg, e);
        }
        return result;
    }

    @Override
    public boolean isValidForField(Field field) {
        // Only an exact type match qualifies; a field declared as a subclass or supertype of
        // mClass is rejected.
        return field.getType() == mClass;
    }

    private static class UtcDateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        private DateFormat mDateFormat;

        UtcDateTypeAdapter() {
            // Seconds precision with a literal Z suffix, so milliseconds are dropped on write and
            // strings carrying them fail to parse.
            mDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            mDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        /**
         * Synchronized because the single SimpleDateFormat is shared by every Gson call and that
         * class keeps mutable parse state.
         */
        public synchronized Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                return mDateFormat.parse(json.getAsString());
            } catch (ParseException e) {
                throw new JsonParseException(json.getAsString(), e);
            }
        }

        public synchronized JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(mDateFormat.format(src));
        }
    }
}
