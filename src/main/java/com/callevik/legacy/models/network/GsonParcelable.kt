/*
 * Makes model objects Parcelable by turning them into JSON with one shared Gson instance,
 * deflating that text and writing it as a single byte array. Creator reverses the steps for a
 * given class: it reads the byte array, inflates it back to JSON and parses it. The same JSON
 * round trip also produces copies through clonewithGson.
 */
package com.callevik.legacy.models.network

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.PropertyChangeRegistry
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.IGsonParcelable
import com.callevik.legacy.common.utilities.UtcDateTypeAdapter
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.Inflater

abstract class GsonParcelable : BaseObservable(), IGsonParcelable {

    var callbacks: PropertyChangeRegistry?
        get() = null
        set(value) {}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Parcel holds only the compressed JSON, so fields Gson skips, such as transient ones,
        // are not carried across.
        val json = toGson()
        val compressed = GsonParcelable.compress(json)
        ELog.i("Serialized " + javaClass.simpleName + " to " + json.length + " bytes of json, compressed to " + compressed.size + " bytes")
        dest.writeByteArray(compressed)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parsing into the runtime class rather than the declared type keeps subclass fields in the
     * copy.
     */
    override fun <T : IGsonParcelable> clonewithGson(): T {
        return gson.fromJson(toGson(), javaClass) as T
    }

    fun toGson(): String {
        return gson.toJson(this)
    }

    class Creator<T>(private var creatorClass: Class<T>) : Parcelable.Creator<T> {

        override fun newArray(size: Int): Array<T?> {
            return arrayOfNulls<Any>(size) as Array<T?>
        }

        @SuppressWarnings("unchecked")
        override fun createFromParcel(parcel: Parcel): T? {
            // Reads the single byte array written by writeToParcel; nothing else is stored in the
            // parcel for this object.
            val bytes = parcel.createByteArray()
            val json = GsonParcelable.decompress(bytes)

            // decompress returns null for a missing array or for invalid deflate data, and the
            // creator then yields null instead of an object.
            if (json == null) {
                ELog.i("failed to read data")
                return null
            }

            ELog.i("inflating from " + json.length + " bytes of JSON into " + creatorClass)
            try {
                return gson.fromJson(json, creatorClass)
            } catch (e: Exception) {
                ELog.i("JSON was " + json)
                throw e
            }
        }
    }

    companion object {

        /**
         * Members use lower_case_with_underscores names. Flatten paths, Date and both Calendar
         * types get custom handling, and NaN or infinite numbers are written instead of rejected.
         */
        @JvmField
        val gson: Gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapterFactory(FlattenTypeAdapterFactory())
                .registerTypeAdapter(Date::class.java, UtcDateTypeAdapter())
                .registerTypeAdapter(GregorianCalendar::class.java, CalendarTypeAdapter())
                .registerTypeAdapter(Calendar::class.java, CalendarTypeAdapter())
                .serializeSpecialFloatingPointValues()
                .create()

        /**
         * Helpers to compress json data into a zipped byte array (and vice-versa) to improve read/write times via the Parcel.
         */
        private fun compress(inputString: String?): ByteArray {

            if (inputString == null) {
                return byteArrayOf()
            }

            val inputData = inputString.toByteArray(StandardCharsets.UTF_8)
            // BEST_SPEED trades compression ratio for speed. finish() marks the input complete, so
            // deflate keeps producing output until finished() is true, copying at most 8 KiB per
            // pass.
            val compressor = Deflater(Deflater.BEST_SPEED)
            compressor.setInput(inputData)
            compressor.finish()

            val bos = ByteArrayOutputStream()

            // Compress the data
            val buf = ByteArray(8 * 1024)
            while (!compressor.finished()) {
                val count = compressor.deflate(buf)
                bos.write(buf, 0, count)
            }
            // end() frees the compressor's resources as soon as the output is collected.
            compressor.end()

            // Get the compressed data
            return bos.toByteArray()
        }

        /**
         * Inflates until the end of the stream is reached and decodes the result as UTF-8,
         * matching the encoding used by compress.
         */
        private fun decompress(compressedBytes: ByteArray?): String? {

            if (compressedBytes == null) {
                return null
            }

            try {
                val decompresser = Inflater()
                decompresser.setInput(compressedBytes)

                val bos = ByteArrayOutputStream()

                // Decompress the data
                val buf = ByteArray(8 * 1024)

                while (!decompresser.finished()) {
                    val count = decompresser.inflate(buf)
                    bos.write(buf, 0, count)
                }
                decompresser.end()

                // Get the decompressed data
                return String(bos.toByteArray(), 0, bos.size(), StandardCharsets.UTF_8)
            } catch (e: DataFormatException) {
                // Invalid compressed data yields null
            }

            return null
        }

        @JvmStatic
        fun <T : GsonParcelable> cloneWithGson(toClone: T): T {
            return toClone.clonewithGson()
        }
    }

}
