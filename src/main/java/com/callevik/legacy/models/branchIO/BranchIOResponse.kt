package com.callevik.legacy.models.branchIO

import com.google.gson.annotations.SerializedName

/**
 * Class to represent a Branch IO response from a select event URI with Branch IO deep linking
 * enabled.
 */
class BranchIOResponse {
    /** Is this Branch IO response a branch link or a regular deep link?  */
    @SerializedName("+clicked_branch_link")
    var isBranchLink = false
        /**
         * The setter is private so values come only from Gson deserialization, which writes fields
         * directly.
         */
        private set

    /** Was this Branch IO link the first session for this user?  */
    @SerializedName("+is_first_session")
    var isFirstSession = false
        private set

    /** If this is a branch link, this is the feature specified.  */
    @SerializedName("~feature")
    var feature: String? = null
        private set

    /** If this is a branch link, this is the campaign specified.  */
    @SerializedName("~campaign")
    var campaign: String? = null
        private set

    /** If this is a branch link, this is the channel specified.  */
    @SerializedName("~channel")
    var channel: String? = null
        private set

    /**
     * Nullable so an absent key stays null, distinct from an explicit false.
     */
    @SerializedName("+match_guaranteed")
    var matchGuaranteed: Boolean? = null
        private set

    @SerializedName("non_branch_link")
    private var nonBranchLink: String? = null

    /**
     * The dollar sign is escaped because Kotlin would otherwise treat "$canonical_url" as string
     * interpolation.
     */
    @SerializedName("\$canonical_url")
    var canonicalUrl: String? = null
        private set

    @SerializedName("\$web_only")
    var webOnly = false
        private set

    @SerializedName("customActionParams")
    var customParams: String? = null
        private set

    /**
     * If Gson meets a custom_action string that matches no constant name, this is left null rather
     * than UNKNOWN.
     */
    @SerializedName("custom_action")
    var action: BranchCustomAction? = null
        private set

    constructor()
}
