/*
 * Failure cause that Result.filter wraps when a successful value fails its predicate.
 */
package com.callevik.android.language.core.result

/**
 * The message embeds the value's string form, e.g. "Element 5 was filtered out".
 */
internal class FilteredElement(element: String) : Exception("Element $element was filtered out")
