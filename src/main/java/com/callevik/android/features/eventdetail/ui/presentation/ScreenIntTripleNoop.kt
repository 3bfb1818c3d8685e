/*
 * Function object that accepts two scroll values and a result, then ignores all three.
 */
package com.callevik.android.features.eventdetail.ui.presentation

private object ScreenIntTripleNoop : (Int, Int, Int) -> Unit {
    override fun invoke(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int, result: Int) {}
}
