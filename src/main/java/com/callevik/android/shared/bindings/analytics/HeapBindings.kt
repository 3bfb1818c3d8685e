package com.callevik.android.shared.bindings.analytics

import android.content.Context
import com.callevik.app.shared.bindings.R

class HeapBindings {

    fun provideHeapEnvironmentId(
        context: Context,
    ): String {
        // The id is read from string resources, so it can differ between resource variants.
        return context.getString(R.string.heap_environment_id)
    }
}
