/*
 * Gives model objects a Parcelable form by serializing them to JSON with a shared Gson parser,
 * deflating the UTF-8 bytes, and writing a length followed by the compressed bytes to the parcel.
 * The nested Creator reads that length and those bytes back in the same order, inflates them to
 * JSON and parses an instance of the class it was built with. The same JSON round trip, without
 * compression, backs clonewithGson and parcelClone to produce new copies of an object.
 */
package com.callevik.shared.utilities;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.shared.database.GsonPersister;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public abstract class GsonParcelable extends BaseObservable implements Parcelable {
    protected static Gson sGson = GsonPersister.getGsonParser();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        String jsonData = toGson();

        byte[] compressed = compress(jsonData);
        ELog.i("Serialized " + getClass().getSimpleName() + " to " + jsonData.length() + " bytes of json, compressed to " + compressed.length + " bytes");

        // The explicit length lets createFromParcel size its buffer before readByteArray; these
        // two writes must stay in the same order as the reads there.
        dest.writeInt(compressed.length);
        dest.writeByteArray(compressed);
    }

    public <T extends GsonParcelable> T clonewithGson() {
        Gson gson = sGson;

        // Round-trips through JSON using the runtime class, so a subclass instance yields a new
        // object of that subclass, not of GsonParcelable.
        String jsonData = toGson();

        //noinspection unchecked
        return (T) gson.fromJson(jsonData, getClass());
    }

    public String toGson() {
        return sGson.toJson(this);
    }

    /**
     * Compresses the UTF-8 bytes of a string with a fast Deflater setting.
     * The whole output is buffered in memory, so it's meant for small strings.
     * @param inputString some random string
     *
     * @return a byte array which contains the compressed version of the string
     */
    @NonNull
    static byte[] compress(@Nullable String inputString) {
        // deal with nulls
        if (inputString == null) {
            // A null string yields an empty array rather than null, so callers always get an array
            // back.
            return new byte[0];
        }

        try {
            // get compressed data
            byte[] input = inputString.getBytes("UTF-8");
            // BEST_SPEED favours speed over compression ratio.
            Deflater compresser = new Deflater(Deflater.BEST_SPEED);
            compresser.setInput(input);
            // finish() marks the input complete, so deflate keeps producing output until
            // finished() turns true.
            compresser.finish();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Output is drained up to 8192 bytes per pass, and each pass appends only byteCount
            // bytes, the part of the buffer actually filled.
            while (!compresser.finished()) {
                int byteCount = compresser.deflate(buf);
                baos.write(buf, 0, byteCount);
            }
            // end() releases the Deflater's native memory at once instead of waiting for
            // finalization.
            compresser.end();
            return baos.toByteArray();
        } catch (UnsupportedEncodingException shouldNeverHappen) {
            return new byte[0];
        }
    }

    /**
     * Inverse of compress: inflates until the stream reports finished and decodes the collected
     * bytes as UTF-8. Returns null for null input or a corrupt stream, which Creator reports as a
     * failed read.
     */
    @Nullable
    static String decompress(@Nullable byte[] compressedBytes) {
        if (compressedBytes == null) {
            return null;
        }

        String result = null;
        try {
            Inflater decompresser = new Inflater();
            decompresser.setInput(compressedBytes);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!decompresser.finished()) {
                int byteCount = decompresser.inflate(buf);
                baos.write(buf, 0, byteCount);
            }
            decompresser.end();
            result = new String(baos.toByteArray(), 0, baos.size(), "UTF-8");

        } catch (UnsupportedEncodingException shouldNeverHappen) {
            result = null;
        } catch (DataFormatException shouldNeverHappen) {
            result = null;
        }

        return result;
    }

    public static class Creator<T> implements Parcelable.Creator {
        Class<T> mClass;

        public Creator(Class<T> clazz) {
            mClass = clazz;
        }

        @Override
        public T createFromParcel(Parcel in) {
            // Reads the length written first by writeToParcel to size the array that readByteArray
            // fills.
            int length = in.readInt();
            ELog.i("reading " + length + " bytes");
            byte[] result = new byte[length];
            in.readByteArray(result);

            String jsonData = decompress(result);

            if (jsonData == null) {
                ELog.i("failed to read data");
            } else {
                ELog.i("inflating from " + jsonData.length() + " bytes of JSON");
                // Parses as mClass, the class given to the constructor; when decompression fails
                // the caller gets null instead.
                return sGson.fromJson(jsonData, mClass);
            }

            // only reached if something went wrong and there was no data.
            return null;
        }

        /**
         * Array.newInstance builds an array whose runtime component type is mClass, so the cast to
         * T[] holds.
         */
        @Override
        public T[] newArray(int size) {
            //noinspection unchecked
            return (T[]) Array.newInstance(mClass, size);
        }
    }

    public static <T extends GsonParcelable> T parcelClone(T apiObject) {
        // Null input gives null; otherwise a JSON copy of the same runtime class via
        // clonewithGson.
        return apiObject == null ? null : (T) apiObject.clonewithGson();
    }
}
