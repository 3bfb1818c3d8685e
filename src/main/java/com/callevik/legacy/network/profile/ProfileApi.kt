/*
 * Retrofit endpoints for accounts: reading a profile, signup, account lookup, profile and password
 * updates, password reset, passwordless and link-account emails, logins with credentials or
 * tokens, and linked external identities. Most of them post a JsonObject that the caller builds
 * and that is sent unchanged, so its field names are the caller's concern.
 */
package com.callevik.legacy.network.profile

import com.callevik.legacy.models.common.Login
import com.callevik.legacy.models.common.ResetPasswordResponse
import com.callevik.legacy.models.common.SignUpResponse
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.models.social.ExternalIdentity
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileApi {

    /**
     * A null authorizationHeader makes Retrofit leave the header out. userId defaults to "me", and
     * expand asks for mobile_display and image.
     */
    @GET("users/{userId}/")
    fun getProfile(
        @Header("Authorization") authorizationHeader: String?,
        @Path("userId") userId: String = "me",
        @Query("expand") expand: String = "mobile_display,image"
    ): SimpleCall<UserProfile>

    /**
     * The answer is a SignUpResponse, the same type loginFromToken returns.
     */
    @POST("users/")
    fun signup(@Body body: JsonObject): SimpleCall<SignUpResponse>

    /**
     * Callers turn the LookupResponse into a Status with getAccountStatus.
     */
    @POST("users/lookup/")
    fun lookup(@Body body: JsonObject): SimpleCall<LookupResponse>

    /** Saves the signed-in user's name and image (body {"user": {...}}); answers the updated profile. */
    @POST("users/me/")
    fun updateProfile(@Body body: JsonObject): SimpleCall<UserProfile>

    /** Changes the signed-in user's password (current_password, new_password); answers the profile. */
    @POST("users/me/change_password/")
    fun updatePassword(@Body body: JsonObject): SimpleCall<UserProfile>

    /**
     * The answer has no payload, as with the other email-sending endpoints here.
     */
    @POST("users/password_reset_email/")
    fun passwordResetEmail(@Body body: JsonObject): SimpleCall<Unit>

    @POST("users/password_reset/")
    fun passwordReset(@Body body: JsonObject): SimpleCall<ResetPasswordResponse>

    @POST("users/send_passwordless_login_email/")
    fun sendPasswordlessEmail(@Body body: JsonObject): SimpleCall<Unit>

    /**
     * This and passwordlessSetPassword both answer a PasswordlessResponse carrying the oauthToken.
     */
    @POST("auth/passwordless_login/")
    fun passwordlessLogin(@Body body: JsonObject): SimpleCall<PasswordlessResponse>

    @POST("auth/create_user_password_from_passwordless_token/")
    fun passwordlessSetPassword(@Body body: JsonObject): SimpleCall<PasswordlessResponse>

    @POST("users/send_link_account_email/")
    fun sendMagicLink(@Body body: JsonObject): SimpleCall<Unit>

    /**
     * As in getProfile, a null authHeaders leaves the Authorization header out.
     */
    @POST("auth/login/")
    fun login(
        @Header("Authorization") authHeaders: String?,
        @Body json: JsonObject
    ): SimpleCall<Login>

    /**
     * The expand default matches getProfile, so the profile comes back with the same fields.
     */
    @POST("auth/link_account_with_token/")
    fun loginLinkedSocialAccount(
        @Body body: JsonObject,
        @Query("expand") expand: String = "mobile_display,image"
    ): SimpleCall<UserProfile>

    @POST("auth/provision_from_token/")
    fun loginFromToken(@Body body: JsonObject): SimpleCall<SignUpResponse>

    /**
     * The identity id fills the path, and the raw JSON answer is returned untouched.
     */
    @DELETE("external_identities/{external_identity_id}/")
    fun deleteExternalIdentity(
        @Path("external_identity_id")
        externalIdentityId: String
    ): SimpleCall<JsonObject>

    /**
     * Unlike the other list endpoints, it takes no pagination map.
     */
    @GET("users/me/external_identities/")
    fun getExternalIdentities(): PaginatedCall<ExternalIdentity>

    /**
     * Posts the caller's JSON and answers the created ExternalIdentity.
     */
    @POST("users/me/external_identities/")
    fun addExternalIdentity(
        @Body body: JsonObject
    ): SimpleCall<ExternalIdentity>
}
