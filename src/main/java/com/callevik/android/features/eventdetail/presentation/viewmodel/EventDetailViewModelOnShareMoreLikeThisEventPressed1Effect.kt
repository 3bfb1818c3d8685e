/*
 * Exposes the view model's effect call as a function value, passing each effect-producing lambda
 * through unchanged.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

internal class EventDetailViewModelOnShareMoreLikeThisEventPressed1Effect(
    private val receiver: EventDetailViewModel,
) : (() -> EventDetailEffects) -> Unit {
    override fun invoke(effect: (() -> EventDetailEffects)) = receiver.effect(effect) }
