/*
 * Creates a span of type T for a trace and later ends it.
 */
package com.callevik.android.analytics.develytics

interface SpanStarter<T> {

    fun start(info: Trace): T

    fun stop(span: T)
}
