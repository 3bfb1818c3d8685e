/*
 * Makes a subclass parcelable by writing its whole Gson JSON form as one string and rebuilding it
 * from that string through Creator; parceling and cloning share the one configured Gson.
 */
package com.callevik.utilities;

import android.os.Parcel;
import android.os.Parcelable;

import com.callevik.attendee.database.EventDate;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Array;

public abstract class GsonParcelable implements Parcelable {
	public static final transient String TAG = GsonParcelable.class.getSimpleName();

	/**
	 * Field names map to lower-case underscore keys, e.g. a field eventName becomes event_name;
	 * EventDate uses its own deserializer, and NaN or infinite floats are written rather than
	 * rejected.
	 */
	protected static Gson sGson = new GsonBuilder()
		.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
		.registerTypeAdapter(EventDate.class, new EventDate.EventDateDeserializer())
		.serializeSpecialFloatingPointValues()
		.create();

	@Override
	public int describeContents() {
		return 0;
	}

	@SuppressWarnings("boxing")
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ELog.i(TAG, "deflating " + getClass().getSimpleName());
		dest.writeString(sGson.toJson(this));
	}

	/**
	 * Using Gson, write the internal data structure out to json and back into a new object of the
	 * same class.
	 *
	 * @return clone
	 */
	@SuppressWarnings("unchecked")
	public <T extends GsonParcelable> T clonewithGson() {
		// Round-trips through JSON, so fields Gson skips, such as transient ones, come back at
		// their defaults.
		return (T) sGson.fromJson(sGson.toJson(this), this.getClass());
	}

	public static class Creator<T> implements Parcelable.Creator {
		Class<T> mClass;

		public Creator(Class<T> klass) {
			mClass = klass;
		}

		@SuppressWarnings("BooleanMethodIsAlwaysInverted")
		@Override
		public T createFromParcel(Parcel in) {
			final String json = in.readString();
			ELog.i(TAG, "inflating from " + json);
			return sGson.fromJson(json, mClass);
		}

		@SuppressWarnings("unchecked")
		@Override
		public T[] newArray(int i) {
			return (T[]) Array.newInstance(mClass, i);
		}
	}
}
