package com.callevik.shared.login.utils

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.callevik.legacy.network.utilities.transport.LocalizedHostProvider

/**
 * A link inside the login screens' texts: a click opens the action's page in the browser.
 */
class LoginClickableSpan(private val action: ClickableSpanAction) : ClickableSpan() {

    override fun onClick(widget: View) {
        widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
    }

    override fun updateDrawState(ds: TextPaint) {
        // Links keep the colour given by linkify but are drawn without an underline.
        ds.isUnderlineText = false
    }

    enum class ClickableSpanAction(val gaScreen: String?) {
        TERMS_OF_SERVICE("TermsOfService"),
        PRIVACY_POLICY("PrivacyPolicy"),
        COMMUNITY_GUIDELINES("CommunityGuidelines"),
        FACEBOOK_EMAIL_LEARN_MORE(null);

        val url: String
            get() = when (this) {
                TERMS_OF_SERVICE -> LocalizedHostProvider.getTosUrl()
                PRIVACY_POLICY -> LocalizedHostProvider.getPrivacyPolicyUrl()
                COMMUNITY_GUIDELINES -> LocalizedHostProvider.getCommunityGuidelinesUrl()
                FACEBOOK_EMAIL_LEARN_MORE -> LocalizedHostProvider.getHelpUrl()
            }
    }
}
