/*
 * Returns half the given width using integer division, so 7 gives 3.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

internal object NavBarStructureHalve2 : (Int) -> Int {
    override fun invoke(width: Int): Int = width / 2
}
