/*
 * Forwards each effect factory to the given view model's effect function.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

class OnFetchSuccessReceivedEffectRef(receiver: EventDetailViewModel) : (() -> EventDetailEffects) -> Unit by receiver::effect
