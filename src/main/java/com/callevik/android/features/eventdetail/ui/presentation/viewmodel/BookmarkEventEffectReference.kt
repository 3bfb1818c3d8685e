/*
 * Wraps an EventDetailViewModel as a Function1 that passes an effect supplier on to the view
 * model's effect method.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BookmarkEventEffectReference(
        receiver: Any?
) : FunctionReferenceImpl(
        1, receiver, EventDetailViewModel::class.java, "effect", "effect(Lkotlin/jvm/functions/Function0;)V", 0
),
        Function1<Function0<EventDetailEffects>, Unit> {
    /**
     * A receiver that is not an EventDetailViewModel throws ClassCastException here.
     */
    override fun invoke(effect: Function0<EventDetailEffects>) {
        (receiver as EventDetailViewModel).effect(effect)
    }
}
