/*
 * Builds JSON request bodies for profile, login, sign-up, password-reset, social-linking,
 * magic-link and passwordless actions, and returns the matching ProfileApi call for each. The
 * password and social logins attach a device object that loginJsonObject builds from the context's
 * phone info at call time. signUp instead takes PhoneInfo from the caller and builds a device
 * object with a different shape. Optional terms-of-service flags are added only when non-null,
 * converted with toBooleanInt. The companion wires an instance to a Retrofit-created ProfileApi.
 */
package com.callevik.legacy.network.profile

import android.content.Context
import com.callevik.android.configuration.model.PhoneInfo
import com.callevik.android.language.core.booleans.toBooleanInt
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.getPhoneInfo
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.models.common.Login
import com.callevik.legacy.models.common.ResetPasswordResponse
import com.callevik.legacy.models.common.SignUpResponse
import com.callevik.legacy.models.common.UserProfile as CommonUserProfile
import com.callevik.legacy.models.social.ExternalIdentity
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.legacy.network.utilities.retrofit.ValidationPolicy
import com.callevik.legacy.network.utilities.retrofit.jsonObject
import com.callevik.legacy.network.utilities.retrofit.map
import com.callevik.legacy.network.utilities.retrofit.validate
import com.google.gson.JsonObject

class ProfileService(private val context: Context, private val api: ProfileApi) {
    /**
     * The token goes through authHeader, so a null token stays null instead of becoming "Bearer
     * null".
     */
    fun getProfile(token: String?): SimpleCall<CommonUserProfile> {
        return api.getProfile(authHeader(token))
    }

    /**
     * The body holds only the "email" field and sends no auth header.
     */
    fun lookup(email: String): SimpleCall<LookupResponse> {
        return api.lookup(jsonObject("email" to email))
    }

    /** Sends the profile's names and image; the caller runs the call. */
    fun updateProfile(profile: CommonUserProfile): SimpleCall<CommonUserProfile> =
        api.updateProfile(
            jsonObject(
                "user" to jsonObject(
                    "first_name" to profile.firstName,
                    "last_name" to profile.lastName,
                    "image_id" to (profile.image?.id ?: profile.imageId),
                    includeNulls = false,
                ),
            ),
        )

    /** The server refuses a wrong current password, a repeated or too weak new one. */
    fun updatePassword(currentPassword: String, newPassword: String): SimpleCall<CommonUserProfile> =
        api.updatePassword(jsonObject("current_password" to currentPassword, "new_password" to newPassword))

    /**
     * Sends null authHeaders. The device details are read from the context at each call, not
     * cached.
     */
    fun login(username: String, password: String): SimpleCall<Login> {
        val phoneInfo = context.getPhoneInfo()
        return api.login(
            authHeaders = null,
            json = jsonObject(
                "email_address" to username,
                "password" to password,
                "device" to loginJsonObject(phoneInfo),
            ),
        )
    }

    /**
     * Builds the same body as the two-argument overload plus integrity_token, and goes to the same
     * api.login endpoint.
     */
    fun login(username: String, password: String, integrityToken: String): SimpleCall<Login> {
        val phoneInfo = context.getPhoneInfo()
        return api.login(
            authHeaders = null,
            json = jsonObject(
                "email_address" to username,
                "password" to password,
                "integrity_token" to integrityToken,
                "device" to loginJsonObject(phoneInfo),
            ),
        )
    }

    /**
     * Unlike password login, this returns a SignUpResponse from loginFromToken, the endpoint
     * googleLogin shares with only the provider string changed.
     */
    fun facebookLogin(facebookToken: String, hasAcceptedTos: Boolean?): SimpleCall<SignUpResponse> {
        val phoneInfo = context.getPhoneInfo()
        val json =
            jsonObject(
                "external_token" to facebookToken,
                "external_provider" to "facebook",
                "device" to loginJsonObject(phoneInfo),
            )
        // A null flag omits accepted_tos_by_popup entirely, so the server gets no answer rather
        // than a false one.
        hasAcceptedTos?.let {
            json.addProperty("accepted_tos_by_popup", hasAcceptedTos.toBooleanInt())
        }
        // The log line names only the provider, never the token.
        ELog.i("S1 en el servicio: external_provider=facebook")
        return api.loginFromToken(json)
    }

    /**
     * Mirrors facebookLogin with external_provider "google", including the optional ToS flag.
     */
    fun googleLogin(googleToken: String, hasAcceptedTos: Boolean?): SimpleCall<SignUpResponse> {
        val phoneInfo = context.getPhoneInfo()
        val json =
            jsonObject(
                "external_token" to googleToken,
                "external_provider" to "google",
                "device" to loginJsonObject(phoneInfo),
            )
        hasAcceptedTos?.let {
            json.addProperty("accepted_tos_by_popup", hasAcceptedTos.toBooleanInt())
        }
        return api.loginFromToken(json)
    }

    /**
     * This is the login device shape: it uses "version", "model" and "make". The device object in
     * signUp uses "os_version" and has no model or make.
     */
    private fun loginJsonObject(phoneInfo: PhoneInfo): JsonObject =
        jsonObject(
            "udid" to phoneInfo.deviceId,
            "version" to phoneInfo.deviceVersion,
            "model" to phoneInfo.deviceModel,
            "make" to phoneInfo.deviceMake,
            "carrier" to phoneInfo.carrierName,
            "app_version" to phoneInfo.appVersion,
        )

    /**
     * Unlike login, the caller supplies phoneInfo here. The user's names and email are nested
     * under "user", while password, type and device sit at the top level.
     */
    fun signUp(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        phoneInfo: PhoneInfo,
        isOrganizerApp: Boolean,
        tosAccepted: Boolean?,
    ): SimpleCall<SignUpResponse> {
        val json =
            jsonObject(
                "user" to
                    jsonObject(
                        "first_name" to firstName,
                        "last_name" to lastName,
                        "email" to email,
                    ),
                "password" to password,
                "referral_code" to "eand",
                "type" to if (isOrganizerApp) "EVENT_HOLDER" else "EVENT_ATTENDEE",
                "device" to
                    jsonObject(
                        "udid" to phoneInfo.deviceId,
                        "os_version" to phoneInfo.deviceVersion,
                        "carrier" to phoneInfo.carrierName,
                        "app_version" to phoneInfo.appVersion,
                    ),
            )
        if (isOrganizerApp) {
            json.addProperty("signup_page", "android-organizer-app")
        }
        // When tosAccepted is null, the body carries no ToS key.
        tosAccepted?.let {
            json.addProperty("accepted_tos_by_popup", tosAccepted.toBooleanInt())
        }
        return api.signup(json)
    }

    /**
     * Posts to the same passwordResetEmail endpoint as startPasswordResetLinking, with application
     * fixed to "attendee" and no provider fields.
     */
    fun startPasswordReset(email: String): SimpleCall<Unit> {
        return api.passwordResetEmail(
            jsonObject(
                "email" to email,
                "application" to "attendee",
            ),
        )
    }

    /**
     * Adds the provider's serialized name and must_link_account to the plain reset body. Callers
     * that omit mustLink send true.
     */
    fun startPasswordResetLinking(
        email: String,
        provider: ExternalIdentity.Provider,
        mustLink: Boolean = true,
    ): SimpleCall<Unit> {
        return api.passwordResetEmail(
            jsonObject(
                "email" to email,
                "application" to "attendee",
                "external_provider" to provider.getSerializedName(),
                "must_link_account" to mustLink,
            ),
        )
    }

    /**
     * Finishes a reset with the token and user id; as in the login calls, the ToS flag is sent
     * only when known.
     */
    fun setNewPassword(
        token: String,
        userId: String,
        password: String,
        acceptedToS: Boolean?,
    ): SimpleCall<ResetPasswordResponse> {
        val json =
            jsonObject(
                "reset_token" to token,
                "user_id" to userId,
                "password" to password,
            )
        acceptedToS?.let {
            json.addProperty("accepted_tos_by_popup", acceptedToS.toBooleanInt())
        }
        return api.passwordReset(json)
    }

    fun linkSocialAccount(
        externalToken: String,
        externalProvider: ExternalIdentity.Provider,
    ): SimpleCall<ExternalIdentity> {
        // Token and provider are nested under "external_identity", not at the top level as in the
        // token logins.
        val json =
            jsonObject(
                "external_identity" to
                    jsonObject(
                        "external_token" to externalToken,
                        "external_provider" to externalProvider.getSerializedName(),
                    ),
            )
        ELog.i("S1 Body: external_provider=${externalProvider.getSerializedName()}")

        return api.addExternalIdentity(json)
    }

    fun loginLinkedSocialAccount(
        externalToken: String,
        externalProvider: String,
    ): SimpleCall<CommonUserProfile> {
        // The given token is sent under "internal_token".
        val json =
            jsonObject(
                "internal_token" to externalToken,
            )
        return api.loginLinkedSocialAccount(json)
    }

    fun getExternalIdentities(): PaginatedCall<ExternalIdentity> {
        // The paginated identity list is checked with the FLEXIBLE validation policy before it is
        // handed back.
        return api.getExternalIdentities()
            .validate(ValidationPolicy.FLEXIBLE)
    }

    fun deleteExternalIdentity(id: String): SimpleCall<Boolean> {
        // The call's result is reduced to the boolean "deleted" field of the response JSON.
        return api.deleteExternalIdentity(id)
            .map { json -> json["deleted"].asBoolean }
    }

    fun sendMagicLink(
        email: String,
        provider: String,
    ): SimpleCall<Unit> {
        // The body carries the email and the provider string exactly as passed.
        val json =
            jsonObject(
                "email" to email,
                "external_provider" to provider,
            )
        ELog.i("Body Magic Link: $json")
        return api.sendMagicLink(json)
    }

    fun sendPasswordlessEmail(
        email: String,
        referrer: String? = null,
    ): SimpleCall<Unit> {
        val json =
            jsonObject(
                "email" to email,
            )
        // Both a null referrer and the literal "none" leave the key out. Example: referrer "promo"
        // is sent as referrer "promo", while "none" sends only the email.
        referrer?.let {
            if (it != "none") {
                json.addProperty("referrer", it)
            }
        }
        return api.sendPasswordlessEmail(json)
    }

    fun passwordlessLogin(
        token: String,
        acceptedToS: Boolean,
    ): SimpleCall<PasswordlessResponse> {
        // Here the ToS flag is required, so accepted_tos_by_popup is always present.
        return api.passwordlessLogin(
            jsonObject(
                "internal_token" to token,
                "accepted_tos_by_popup" to acceptedToS.toBooleanInt(),
            ),
        )
    }

    fun passwordlessSetPassword(
        password: String,
        token: String,
        acceptedToS: Boolean,
    ): SimpleCall<PasswordlessResponse> {
        // Sends the same token and ToS fields as passwordlessLogin, plus the new password.
        return api.passwordlessSetPassword(
            jsonObject(
                "internal_token" to token,
                "password" to password,
                "accepted_tos_by_popup" to acceptedToS.toBooleanInt(),
            ),
        )
    }

    /**
     * Example: "abc" becomes "Bearer abc".
     */
    private fun authHeader(authToken: String?): String? =
        if (authToken == null) {
            null
        } else {
            "Bearer $authToken"
        }

    companion object {
        /**
         * Uses the same context both for the service's phone-info reads and for creating the
         * Retrofit ProfileApi.
         */
        fun buildForInjection(context: Context): ProfileService =
            ProfileService(
                context,
                RetrofitTools.createWebService(context, ProfileApi::class.java),
            )
    }
}
