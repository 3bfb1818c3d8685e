/*
 * Holds at most one URI to open after authentication and hands it out once. setTarget replaces any
 * earlier target. getState returns the stored URI as Target and clears it, so the next call
 * returns NoRedirection until setTarget runs again.
 */
package com.callevik.auth

import java.net.URI
import javax.inject.Inject

class PostAuthRedirection @Inject constructor() {

    sealed class Redirection {
        data object NoRedirection : Redirection()

        class Target(val uri: URI) : Redirection()
    }

    private var target: URI? = null

    fun setTarget(target: URI) {
        this.target = target
    }

    fun getState(): Redirection {
        val target = this.target ?: return Redirection.NoRedirection
        this.target = null
        return Redirection.Target(target)
    }
}
