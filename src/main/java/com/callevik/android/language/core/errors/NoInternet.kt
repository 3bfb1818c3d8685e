/*
 * NetworkFailure variant that carries only a message and adds no behaviour.
 */
package com.callevik.android.language.core.errors

class NoInternet(message: String) :
    NetworkFailure(message)
