package com.callevik.shared.utilities

import androidx.fragment.app.Fragment

/**
 * Lazily checks whether the produced tweak is enabled; false while the fragment has no context.
 */
inline fun Fragment.tweak(crossinline tweakProducer: () -> Tweak) = lazy {
    // Evaluated once on first access; if there is no context then, false is cached for the life of
    // the lazy.
    context?.let { tweakProducer().enabled(it) } ?: false
}
