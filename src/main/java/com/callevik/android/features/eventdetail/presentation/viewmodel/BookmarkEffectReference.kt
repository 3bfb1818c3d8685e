/*
 * Adapts EventDetailViewModel.effect into a Function1 that is bound to one view model instance.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

private class BookmarkEffectReference(viewModel: EventDetailViewModel?) :
    FunctionReferenceImpl(1, viewModel, EventDetailViewModel::class.java, "effect", "effect(Lkotlin/jvm/functions/Function0;)V", 0),
    Function1<Function0<EventDetailEffects>,Unit> {
    /**
     * Casts the stored receiver back to the view model and forwards the effect factory unchanged.
     */
    override fun invoke(effect: Function0<EventDetailEffects>) = (this.receiver as EventDetailViewModel).effect(effect)
}
