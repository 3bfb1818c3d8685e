/*
 * Enumerates the categories a trace can be tagged with, `Unknown` included.
 */
package com.callevik.android.analytics.develytics

enum class TraceType {
    Unknown,
    Startup,
    Network,
    TTI,
    TTD,
    S2S,
    P2P
}
