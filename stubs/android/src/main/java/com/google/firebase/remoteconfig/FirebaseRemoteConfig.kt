// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig of Firebase Remote Config
// (com.google.firebase:firebase-config), which no registry here serves. There is no config
// server: values are the in-app defaults (setDefaultsAsync) plus those set through setValue.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {
    private val values = mutableMapOf<String, String>()
    private var settings: FirebaseRemoteConfigSettings? = null

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Reads a `<defaultsMap>` XML resource of `<entry><key/><value/></entry>` items. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val context = runCatching { FirebaseApp.getInstance().applicationContext }.getOrNull()
        context?.resources?.getXml(resourceId)?.use { readDefaults(it) }
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        defaults.forEach { (key, value) -> values.putIfAbsent(key, value.toString()) }
        return Tasks.forResult(null)
    }

    /** Nothing to fetch: completes at once, successfully, with the values already active. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    fun getString(key: String): String = values[key] ?: DEFAULT_VALUE_FOR_STRING

    fun getLong(key: String): Long = values[key]?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    fun getBoolean(key: String): Boolean = values[key]?.toBooleanStrictOrNull() ?: DEFAULT_VALUE_FOR_BOOLEAN

    /** Sets a value as a fetched config would (for the app's own settings screens and tests). */
    fun setValue(key: String, value: String) {
        values[key] = value
    }

    private fun readDefaults(parser: XmlResourceParser) {
        var key: String? = null
        var value: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) values.putIfAbsent(key!!, value.orEmpty())
                    if (parser.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_BOOLEAN = false

        private val sharedInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = sharedInstance
    }
}
