/*
 * Marker annotation with no members, kept at runtime, placed on preview functions.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

@Retention(AnnotationRetention.RUNTIME)
annotation class CombinedPreviews
