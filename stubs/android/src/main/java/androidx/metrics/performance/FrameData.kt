// Stand-in for androidx.metrics.performance.FrameData (androidx.metrics:metrics-performance, not
// served), the getters Datadog's RUM reads; JankStats here never reports one.
package androidx.metrics.performance

open class FrameData(
    val frameStartNanos: Long,
    val frameDurationUiNanos: Long,
    val isJank: Boolean,
)
