/*
 * Reports whether WebView debugging is on; this implementation always returns false.
 */
package com.callevik.shared.debug.usecase

class IsWebViewDebuggingEnabled {

    operator fun invoke(): Boolean = false
}
