/*
 * Message-only NetworkFailure subclass, with no extra fields or behaviour.
 */
package com.callevik.android.language.core.errors

class UnableToParse(message: String) :
    NetworkFailure(message)
