/*
 * Forwards an effect-producing lambda directly to the view model's effect method, leaving
 * evaluation to it.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

internal class BookmarkUserResponseEffectForwarder5(
    private val viewModel: EventDetailViewModel,
) : (() -> EventDetailEffects) -> Unit {
    override fun invoke(effect: () -> EventDetailEffects) = viewModel.effect(effect)
}
