/*
 * Turns a function into a LiveData Observer; onChanged simply invokes it with the value.
 */
package com.callevik.shared.login.rebranding.pages

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a function to a LiveData [Observer]. */
private class SplitOnboardingFragmentRebrandObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Compares by wrapped function rather than by wrapper identity, and equals and hashCode agree,
     * so wrappers around one function match each other.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
