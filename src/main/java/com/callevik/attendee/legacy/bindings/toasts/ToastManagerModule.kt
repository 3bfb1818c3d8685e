/*
 * Hilt module in the fragment component that supplies ToastManager as a ToastManagerBinding around
 * the current fragment.
 */
package com.callevik.attendee.legacy.bindings.toasts

import androidx.fragment.app.Fragment
import com.callevik.android.ui.toasts.ToastManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
class ToastManagerModule {

    /**
     * Unscoped, so each injection gets a new binding.
     */
    @Provides
    fun provideToastManager(fragment: Fragment): ToastManager {
        return ToastManagerBinding(fragment)
    }
}
