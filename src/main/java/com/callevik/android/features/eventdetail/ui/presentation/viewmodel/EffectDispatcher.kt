package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

/**
 * A dispatcher that forwards effects to [RebrandingDetailViewModel.effect].
 */
internal class EffectDispatcher(private val viewModel: RebrandingDetailViewModel) : (() -> EventDetailEffects) -> Unit {
    /**
     * Passes the effect factory itself, not its result, so the view model decides when it runs.
     */
    override fun invoke(effect: () -> EventDetailEffects) {
        viewModel.effect(effect)
    }
}
