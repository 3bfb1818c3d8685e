/*
 * Adds checks after parsing for classes annotated with ApiContract. The delegate builds the
 * object, then each declared field that carries the annotation is checked, and a required field
 * left null raises ApiContractException. The field's failureStrategy decides the outcome: CRASH
 * rethrows, DEFAULT_VALUE writes the annotation's default string parsed to the field type, and any
 * other strategy leaves the null in place. Writing goes straight to the delegate.
 */
package com.callevik.legacy.network.utilities.retrofit

import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.models.utilities.ApiContract
import com.callevik.legacy.models.utilities.FailureStrategy
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Field

class ContractValidationAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>?): TypeAdapter<T>? {

        // Returning null lets Gson fall through to other factories for types without the
        // class-level annotation.
        if (type == null || !type.rawType.isAnnotationPresent(ApiContract::class.java)) {
            return null
        }

        val delegateAdapter = gson.getDelegateAdapter(this, type)

        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) = delegateAdapter.write(out, value)

            override fun read(reader: JsonReader): T? {
                // will throw a JsonParseException during the process if the json is no valid
                val obj = delegateAdapter.read(reader)
                // Only fields declared on the raw type itself are checked; inherited fields are
                // not visited.
                type.rawType.declaredFields.forEach { field ->
                    try {
                        checkField(field, obj)
                    } catch (ex: ApiContractException) {
                        // The annotation is non-null here because checkField only throws after
                        // finding it.
                        val strategy = field.getAnnotation(ApiContract::class.java).failureStrategy
                        when (strategy) {
                            FailureStrategy.CRASH -> throw ex
                            FailureStrategy.DEFAULT_VALUE -> fillDefault(field, obj)
                            else -> {}
                        }
                    }
                }
                return obj
            }
        }
    }

    @Throws(ApiContractException::class)
    internal fun checkField(f: Field, obj: Any?) {
        if (obj == null) return
        val annotation = f.getAnnotation(ApiContract::class.java) ?: return
        f.isAccessible = true
        // Accessibility is set on this Field object before reading, which also lets fillDefault
        // write the same field afterwards.
        val value = f.get(obj)
        if (annotation.required && value == null) {
            throw ApiContractException(f, obj, " null value passed.")
        }
    }

    internal fun fillDefault(field: Field, obj: Any?) {
        if (obj == null) {
            return
        }

        val annotation = field.getAnnotation(ApiContract::class.java) ?: return
        val type = field.type

        when {
            // The default is stored as a string and parsed by field type; for example, default "0"
            // on an Int field sets 0. A non-numeric default throws NumberFormatException out of
            // read.
            type === Int::class.javaPrimitiveType -> field.set(obj, Integer.parseInt(annotation.default))
            type === Int::class.javaObjectType -> field.set(obj, Integer.parseInt(annotation.default))
            type === Float::class.javaObjectType -> field.set(obj, java.lang.Float.parseFloat(annotation.default))
            type === Double::class.javaObjectType -> field.set(obj, java.lang.Double.parseDouble(annotation.default))
            type === Long::class.javaObjectType -> field.set(obj, java.lang.Long.parseLong(annotation.default))
            type === String::class.java -> field.set(obj, annotation.default)
            else -> ELog.w("Not valid value ${annotation.default} field type ${field.type}")
        }
    }
}
