/*
 * Loads a typed list from a Remote Config string through a SimpleCall. The config key is read from
 * the FirebaseModel annotation on the model class. The default fetcher reads
 * FirebaseRemoteConfig's shared instance. execute parses the value as a JSON array and converts
 * each element with the shared Gson. A missing annotation, a parse error or a fetcher failure all
 * reach the caller as a ConnectionException with UNSUCCESS status.
 */
@file:JvmName("SimpleCallUtilsKt")

package com.callevik.shared.utilities

import com.callevik.legacy.models.utilities.FirebaseModel
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.ResultStatus
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonArray
import com.google.gson.JsonParseException

fun <T> firebaseList(klass: Class<T>, firebase: FirebaseFetcher = getFirebase()): SimpleCall<List<T>> =
    object : SimpleCall<List<T>> {

            override fun execute(): List<T> {
                try {
                    // A null string from the fetcher, or JSON that parses to null, yields an empty
                    // list rather than an error.
                    return getFromFirebase(klass) ?: emptyList()
                } catch (ex: Exception) {
                    throw ConnectionException(
                            "Firebase Error",
                            ResultStatus.UNSUCCESS, ex, true)
                }

            }

            private fun <T> getFromFirebase(klass: Class<T>): List<T>? {
                val payload = firebase.getString(getKey(klass)) ?: return null
                try {
                    val json = RetrofitTools.gson().fromJson(payload, JsonArray::class.java) ?: return null
                    val result = ArrayList<T>(10)
                    // Each element is converted on its own, so "[{...},{...}]" gives a two-element
                    // list of the model class.
                    json.mapTo(result) { RetrofitTools.gson().fromJson(it, klass) }
                    return result
                } catch (ex: JsonParseException) {
                    // The raw payload goes into the message, and execute then wraps this
                    // exception.
                    throw Exception("JSON parse exception : $payload")
                }

            }
    }

private fun getFirebase(): FirebaseFetcher = object : FirebaseFetcher {
            private val instance = FirebaseRemoteConfig.getInstance()

            override fun getString(key: String): String? {
                return instance.getString(key)
            }
        }

private fun <T> getKey(klass: Class<T>): String {
    val annotation = klass.getAnnotation(FirebaseModel::class.java)
    // Thrown inside execute and wrapped there, so a model without the annotation fails at call
    // time, not when the call is built.
    return annotation?.key ?: throw Exception("No FirebaseModel annotation for model ${klass.simpleName}")
}
