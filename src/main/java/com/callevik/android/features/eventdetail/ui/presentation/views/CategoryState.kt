/*
 * A category row is either still loading or holding exactly one CategoryUI.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

sealed class CategoryState {

    object Loading : CategoryState()
    class Content(val category: CategoryUI) : CategoryState()
}
