/*
 * ORMLite persister base that stores a List of objects as one JSON text column and rebuilds it on
 * read. Subclasses pass the element class, which the read path needs to deserialize the array.
 * Both directions share one static Gson that maps fields to snake_case names and uses the
 * EventDate deserializer. When Gson fails, either direction logs the error and yields null instead
 * of throwing.
 */
package com.callevik.attendee.database;

import com.callevik.legacy.common.logs.ELog;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.LongStringType;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

/**
 * Base class for adding Gson persistance for Database storage of list of objects.
 */
public abstract class GsonArrayPersister<T>
		extends LongStringType
{
	public static final transient String TAG = GsonArrayPersister.class.getSimpleName();

	/**
	 * Static, so every subclass shares this one instance, created when the class loads.
	 */
	private static Gson                   mGson;
	private        Class                  mClass;

	protected GsonArrayPersister(Class<T> clazz)
	{
		super(SqlType.LONG_STRING, new Class[0]);
		mClass = clazz;
	}

	@Override
	public Object javaToSqlArg(FieldType fieldType, Object javaObject)
	throws SQLException
	{
		String serialized = null;
		try
		{
			serialized = mGson.toJson(javaObject);
		}
		catch (Exception e)
		{
			ELog.e("Exception deflating DB event " + e, e);
		}
		return serialized;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<T> sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos)
	throws SQLException
	{
		List<T> eventList = null;
		try
		{
			// A zero-length array of the element class gives its array type, e.g.
			// EventDate[].class, which Gson needs at runtime because T is erased.
			final T[] classObject = (T[]) Array.newInstance(mClass, 0);
			// Arrays.asList returns a fixed-size list backed by the array, so add or remove on the
			// result throws.
			eventList = Arrays.asList((T[]) mGson.fromJson((String) sqlArg, ((Object) classObject).getClass()));

		} catch (Exception e)
		{
			ELog.e("Exception inflating DB event " + e, e);
		}
		return eventList;
	}

	@Override
	public boolean isValidForField(Field field)
	{
		// Accepts fields declared as List or any supertype of it (Collection, Iterable, Object),
		// but not ArrayList.
		return field.getType().isAssignableFrom(List.class);
	}

	// Static block to create the shared Gson instance.
	static
	{
		mGson = new GsonBuilder()
				.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
				.registerTypeAdapter(EventDate.class, new EventDate.EventDateDeserializer())
				.create();
	}
}
