/*
 * Binds one EventDetailViewModel and forwards each effect supplier it receives to that model's
 * effect function, letting the call travel as a Function1 value.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

/**
 * Function reference to [EventDetailViewModel.effect].
 */
internal class BookmarkUserResponse6EffectFunction(
    @JvmField
    internal val receiver: EventDetailViewModel,
) : Function1<() -> EventDetailEffects, Unit> {
  /**
   * Returns Unit, matching the Function1 type.
   */
  override operator fun invoke(effect: () -> EventDetailEffects) {
    receiver.effect(effect)
  }
}
