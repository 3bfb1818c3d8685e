/*
 * Turns an optional extras producer and a lazy store owner into a no-argument function that never
 * returns null.
 */
package com.callevik.shared.login.rebranding.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Lazily resolves [CreationExtras] from [extrasProducer], falling back to the owner's default
 * extras or [CreationExtras.Empty].
 */
class InnerSplitOnboardingFragmentRebrandCreationExtrasProvider9(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // Elvis short-circuiting means a non-null producer result leaves the owner delegate
        // uninitialised; otherwise the owner's defaults or the empty extras are used.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
