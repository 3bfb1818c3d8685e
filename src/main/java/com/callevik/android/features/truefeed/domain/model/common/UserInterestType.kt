/*
 * Three user interest states; Events uses NONE when none is given.
 */
package com.callevik.android.features.truefeed.domain.model.common

enum class UserInterestType {
    NONE,
    LOGGED_IN,
    LOGGED_OUT,
}
