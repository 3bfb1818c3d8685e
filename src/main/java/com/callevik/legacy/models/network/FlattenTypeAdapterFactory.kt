/*
 * Lets Gson map fields marked with Flatten to values nested deeper in the JSON. For each type,
 * buildCache collects the annotated fields and their "::"-split paths once. On read, the returned
 * adapter copies each nested value up to a top-level member named like the field, then hands the
 * tree to Gson's normal adapter. On write, it moves each such member back down to its path. Types
 * with no annotated fields skip the tree rewriting on read.
 */
package com.callevik.legacy.models.network

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Field

class FlattenTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // The delegate is the adapter Gson would use without this factory, so the rewritten tree
        // is still bound by the usual reflective rules.
        val delegate = gson.getDelegateAdapter(this, type)
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        val cache = buildCache(type.rawType, gson)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) {
                var json = delegate.toJsonTree(value)
                if (json.isJsonObject) {
                    val jsonObject = json.asJsonObject
                    json = jsonObject
                    // Example: a field x with Flatten("a::b::val") turns {"x":10} into
                    // {"a":{"b":{"val":10}}}; the flat member is removed first so it does not
                    // remain at the top level.
                    cache.forEach {
                        val target: JsonElement? = jsonObject.get(it.name)
                        jsonObject.remove(it.name)
                        val pathArray = it.path.toTypedArray()
                        setElement(jsonObject, pathArray, target!!)
                    }
                }
                gson.toJson(json, out)
            }

            // Walks every path item except the last, creating an empty object wherever one is
            // absent, then stores data under the last item.
            private fun setElement(root: JsonObject?, path: Array<String>, data: JsonElement) {
                var currentNode: JsonObject? = root
                for (i in 0..(path.size - 2)) {
                    var nextNode: JsonObject? = currentNode?.getAsJsonObject(path[i])
                    if (nextNode == null) {
                        nextNode = JsonObject()
                        currentNode?.add(path[i], nextNode)
                    }
                    currentNode = nextNode
                }
                currentNode?.add(path[path.size - 1], data)
            }

            override fun read(jsonReader: JsonReader): T? {
                if (cache.isEmpty()) {
                    return delegate.read(jsonReader)
                }
                // The whole input is read into a tree so members can be moved before binding.
                val jsonMaster: JsonElement = elementAdapter.read(jsonReader)
                if (!jsonMaster.isJsonObject) {
                    return delegate.fromJsonTree(jsonMaster)
                }
                val jsonObject = jsonMaster.asJsonObject
                cache.forEach {
                    var element: JsonElement? = jsonObject
                    // Each path item steps into an object member, or into an array when the item
                    // is an index such as "0". A non-numeric or out-of-range index, a primitive,
                    // or a missing member leaves null, and once null the remaining items are
                    // skipped.
                    it.path.forEach { name ->
                        when {
                            element == null -> return@forEach
                            element?.isJsonObject == true -> element = element?.asJsonObject?.get(name)
                            element?.isJsonArray == true -> {
                                try {
                                    element = element?.asJsonArray?.get(Integer.valueOf(name))
                                } catch (e: Exception) {
                                    element = null
                                }
                            }
                            else -> element = null
                        }
                    }
                    // The found value is added under the field's translated name; a null from a
                    // failed walk is stored as JSON null by JsonObject.add.
                    jsonMaster.asJsonObject.add(it.name, element)
                }
                return delegate.fromJsonTree(jsonMaster)
            }
        }.nullSafe()
    }

    /**
     * Scans the class and every superclass, so inherited annotated fields, private ones included,
     * are found too, with subclass fields first.
     */
    private fun getAnnotatedFields(klass: Class<*>, annotationClass: Class<out Annotation>): List<Field> {
        val fields = ArrayList<Field>()
        var currentClass: Class<*>? = klass
        while (currentClass != null) {
            currentClass.declaredFields.forEach { field ->
                if (field.isAnnotationPresent(annotationClass)) {
                    fields.add(field)
                }
            }
            currentClass = currentClass.superclass
        }
        return fields
    }

    private fun buildCache(root: Class<*>, gson: Gson): ArrayList<FlattenCacheItem> {
        val cache = ArrayList<FlattenCacheItem>()
        val annotatedFields = getAnnotatedFields(root, Flatten::class.java)
        if (annotatedFields.isEmpty()) {
            return cache
        }
        // The naming strategy gives the member name Gson uses for each field, for example
        // start_time for startTime under lower-case-with-underscores, so the flat member matches
        // what the delegate reads and writes.
        val policy = gson.fieldNamingStrategy()

        annotatedFields.forEach {
            if (!it.isAnnotationPresent(Flatten::class.java)) {
                return@forEach
            }
            val annotation = it.getAnnotation(Flatten::class.java)
            val annotatedPath = annotation.value
            val fieldType = it.genericType
            val translatedName = policy.translateName(it)
            val item = FlattenCacheItem(annotatedPath.split(Regex("::")).toMutableList(), gson.getAdapter(TypeToken.get(fieldType)), translatedName)
            // "a::::val" splits into ["a","","val"] and is rejected here. An empty last item, as
            // in "a::b::", is replaced below by the translated field name.
            for (i in 0 until item.path.size - 1) {
                if (item.path[i].isEmpty()) {
                    throw RuntimeException("Intermediate path items cannot be empty, found $annotatedPath")
                }
            }
            if (item.path[item.path.size - 1].isEmpty()) {
                item.path[item.path.size - 1] = item.name
            }
            cache.add(item)
        }

        return cache
    }

    private data class FlattenCacheItem(val path: MutableList<String>, private val adapter: TypeAdapter<*>, val name: String)
}
