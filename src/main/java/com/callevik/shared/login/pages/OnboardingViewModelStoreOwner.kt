package com.callevik.shared.login.pages

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStoreOwner] returned by the given producer.
 */
internal class OnboardingViewModelStoreOwner(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    /**
     * Calls the producer on every invocation. Nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
