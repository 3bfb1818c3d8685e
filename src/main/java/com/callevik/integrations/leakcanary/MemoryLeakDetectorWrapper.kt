/*
 * Both methods ignore their arguments and return Unit, so calling them has no effect.
 */
package com.callevik.integrations.leakcanary

// No-op implementation
class MemoryLeakDetectorWrapper {

    fun disableDetection() = Unit

    fun setEnablement(isEnabled: Boolean) = Unit
}
