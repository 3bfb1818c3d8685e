package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

/**
 * Sessions states that carry a [SubState], used by [DetailSessionsComponent.loading]
 * to tell whether the information is still being loaded.
 */
sealed interface HasSubstate {
    /**
     * Checked against SubState.Loading by DetailSessionsComponent.loading.
     */
    val subState: SubState
}
