/*
 * Implements React Native's Promise for tests as a CompletableFuture holding either the resolved
 * value or the string "rejected <code>". Every reject overload funnels into the four-argument one,
 * which uses the code, or the throwable's simple class name when no code is given. Only the first
 * resolve or reject counts, because complete ignores later calls.
 */
package com.callevik.attendee.react.bridge

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableMap
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The JavaScript side's promise: settles once, with the value or "rejected <code>". */
class HostPromise : Promise {
    private val result = CompletableFuture<Any?>()

    /**
     * Blocks the caller for up to 20 seconds, then get throws TimeoutException.
     */
    fun await(): Any? = result.get(20, TimeUnit.SECONDS)

    val isSettled: Boolean get() = result.isDone

    override fun resolve(value: Any?) { result.complete(value) }
    override fun reject(code: String, message: String?) = reject(code, message, null, null)
    override fun reject(code: String, throwable: Throwable?) = reject(code, null, throwable, null)
    override fun reject(code: String, message: String?, throwable: Throwable?) = reject(code, message, throwable, null)
    override fun reject(throwable: Throwable) = reject(null, null, throwable, null)
    override fun reject(throwable: Throwable, userInfo: WritableMap) = reject(null, null, throwable, userInfo)
    override fun reject(code: String, userInfo: WritableMap) = reject(code, null, null, userInfo)
    override fun reject(code: String, throwable: Throwable?, userInfo: WritableMap) = reject(code, null, throwable, userInfo)
    override fun reject(code: String, message: String?, userInfo: WritableMap) = reject(code, message, null, userInfo)
    override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) {
        // A rejection with neither code nor throwable settles as "rejected null".
        result.complete("rejected " + (code ?: throwable?.javaClass?.simpleName))
    }
    @Deprecated("as the interface")
    override fun reject(message: String) = reject(null, message, null, null)
}
