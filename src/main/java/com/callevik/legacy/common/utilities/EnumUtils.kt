package com.callevik.legacy.common.utilities

import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * Extension property that returns the string value from [SerializedName]
 * annotation of each Enum value.
 */
val Enum<*>?.serializedName: String?
    get() {
        // Null receiver or a constant without @SerializedName gives null.
        this?.let {
            val field = it.javaClass.getField(it.name)
            field?.let { f ->
                val ann = f.getAnnotation(SerializedName::class.java)
                ann?.let { annotation ->
                    return annotation.value
                }
            }
        }
        return null
    }

/**
 * Function form of [serializedName] (the name its getter has on the JVM).
 */
@JvmName("serializedNameOf")
fun Enum<*>?.getSerializedName(): String? = serializedName

/**
 * Function form of [serializedName] taking the constant as argument.
 */
@JvmName("serializedNameOfValue")
fun getSerializedName(value: Enum<*>?): String? = value.serializedName

/**
 * This string read as the [SerializedName] of a constant of [T] (Gson's enum mapping), or
 * [default] when the string is null or names no constant.
 */
inline fun <reified T> String?.deserializeOr(default: T): T =
    this?.let { name ->
        runCatching { Gson().fromJson<T>(JsonPrimitive(name), object : TypeToken<T>() {}.type) }.getOrNull()
    } ?: default
