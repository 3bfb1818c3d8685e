package com.callevik.android.features.eventdetail.ui.presentation

/**
 * Forwards modal visibility changes to the fragment.
 */
internal class ModalVisibilityLambda(
    private val fragment: EventDetailFragment,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // Stores the flag on the fragment so the next composition reads it back as isModalVisible.
        fragment.setModalVisible(visible)
    }
}
