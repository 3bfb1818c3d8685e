/*
 * Lists the value types a tweak can declare in its type field.
 */
package com.callevik.android.configuration.tweaks.model

enum class SupportedTypes {
    BOOLEAN,
    DOUBLE,
    FLOAT,
    INT,
    LONG,
    STRING
}
