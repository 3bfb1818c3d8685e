/*
 * Passes the effect-building lambda, uncalled, straight to the view model's effect method.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

internal class LoadMoreLikeThisEffectForwarder(
    private val viewModel: EventDetailViewModel,
) : (() -> EventDetailEffects) -> Unit {
    override fun invoke(effect: () -> EventDetailEffects) = viewModel.effect(effect)
}
