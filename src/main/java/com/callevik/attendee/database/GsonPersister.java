/*
 * ORMLite persister base that stores one object as JSON text in a long-string column and parses it
 * back into the class the subclass gives. It uses a shared static Gson with snake_case field names
 * and the EventDate deserializer. Failures in either direction are logged and produce null.
 */
package com.callevik.attendee.database;

import com.callevik.legacy.common.logs.ELog;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.LongStringType;

import java.lang.reflect.Field;
import java.sql.SQLException;

/**
 * Base class for adding Gson persistance for Database storage.
 */
public abstract class GsonPersister<T>
		extends LongStringType
{
	public static final transient String TAG = GsonPersister.class.getSimpleName();

	private static Gson		mGson;
	private Class mClass;

	protected GsonPersister(Class objectClass)
	{
		super(SqlType.LONG_STRING, new Class[0]);
		// Kept raw so that sqlArgToJava can pass it to Gson as the target type.
		mClass = objectClass;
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
	public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos)
	throws SQLException
	{
		Object object = null;
		try
		{
			// A null column value yields null, since Gson's fromJson returns null for a null
			// string.
			object = mGson.fromJson((String) sqlArg, mClass);
		} catch (Exception e)
		{
			ELog.e("Exception inflating DB event " + e, e);
		}
		return object;
	}

	@Override
	public boolean isValidForField(Field field)
	{
		// Exact type match only, so fields declared as a subclass of mClass aren't accepted.
		return field.getType() == mClass;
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
