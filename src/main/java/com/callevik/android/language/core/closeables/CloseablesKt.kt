package com.callevik.android.language.core.closeables

import java.io.Closeable
import kotlin.io.use

/**
 * Closes b before a, in reverse order of opening, even if f throws.
 */
inline fun <A : Closeable, B : Closeable, C> use(
    a: A,
    b: B,
    f: (A, B) -> C
): C = a.use { a ->
    b.use { bb ->
        f(a, bb)
    }
}
