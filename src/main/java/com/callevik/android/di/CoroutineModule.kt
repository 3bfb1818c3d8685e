package com.callevik.android.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus

class CoroutineModule {

    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    /**
     * Main.immediate runs work without a re-dispatch when already on the main thread; MainScope
     * supplies a SupervisorJob, so one failed child leaves the rest running.
     */
    fun provideMainScope(): CoroutineScope = MainScope() + Dispatchers.Main.immediate

    /**
     * Keeps MainScope's SupervisorJob but swaps its main dispatcher for IO, so launched work runs
     * off the main thread.
     */
    fun provideIoScope(): CoroutineScope = MainScope() + Dispatchers.IO
}
