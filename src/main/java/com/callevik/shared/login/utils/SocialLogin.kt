/*
 * Exposes whether a social login source is currently connected.
 */
package com.callevik.shared.login.utils

interface SocialLogin {
    val isConnected: Boolean
}
