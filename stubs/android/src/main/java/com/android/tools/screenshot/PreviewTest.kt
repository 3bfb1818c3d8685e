// Stand-in for com.android.tools.screenshot.PreviewTest of Android's Compose screenshot testing
// (com.android.tools.screenshot:screenshot-validation-api, Google's Maven only, not served here):
// marks a @Preview as a screenshot test; the annotation itself does nothing.
package com.android.tools.screenshot

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class PreviewTest
