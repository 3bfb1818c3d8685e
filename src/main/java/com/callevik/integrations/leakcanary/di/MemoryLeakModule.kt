package com.callevik.integrations.leakcanary.di

import com.callevik.integrations.leakcanary.MemoryLeakDetectorWrapper

class MemoryLeakModule {

    /**
     * Returns a new no-op wrapper on every call.
     */
    fun providesMemoryLeakDetectorWrapper(): MemoryLeakDetectorWrapper {
        return MemoryLeakDetectorWrapper()
    }
}
