/*
 * Exposes EventDetailViewModel.effect as a one-argument function object bound to a receiver.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DislikeEffectReference(boundReceiver: Any?) : FunctionReferenceImpl(1, boundReceiver, EventDetailViewModel::class.java, "effect", "effect(Lkotlin/jvm/functions/Function0;)V", 0), (() -> EventDetailEffects) -> Unit {
    /**
     * Throws ClassCastException if the receiver is not the view model.
     */
    override fun invoke(effect: () -> EventDetailEffects) {
        (receiver as EventDetailViewModel).effect(effect)
    }
}
