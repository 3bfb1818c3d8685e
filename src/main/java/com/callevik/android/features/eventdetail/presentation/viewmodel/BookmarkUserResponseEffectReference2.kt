/*
 * Exposes EventDetailViewModel.effect as a function object bound to one receiver, for passing
 * where a callback is expected.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BookmarkUserResponseEffectReference2(boundReceiver: Any?) : FunctionReferenceImpl(1, boundReceiver, EventDetailViewModel::class.java, "effect", "effect(Lkotlin/jvm/functions/Function0;)V", 0), (() -> EventDetailEffects) -> Unit {
    /**
     * Casting the receiver throws ClassCastException unless it is the view model.
     */
    override fun invoke(effect: () -> EventDetailEffects) {
        (receiver as EventDetailViewModel).effect(effect)
    }
}
