package com.callevik.android.features.eventdetails.presentation

// Maps an item index to the content type of the item at that index.
class ListContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * Throws when index is outside the items list, which the count passed alongside must prevent.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
