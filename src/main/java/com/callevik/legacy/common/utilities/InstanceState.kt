package com.callevik.legacy.common.utilities

import java.lang.annotation.Inherited

/**
 * The Instance State annotation is used to indicate that a field will be automatically persisted for rotation.
 * <p>
 * It will be persisted to and restored from an instance state bundle when using [InstanceStateManager].
 * <p>
 * It supports the following field types and, for each, it will use the corresponding type implementation from
 * the bundle:
 * <ul>
 * <li> Any class that is implemented from Parcelable</li>
 * <li> int</li>
 * <li> String</li>
 * <li> long</li>
 * <li> double</li>
 * <li> float</li>
 * <li> boolean</li>
 * <li> any class that derived from Serializable | Bundle's serializable</li>
 * <li> any class that derived from List | Bundle's arraylist</li>
 * <li> any class that derived from Map | Bundle's serializable</li>
 * </ul>
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
@Inherited
annotation class InstanceState(val value: String = "", val required: Boolean = false) {}
