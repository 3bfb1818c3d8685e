/*
 * Saves and restores fields marked with InstanceState to and from a Bundle by reflection. Each
 * entry point first collects the annotated fields of the class and its superclasses. For each
 * field it takes a key, which is the annotation value or the field name when that is empty, picks
 * a Bundle method from the field's declared type, and checks the annotation rules in
 * assertAnnotationSanity. saveInstanceState and retrieveInstanceState use the same key and type
 * order, so the two must be changed together. verifyArgumentsBundle only checks values already in
 * a Bundle.
 */
package com.callevik.legacy.common.utilities

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import java.io.Serializable
import java.lang.reflect.Field
import java.util.ArrayList

class InstanceStateManager {
    companion object {

        /**
         * Walks from klass up through each superclass until null, so the subclass's fields come
         * before inherited ones. Only fields carrying InstanceState are kept, whatever their
         * visibility.
         */
        private fun getAnnotatedFields(klass: Class<*>): List<Field> {
            val fields = ArrayList<Field>()
            var klassCursor: Class<*>? = klass
            while (klassCursor != null) {
                val klassFields = klassCursor.declaredFields
                for (field in klassFields) {
                    if (field.isAnnotationPresent(InstanceState::class.java)) {
                        fields.add(field)
                    }
                }

                klassCursor = klassCursor.superclass
            }

            return fields
        }

        /**
         * Writes every annotated field of any into instanceState. If a subclass field and a
         * superclass field map to the same key, the superclass one is written later and wins.
         */
        fun saveInstanceState(any: Any, instanceState: Bundle) {
            try {
                for (field in getAnnotatedFields(any.javaClass)) {
                    // Needed to read private fields; any IllegalAccessException from the read is
                    // rethrown wrapped in RuntimeException.
                    field.isAccessible = true
                    val value = field.get(any)
                    val annotation = field.getAnnotation(InstanceState::class.java)
                    var key: String? = annotation!!.value
                    if (TextUtils.isEmpty(key)) {
                        key = field.name
                    }
                    val klass = any.javaClass
                    // Passes initialState as false, so only the required rules apply here: a
                    // required field with an empty annotation value, or with a null value, throws.
                    assertAnnotationSanity(klass, annotation, key!!, value, false)
                    // A null value is stored as a null Parcelable whatever the field type, so the
                    // key exists and retrieveInstanceState reads it back with that type's getter.
                    if (value == null) {
                        instanceState.putParcelable(key, null as Parcelable?)
                    } else if (Parcelable::class.java.isAssignableFrom(field.type)) {
                        instanceState.putParcelable(key, value as Parcelable)
                    } else if (Integer.TYPE.isAssignableFrom(field.type)) {
                        instanceState.putInt(key, (value as Int).toInt())
                    } else if (Integer.TYPE.isAssignableFrom(field.type)) {
                        instanceState.putInt(key, (value as Int).toInt())
                    } else if (String::class.java.isAssignableFrom(field.type)) {
                        instanceState.putString(key, value as String)
                    } else if (java.lang.Long.TYPE.isAssignableFrom(field.type)) {
                        instanceState.putLong(key, (value as Long).toLong())
                    } else if (java.lang.Long.TYPE.isAssignableFrom(field.type)) {
                        instanceState.putLong(key, (value as Long).toLong())
                    } else if (java.lang.Double.TYPE.isAssignableFrom(field.type)) {
                        instanceState.putDouble(key, (value as Double).toDouble())
                    } else if (java.lang.Double.TYPE.isAssignableFrom(field.type)) {
                        instanceState.putDouble(key, (value as Double).toDouble())
                    } else if (java.lang.Float.TYPE.isAssignableFrom(field.type)) {
                        instanceState.putFloat(key, (value as Float).toFloat())
                    } else if (java.lang.Float.TYPE.isAssignableFrom(field.type)) {
                        instanceState.putFloat(key, (value as Float).toFloat())
                    } else if (java.lang.Boolean.TYPE.isAssignableFrom(field.type)) {
                        instanceState.putBoolean(key, value as Boolean)
                    } else if (java.lang.Boolean.TYPE.isAssignableFrom(field.type)) {
                        instanceState.putBoolean(key, value as Boolean)
                    } else if (Serializable::class.java.isAssignableFrom(field.type)) {
                        instanceState.putSerializable(key, value as Serializable)
                    } else if (List::class.java.isAssignableFrom(field.type)) {
                        val listValue = value as List<Parcelable>
                        val parcels = ArrayList(listValue)
                        instanceState.putParcelableArrayList(key, parcels)
                    } else if (MutableMap::class.java.isAssignableFrom(field.type)) {
                        instanceState.putSerializable(key, value as Serializable)
                    } else {
                        throw RuntimeException("Bad type " + value.javaClass + " called " + key + " on " + any.javaClass)
                    }
                }
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
            }
        }


        /**
         * Reads annotated fields back into any using the same key and type order as
         * saveInstanceState. A null bundle does nothing, and fields whose key is absent keep their
         * current value. requireName is passed on as initialState.
         */
        fun retrieveInstanceState(any: Any, instanceState: Bundle?, requireName: Boolean) {
            if (instanceState == null) {
                return
            }

            for (field in getAnnotatedFields(any.javaClass)) {
                field.isAccessible = true

                val annotation = field.getAnnotation(InstanceState::class.java) as InstanceState
                val key = if (TextUtils.isEmpty(annotation.value)) field.name else annotation.value
                if (!instanceState.containsKey(key)) {
                    continue
                }

                var value = if (Parcelable::class.java.isAssignableFrom(field.type)) {
                    val parcelable = instanceState.getParcelable<Parcelable>(key)
                    // An IGsonParcelable is replaced by its clonewithGson copy, so the field
                    // receives a fresh instance rather than the object held by the Bundle.
                    if (parcelable is IGsonParcelable) {
                        parcelable.clonewithGson<IGsonParcelable>()
                    } else {
                        parcelable
                    }
                } else if (Integer.TYPE.isAssignableFrom(field.type)) {
                    instanceState.getInt(key)

                } else if (Integer.TYPE.isAssignableFrom(field.type)) {
                    instanceState.getInt(key)

                } else if (String::class.java.isAssignableFrom(field.type)) {
                    instanceState.getString(key)

                } else if (java.lang.Long.TYPE.isAssignableFrom(field.type)) {
                    instanceState.getLong(key)

                } else if (java.lang.Long.TYPE.isAssignableFrom(field.type)) {
                    instanceState.getLong(key)

                } else if (java.lang.Double.TYPE.isAssignableFrom(field.type)) {
                    instanceState.getDouble(key)

                } else if (java.lang.Double.TYPE.isAssignableFrom(field.type)) {
                    instanceState.getDouble(key)

                } else if (java.lang.Float.TYPE.isAssignableFrom(field.type)) {
                    instanceState.getFloat(key)

                } else if (java.lang.Float.TYPE.isAssignableFrom(field.type)) {
                    instanceState.getFloat(key)

                } else if (java.lang.Boolean.TYPE.isAssignableFrom(field.type)) {
                    instanceState.getBoolean(key)

                } else if (java.lang.Boolean.TYPE.isAssignableFrom(field.type)) {
                    instanceState.getBoolean(key)

                } else if (Serializable::class.java.isAssignableFrom(field.type)) {
                    instanceState.getSerializable(key)

                } else if (List::class.java.isAssignableFrom(field.type)) {
                    instanceState.getParcelableArrayList<Parcelable>(key)

                } else if (MutableMap::class.java.isAssignableFrom(field.type)) {
                    instanceState.getSerializable(key)

                } else {
                    throw  AssertionError("Bad type " + field.type)
                }

                // Runs after reading and before assigning, so a failing check leaves this field
                // unchanged, while fields handled earlier in the loop are already set.
                assertAnnotationSanity(any.javaClass, annotation, key, value, requireName)
                try {
                    field.set(any, value)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                }
            }
        }

        /**
         * Runs only the sanity checks, with initialState true. The value is looked up under the
         * annotation value, and fieldName appears only in the error messages.
         */
        fun verifyArgumentsBundle(klass: Class<*>, arguments: Bundle) {
            for (field in getAnnotatedFields(klass)) {
                val annotation = field.getAnnotation(InstanceState::class.java)
                val fieldName = field.name
                assertAnnotationSanity(klass, annotation, fieldName, arguments.get(annotation.value), true)
            }
        }

        private fun assertAnnotationSanity(
            klass: Class<*>,
            annotation: InstanceState,
            fieldName: String,
            value: Any?,
            initialState: Boolean
        ) {
            if (annotation.required && TextUtils.isEmpty(annotation.value)) {
                throw AssertionError("field $fieldName does not have a name")
            }
            if (initialState && value != null && TextUtils.isEmpty(annotation.value)) {
                throw AssertionError("field $fieldName does not have a name")
            }
            if (annotation.required && value == null) {
                throw NullPointerException("required field $fieldName of $klass is null")
            }
        }
    }
}
