/*
 * Exposes the RemoteImageLoader from Hilt's singleton component through an early entry point, for
 * code that Hilt cannot inject.
 */
package com.callevik.shared.utilities

import com.callevik.android.ui.image.RemoteImageLoader
import dagger.hilt.InstallIn
import dagger.hilt.android.EarlyEntryPoint
import dagger.hilt.components.SingletonComponent

@EarlyEntryPoint
@InstallIn(SingletonComponent::class)
interface RemoteImageEntryPoint {
    fun getRemoteImageLoader(): RemoteImageLoader
}
