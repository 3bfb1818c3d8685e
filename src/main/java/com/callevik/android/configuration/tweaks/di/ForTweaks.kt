package com.callevik.android.configuration.tweaks.di

import javax.inject.Qualifier

/**
 * A qualifier for tweaks
 */
@Qualifier
@Retention(value = AnnotationRetention.RUNTIME)
annotation class ForTweaks
