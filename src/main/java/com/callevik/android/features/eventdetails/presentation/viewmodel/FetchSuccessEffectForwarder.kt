/*
 * Gives the fetch-success path a function value bound to EventDetailViewModel.effect. It forwards
 * each effect builder to the held view model.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

		internal class FetchSuccessEffectForwarder(receiver: Any) : 
		FunctionReferenceImpl(
				1, receiver, 
				EventDetailViewModel::class.java, 
				"effect", 
				"effect(Lkotlin/jvm/functions/Function0;)V", 
				0), Function1<Function0<EventDetailEffects>, Unit> {
				override operator fun invoke(effect: Function0<EventDetailEffects>) {
						(this.receiver as EventDetailViewModel).effect(effect)
				}
		}
