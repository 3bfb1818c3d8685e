package com.callevik.shared.login.rebranding.pages

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A Kotlin stdlib function wrapper that can be used to lazily get a [ViewModelStore] from a
 * [ViewModelStoreOwner] where the owner is initialized by the passed-in delegate.
 */
class InnerSplitOnboardingFragmentRebrandViewModelStoreProvider3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading ownerDelegate.value creates the owner on the first invoke rather than when this
     * provider is built, so the owner can be resolved later.
     */
    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
