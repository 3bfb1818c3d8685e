/*
 * Holds the experiment action string LoginSuccess, reported when a login succeeds.
 */
package com.callevik.shared.login.analytics

enum class LoginExperimentAction(val value: String) {

    LOGIN_SUCCESS("LoginSuccess")
}
