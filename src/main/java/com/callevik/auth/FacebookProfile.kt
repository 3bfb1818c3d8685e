/*
 * Either a Facebook identity with id, name and email, or Missing, which makes storage clear all
 * three.
 */
package com.callevik.auth

sealed class FacebookProfile {

    data class Info(
        val id: String,
        val name: String,
        val email: String
    ) : FacebookProfile()

    data object Missing : FacebookProfile()
}
