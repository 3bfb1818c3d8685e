/*
 * Forwards each effect-producing function it receives, still uninvoked, to the view model's effect
 * method.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

internal class MoreLikeThisEffectSink(
    private val viewModel: EventDetailViewModel
) : (() -> EventDetailEffects) -> Unit {
    override fun invoke(effect: () -> EventDetailEffects) = viewModel.effect(effect)
}
