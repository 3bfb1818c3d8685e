/*
 * A closed set of five header sizes, so when expressions over them can be exhaustive without an
 * else branch.
 */
package com.callevik.android.ui.toolbar

sealed class CollapsableToolbarHeaderSize {
    object XSmall : CollapsableToolbarHeaderSize()
    object Small : CollapsableToolbarHeaderSize()
    object Medium : CollapsableToolbarHeaderSize()
    object Large : CollapsableToolbarHeaderSize()
    object XLarge : CollapsableToolbarHeaderSize()
}
