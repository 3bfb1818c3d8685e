/*
 * Message-only NetworkFailure subclass, with no extra fields or behaviour.
 */
package com.callevik.android.language.core.errors

class Timeout(message: String) :
    NetworkFailure(message)
