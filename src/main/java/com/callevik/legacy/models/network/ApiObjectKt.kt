@file:JvmName("ApiObjectKt")

package com.callevik.legacy.models.network

import com.callevik.legacy.common.logs.ELog
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Maps a string id to a stable Long, for example where a numeric id is required; distinct strings
 * may collide.
 */
val String.apiLongObjectId: Long
    get() = convertIdToLong(publicObjectId = this)

/** The object's id as a stable Long (see [apiLongObjectId]). */
val ApiObject.longObjectId: Long
    get() = convertIdToLong(publicObjectId = publicObjectId!!)

/**
 * Derives a numeric id from the first seven bytes of the MD5 digest of the given id.
 */
private fun convertIdToLong(publicObjectId: String): Long {
    return try {
        val md5 = MessageDigest.getInstance("MD5")
        val bytes = publicObjectId.toByteArray(charset = Charset.forName("UTF-8"))
        md5.update(bytes)
        val digest = md5.digest()
        var longId = 0L
        var toShift = 0
        // Seven bytes fill at most 56 bits, so the sign bit stays clear and the result is never
        // negative.
        while (toShift < digest.size && toShift < 7) {
            longId = longId shl 8
            // Masking to 0xff keeps a negative byte from sign-extending into the higher bits.
            longId += (digest[toShift++].toPositiveInt()).toLong()
        }
        longId
    } catch (e: NoSuchAlgorithmException) {
        ELog.e("Can't get MD5 digest or UTF-8 encoding", e)
        // Returns 0 when MD5 or UTF-8 is unavailable, so every input then maps to the same id.
        0
    } catch (e: UnsupportedEncodingException) {
        ELog.e("Can't get MD5 digest or UTF-8 encoding", e)
        0
    }
}

private fun Byte.toPositiveInt(): Int = toInt() and 0xff
