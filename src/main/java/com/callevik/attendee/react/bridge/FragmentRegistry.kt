/*
 * Maps string identifiers to weakly held React navigation fragments; callers register a fragment,
 * resolve it by identifier, and unregister it to drop the entry.
 */
package com.callevik.attendee.react.bridge

import com.callevik.attendee.react.bridge.ui.ReactNavigationScreenFragment
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Registry that maps unique fragment identifiers to weak references of [ReactNavigationScreenFragment].
 */
@Singleton
class FragmentRegistry @Inject constructor() {

    /**
     * Weak values let fragments be collected while registered; the entry itself stays until
     * unregister.
     */
    private val fragmentMap = mutableMapOf<String, WeakReference<ReactNavigationScreenFragment>>()

    fun register(
        identifier: String,
        fragment: ReactNavigationScreenFragment,
    ) {
        // Registering an existing identifier replaces the earlier reference.
        fragmentMap[identifier] = WeakReference(fragment)
    }

    /**
     * Null for unknown identifiers; a returned reference may still give null once its fragment is
     * collected.
     */
    fun resolve(identifier: String): WeakReference<ReactNavigationScreenFragment>? = fragmentMap[identifier]

    fun unregister(identifier: String) {
        fragmentMap.remove(identifier)
    }
}
