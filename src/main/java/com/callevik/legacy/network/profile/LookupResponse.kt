/*
 * Gson model of the account lookup answer. It turns raw sign-in method names into SignInMethod
 * values and ranks them into one Status. signInMethods is rebuilt on every read, so
 * getAccountStatus rebuilds it for each condition it checks.
 */
package com.callevik.legacy.network.profile

import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.getSerializedName
import com.google.gson.annotations.SerializedName

data class LookupResponse(
    @SerializedName("user_id") private var userId: String? = null,
    @SerializedName("exists") private var exists: Boolean = false,
    @SerializedName("is_email_verified") private var isEmailVerified: Boolean = false,
    @SerializedName("sign_in_methods") private var internalSignInMethods: List<String?>? = null
) {
    enum class Status {
        EXISTS, FACEBOOK_USER, GOOGLE_USER, DOES_NOT_EXIST, SOFT, ERROR
    }

    /**
     * Each raw name maps to the SignInMethod whose serialized name equals it, and both null and
     * unknown names become OTHER. So [known, null, unknown] gives [its method, OTHER, OTHER], and
     * a missing list gives an empty one.
     */
    val signInMethods: List<SignInMethod>
        get() = internalSignInMethods?.map { serializedName ->
            val signInMethod = serializedName?.let { serialized ->
                SignInMethod.values().find { it.getSerializedName() == serialized }.also {
                    if (it == null) {
                        // Logs only non-null names that match no value.
                        ELog.i("Failed to deserialize $serialized as instance of ${SignInMethod.values().firstOrNull()?.let { it::class.java.name }}")
                    }
                }
            }

            signInMethod ?: SignInMethod.OTHER
        }?.toList() ?: emptyList()

    /**
     * True whenever the server listed any method, even if every one became OTHER.
     */
    val canLogin: Boolean
        get() = signInMethods.isNotEmpty()

    // If it's a hard user, we want to know which third party they registered with.
    fun getAccountStatus(): Status {
        // The order sets the priority: password beats Google and Google beats Facebook. An
        // existing account with no listed methods, or only other methods, is SOFT. ERROR is never
        // returned here.
        return when {
            exists && canLogin && signInMethods.contains(SignInMethod.PASSWORD) -> Status.EXISTS
            exists && canLogin && signInMethods.contains(SignInMethod.GOOGLE_LOGIN) -> Status.GOOGLE_USER
            exists && canLogin && signInMethods.contains(SignInMethod.FACEBOOK_LOGIN) -> Status.FACEBOOK_USER
            exists -> Status.SOFT
            else -> Status.DOES_NOT_EXIST
        }
    }
}
