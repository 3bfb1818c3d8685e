package com.callevik.android.language.core.closeables

import java.io.Closeable
import kotlin.io.use

/**
 * Closes b before the receiver, in reverse order of opening, even if f throws.
 */
inline infix fun <A : Closeable, B : Closeable, C> A.use(
    b: B,
    f: (A, B) -> C
): C = this.use { a ->
    b.use { bb ->
        f(a, bb)
    }
}
