/*
 * Ties the view model's effect function to one EventDetailViewModel instance so it can be passed
 * around as a Function1 value.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

/**
 * Function reference to [EventDetailViewModel.effect].
 */
internal class MoreLikeThisSuccessEffectFunction(
    @JvmField
    internal val receiver: EventDetailViewModel,
) : Function1<() -> EventDetailEffects, Unit> {
  override operator fun invoke(effect: () -> EventDetailEffects) {
    receiver.effect(effect)
  }
}
