/*
 * Three possible flag states; toBoolean treats Unknown the same as Disabled.
 */
package com.callevik.android.configuration.featureflag.model

enum class Status {
    Enabled,
    Disabled,
    Unknown
}
