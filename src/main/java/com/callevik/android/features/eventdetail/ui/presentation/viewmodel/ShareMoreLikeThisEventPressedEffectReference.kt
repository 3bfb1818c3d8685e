/*
 * Wraps an EventDetailViewModel as a one-argument function that forwards each effect lambda to its
 * effect method, with FunctionReferenceImpl holding arity, owner, name and signature.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("detekt.FunctionNaming")
internal class ShareMoreLikeThisEventPressedEffectReference(receiver: Any) :
    (() -> EventDetailEffects) -> Unit, FunctionReferenceImpl(
    1,
    receiver,
    EventDetailViewModel::class.java,
    "effect",
    "effect(Lkotlin/jvm/functions/Function0;)V",
    0
) {
    override fun invoke(effect: () -> EventDetailEffects) {
        return (receiver as EventDetailViewModel).effect(effect)
    }
}
