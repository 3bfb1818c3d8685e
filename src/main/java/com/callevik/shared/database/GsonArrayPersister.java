/*
 * Stores a List field as a JSON array string in a long text column and rebuilds it on read, using
 * the shared Gson from GsonPersister; subclasses fix the element class. Conversion errors either
 * way are logged and yield null.
 */
package com.callevik.shared.database;

import com.callevik.shared.utilities.ELog;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.LongStringType;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

public abstract class GsonArrayPersister<T> extends LongStringType {

    private Class mClass;

    protected GsonArrayPersister(Class<T> cls) {
        super(SqlType.LONG_STRING, new Class[0]);
        this.mClass = cls;
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
        String result = null;
        try {
            result = GsonPersister.getGsonParser().toJson(javaObject);
        } catch (Exception e) {
            ELog.e("Exception deflating DB event " + e, e);
        }
        return result;
    }

    @Override
    public List<T> sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
        List<T> result = null;
        try {
            // The zero-length array only supplies a class such as String[] for Gson to target;
            // Arrays.asList then wraps the result in a fixed-size list, so adding to it throws.
            T[] emptyArray = (T[]) Array.newInstance(mClass, 0);
            result = Arrays.asList((T[]) GsonPersister.getGsonParser().fromJson((String) sqlArg, emptyArray.getClass()));
        } catch (Exception e) {
            ELog.e("Exception inflating array of " + mClass.getSimpleName() + " from " + sqlArg, e);
        }
        return result;
    }

    @Override
    public boolean isValidForField(Field field) {
        // True for fields typed List, Collection, Iterable or Object, but false for ArrayList.
        return field.getType().isAssignableFrom(List.class);
    }
}
