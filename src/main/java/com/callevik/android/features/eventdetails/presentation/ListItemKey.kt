package com.callevik.android.features.eventdetails.presentation

// Maps an item index to the key of the item at that index.
class ListItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * Throws when index is outside the items list.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
