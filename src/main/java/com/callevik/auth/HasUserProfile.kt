/*
 * Single yes-or-no check on whether a user profile exists.
 */
package com.callevik.auth

interface HasUserProfile {
    fun exists(): Boolean
}
