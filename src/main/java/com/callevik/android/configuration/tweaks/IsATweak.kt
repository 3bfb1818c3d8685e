package com.callevik.android.configuration.tweaks

/**
 * Marks a tweak.
 */
@Retention(value = AnnotationRetention.RUNTIME)
annotation class IsATweak
