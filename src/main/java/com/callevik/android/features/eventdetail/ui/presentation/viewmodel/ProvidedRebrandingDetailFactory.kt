/*
 * Adapts an assisted-injection factory to ViewModelProvider.Factory, holding the ViewModel's
 * arguments and passing them through on each create call.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

/**
 * ViewModel.Factory that routes creation through the injected [RebrandingDetailViewModel.Factory]
 * so the ViewModel receives [initialState], [eventId], and [sharingUserId].
 */
internal class ProvidedRebrandingDetailFactory(
    private val assistedFactory: RebrandingDetailViewModel.Factory,
    private val initialState: RebrandingDetailComponent,
    private val eventId: String,
    private val sharingUserId: String,
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read, so callers must request only the type that assistedFactory.create
     * builds; because generics are erased, the unchecked cast to T is not checked here, and a
     * mismatch would surface only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return assistedFactory.create(
            initialState,
            eventId,
            sharingUserId,
        ) as T
    }
}
