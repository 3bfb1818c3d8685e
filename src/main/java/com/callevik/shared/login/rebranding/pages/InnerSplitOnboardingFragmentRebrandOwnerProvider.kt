package com.callevik.shared.login.rebranding.pages

import androidx.lifecycle.ViewModelStoreOwner

/**
 * A Kotlin stdlib function wrapper that can be used to lazily get a [ViewModelStoreOwner]
 * from a target [ownerProducer].
 */
class InnerSplitOnboardingFragmentRebrandOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * ownerProducer runs again on every invoke with no caching. Wrap this in a Lazy to resolve the
     * owner only once.
     */
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
