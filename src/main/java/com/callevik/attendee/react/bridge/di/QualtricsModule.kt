package com.callevik.attendee.react.bridge.di

import com.qualtrics.digital.Qualtrics

@Suppress("InstantiatingAnAndroidComponentDirectly")
class QualtricsModule {

    fun provideQualtrics(): Qualtrics {
        // Hands out the library's own instance instead of constructing a Qualtrics object here.
        return Qualtrics.instance()
    }
}
