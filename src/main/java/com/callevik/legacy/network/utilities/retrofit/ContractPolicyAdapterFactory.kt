/*
 * Wraps the Gson adapter for every type so that reading follows the chosen validation policy,
 * while writing goes straight to the next adapter. In STRICT mode, and for any type that is
 * neither an array nor a List, the delegate reads the value, and any contract or JSON failure is
 * logged and rethrown as a ConnectionException with JSON_ISSUE. Otherwise the array or list is
 * first read whole as a JsonArray, and each element is then parsed on its own. Elements that fail
 * are logged and left out, so one bad item does not fail the whole response.
 */
package com.callevik.legacy.network.utilities.retrofit

import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.network.utilities.retrofit.ValidationPolicy.STRICT
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.ResultStatus
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.stream.MalformedJsonException
import java.lang.reflect.ParameterizedType

/**
 * @property policy either force strict validation or ignore invalid json objects in an array
 */
class ContractPolicyAdapterFactory(
        val policy: ValidationPolicy = STRICT
) : TypeAdapterFactory {

    // Used to skip this factory when looking up the delegate adapter for list elements.
    val instance: ContractPolicyAdapterFactory = this

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // The delegate is the adapter Gson would pick without this factory, so every read and
        // write still ends in the normal parsing for the type.
        val delegateAdapter = gson.getDelegateAdapter(this, type)

        // create never returns null, so this wrapper covers every type Gson asks for. That
        // includes element types read through gson.getAdapter in parseArray.
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter?, value: T?) = delegateAdapter.write(out, value)
            override fun read(jsonReader: JsonReader): T? =
                    when {
                        // outside strict mode, arrays and lists drop their invalid elements and a json null gives null.
                        policy == STRICT -> parseObject(jsonReader) as T?
                        type.rawType.isArray -> (parseArray(jsonReader) ?: null) as T?
                        List::class.java.isAssignableFrom(type.rawType) -> (parseList(jsonReader) ?: null) as T?
                        else -> parseObject(jsonReader) as T?
                    }

            // In case of a list of Models, we remove the invalid instances instead of crashing.
            private fun parseList(jsonReader: JsonReader): List<Any?>? {
                val result = mutableListOf<Any>()
                // The list type must be parameterized, and its first type argument must be a plain
                // class; that class picks the element adapter and names the type in logs.
                val paramType = type.type as ParameterizedType
                val klass = paramType.actualTypeArguments[0] as Class<*>
                val jsonArray = readJsonArray(jsonReader, klass) ?: return null
                // instance is used because inside this anonymous adapter `this` is the
                // TypeAdapter, not the factory. Skipping the factory means elements are read
                // without parseObject's rethrow, so their failures reach the catches below.
                val adapter = gson.getDelegateAdapter(instance, TypeToken.get(klass))

                // Items that throw NullPointerException, JsonParseException or ApiContractException
                // are logged and dropped, so a three-item array with one bad item yields a two-item list.
                for (item in jsonArray) {
                    try {
                        val model = adapter.fromJsonTree(item)
                        result.add(model)
                    } catch (ex: NullPointerException) {
                        ELog.e("ContractPolicyAdapter - parseList(), $item", ex)
                    } catch (ex: JsonParseException) {
                        ELog.e("ContractPolicyAdapter - parseList(), $item", ex)
                    } catch (ex: ApiContractException) {
                        ELog.e("ApiContract Violation", ex)
                    }
                }
                return result
            }

            private fun parseArray(jsonReader: JsonReader): Any? {
                // Unlike parseList, elements here use the full Gson adapter for the component
                // type, and only NullPointerException and ApiContractException are dropped. Any
                // other exception fails the whole array.
                val adapter = gson.getAdapter(type.rawType.componentType)
                val arrayType: Class<*> = type.rawType.componentType ?: return null
                val jsonArray = readJsonArray(jsonReader, arrayType) ?: return null
                val result = mutableListOf<Any>()

                for (item in jsonArray) {
                    try {
                        val model = adapter.fromJsonTree(item)
                        result.add(model)
                    } catch (ex: NullPointerException) {
                        ELog.e("ContractPolicyAdapter - parseArray(), $item", ex)
                    } catch (ex: ApiContractException) {
                        ELog.e("ApiContract Violation", ex)
                    }
                }
                // A typed array of the component class matches the requested array type and is
                // sized by the surviving elements, so three items with one dropped give a
                // length-two array.
                val array = java.lang.reflect.Array.newInstance(arrayType, result.size)

                // The placeholder array only supplies the indices 0 until result.size, used to
                // copy each surviving element.
                Array<Any>(result.size){}.forEachIndexed { i, _ ->
                    java.lang.reflect.Array.set(array, i, result[i])
                }

                return array
            }

            private fun parseObject(jsonReader: JsonReader): Any? =
                    try {
                        delegateAdapter.read(jsonReader)
                    } catch (ex: ApiContractException) {
                        ELog.e("ApiContract Violation", ex)
                        throw ConnectionException("ApiContract Violation", ResultStatus.JSON_ISSUE, ex, true)
                    } catch (ex: JsonParseException) {
                        ELog.e("""
                       ApiContract invalid json : 
                       ${ex.message} .  
                   """.trimIndent(), ex)
                        throw ConnectionException("ApiContract Violation.", ResultStatus.JSON_ISSUE, ex, true)
                    } catch (ex: MalformedJsonException) {
                        ELog.e("""
                       ApiContract invalid json : 
                       ${ex.message} .  
                   """.trimIndent(), ex)
                        throw ConnectionException("ApiContract Violation.", ResultStatus.JSON_ISSUE, ex, true)
                    }

            @Throws(ConnectionException::class)
            private fun readJsonArray(jsonReader: JsonReader, klass: Class<*>): JsonArray? =
                    try {
                        // The whole value at the reader is consumed as a tree first, so the reader
                        // has moved past it before any element is parsed.
                        val jsonElement = gson.fromJson<JsonElement>(jsonReader, JsonElement::class.java)
                        when {
                            jsonElement.isJsonArray -> jsonElement.asJsonArray
                            // A JSON null gives null, which read returns as a null list or array.
                            jsonElement.isJsonNull -> null
                            else -> gson.fromJson<JsonArray>(jsonElement, TypeToken.get(JsonArray::class.java).type)
                        }
                    } catch (ex: JsonParseException) {
                        ELog.e("""
                       ApiContract invalid json reading class :
                       ${klass.name} at ${jsonReader.path}
                   """.trimIndent(), ex)
                        // Unlike parseObject, a failure to read the array itself is reported with
                        // UNSUCCESS.
                        throw ConnectionException("ApiContract Violation.", ResultStatus.UNSUCCESS, ex, true)
                    }
        }
    }
}
