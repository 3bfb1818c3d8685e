/*
 * Fun interface that receives the HeaderButtonAction of a tapped section header button.
 */
package com.callevik.android.features.truefeed.presentation.listener

import com.callevik.android.features.truefeed.presentation.ui.models.HeaderButtonAction

fun interface SectionHeaderListener {
    fun onSectionHeaderActionButtonClicked(action: HeaderButtonAction)
}
