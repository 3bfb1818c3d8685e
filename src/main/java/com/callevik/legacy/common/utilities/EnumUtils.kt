package com.callevik.legacy.common.utilities

import com.google.gson.annotations.SerializedName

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
 * The constant of [T] whose [serializedName] equals this string, or [default] when the string is
 * null or names no constant.
 */
inline fun <reified T : Enum<T>> String?.deserializeOr(default: T?): T? =
    this?.let { name -> enumValues<T>().firstOrNull { it.serializedName == name } } ?: default
