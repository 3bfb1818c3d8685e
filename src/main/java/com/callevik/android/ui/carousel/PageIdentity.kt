/*
 * Maps each page number to itself, with no change.
 */
package com.callevik.android.ui.carousel

object PageIdentity : (Int) -> Int {
    override operator fun invoke(page: Int): Int = page
}
