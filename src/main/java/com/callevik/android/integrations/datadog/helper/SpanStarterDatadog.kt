/*
 * Builds OpenTracing spans from develytics Trace descriptions and finishes them. start uses the
 * trace key as the operation name and turns every property into a span tag, choosing the typed
 * withTag overload by runtime type. Any other value, for example a Short 5, becomes the string tag
 * "5".
 */
package com.callevik.android.integrations.datadog.helper

import com.callevik.android.analytics.develytics.SpanStarter
import com.callevik.android.analytics.develytics.Trace
import io.opentracing.Span
import io.opentracing.Tracer
import javax.inject.Inject

class SpanStarterDatadog @Inject constructor(
    private val tracer: Tracer
) : SpanStarter<Span> {

    override fun start(info: Trace): Span {
        return tracer.buildSpan(info.key).let { builder ->
            info.properties.entries.forEach { (key, value) ->
                when (value) {
                    is String -> builder.withTag(key, value)
                    is Boolean -> builder.withTag(key, value)
                    is Int, is Long, is Float, is Double -> builder.withTag(key, value as Number)
                    else -> builder.withTag(key, value.toString())
                }
            }
            // start() runs only after all tags are added, because tags set on the builder are not
            // applied to an already started span.
            builder.start()
        }
    }

    override fun stop(span: Span) {
        span.finish()
    }
}
