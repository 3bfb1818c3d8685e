/*
 * Declares a private function value that returns its Int argument unchanged.
 */
package com.callevik.android.features.eventdetails.presentation

private val IdentityInt = fun(index: Int): Int {
    return index
}
