package com.callevik.legacy.common.utilities

/**
 * A list of items kept in the order they first came, each under a key: setting a key that is
 * already there replaces its item in place, so a page that repeats an item does not list it twice.
 */
class ListSet<T> {
    private val items = LinkedHashMap<Long, T>()

    /** The items in order. */
    val data: List<T>
        get() = items.values.toList()

    operator fun set(key: Long, item: T) {
        items[key] = item
    }

    fun isEmpty() = items.isEmpty()

    fun clear() = items.clear()
}
