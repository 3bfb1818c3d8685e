package com.callevik.android.configuration.featureflag.annotations

/**
 * This annotation is deprecated.
 */
@Retention(value = AnnotationRetention.RUNTIME)
@Deprecated("Please use @see [com.callevik.featureflag.annotations.IsFeatureFlag]")
annotation class IsFeatureFlag
