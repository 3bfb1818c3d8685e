/*
 * Hands an effect-building lambda, without calling it, to the view model's effect method.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

internal class BookmarkUserResponseEffectForwarder2(
    private val viewModel: EventDetailViewModel,
) : (() -> EventDetailEffects) -> Unit {
    override fun invoke(effect: () -> EventDetailEffects) = viewModel.effect(effect)
}
