/*
 * Runs the block only when the TypedArray yields a value: a non-null string, or an int or resource
 * id other than -1, so an attribute set to -1 counts as absent.
 */
package com.callevik.legacy.components.kotlin

import android.content.res.TypedArray

inline fun TypedArray.getString(index: Int, block: String.() -> Unit) {
    val result = getString(index)
    if (result != null) {
        result.block()
    }
}

inline fun TypedArray.getInt(index: Int, block: Int.() -> Unit) {
    val result = getInt(index, -1)
    if (result != -1) {
        result.block()
    }}

inline fun TypedArray.getResourceId(index: Int, block: (Int) -> Unit) {
    val result = getResourceId(index, -1)
    if (result != -1) {
        block(result)
    }}
