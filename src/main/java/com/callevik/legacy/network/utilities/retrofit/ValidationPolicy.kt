/*
 * Levels that validate passes to RetrofitTools.gson as contractPolicy.
 */
package com.callevik.legacy.network.utilities.retrofit

enum class ValidationPolicy {
    STRICT,
    FLEXIBLE,
    NONE
}
