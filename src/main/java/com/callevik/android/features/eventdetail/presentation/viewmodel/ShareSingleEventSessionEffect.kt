package com.callevik.android.features.eventdetail.presentation.viewmodel

/**
 * Invoking it forwards the effect-supplier lambda to the bound view model's effect function.
 */
internal class ShareSingleEventSessionEffect(receiver: EventDetailViewModel) :
    Function1<() -> EventDetailEffects, Unit> by receiver::effect
