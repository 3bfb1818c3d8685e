/*
 * Supplies a lazily computed fallback for a null receiver.
 */
package com.callevik.android.language.core

inline infix fun <T : Any> T?.orElse(block: () -> T): T {
    return this ?: block()
}
