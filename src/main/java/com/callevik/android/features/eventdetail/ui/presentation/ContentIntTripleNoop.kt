/*
 * Function object that takes three Ints, ignores them and does nothing.
 */
package com.callevik.android.features.eventdetail.ui.presentation

private object ContentIntTripleNoop : (Int, Int, Int) -> Unit {
    override fun invoke(first: Int, second: Int, third: Int) {}
}
