package com.callevik.android.language.core.errors

/**
 * Base of every failure the layers hand back on the left side of an
 * [com.callevik.android.language.core.Either], carrying a readable [message].
 */
abstract class Failure(val message: String) {
    override fun toString(): String = "${javaClass.simpleName}(message=$message)"
}
