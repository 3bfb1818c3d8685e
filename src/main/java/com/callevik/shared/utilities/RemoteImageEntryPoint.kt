package com.callevik.shared.utilities

import com.callevik.android.ui.image.RemoteImageLoader
import dagger.hilt.android.EarlyEntryPoint

/**
 * Early entry point, so the loader can be fetched before or outside Hilt's component setup.
 */
@EarlyEntryPoint
interface RemoteImageEntryPoint {
    fun getRemoteImageLoader(): RemoteImageLoader
}
