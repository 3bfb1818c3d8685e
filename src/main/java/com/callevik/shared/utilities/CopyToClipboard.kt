/*
 * Single-method contract whose instances are called like functions with text.
 */
package com.callevik.shared.utilities

interface CopyToClipboard {
    operator fun invoke(text: String)
}
