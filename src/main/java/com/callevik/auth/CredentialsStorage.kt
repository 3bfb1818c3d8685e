/*
 * Write side of credentials: persists a new authentication token.
 */
package com.callevik.auth

interface CredentialsStorage {

    fun setToken(value: String)

}
