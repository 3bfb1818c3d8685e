/*
 * Readable and writable splash flag shared by both splash use cases.
 */
package com.callevik.platform.domain.model

interface SplashRepository {
    var shouldSplashShow: Boolean
}
