/*
 * Suspending lookup of the current user's id; the result is nullable.
 */
package com.callevik.auth

interface CurrentUserId {
    suspend operator fun invoke(): String?
}
