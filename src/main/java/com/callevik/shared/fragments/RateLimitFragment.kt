/*
 * Shows the rate-limit screen for a passwordless email. screenBuilder stores the address under the
 * same "email" key that the InstanceState field uses. createBinding displays that address, makes
 * the accept button act as back, and logs a PASSWORDLESS_EMAIL_FAILED event with the rate-limit
 * label.
 */
package com.callevik.shared.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.shared.databinding.CommonRateLimitFragmentBinding
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.login.analytics.LoginAnalytics
import com.callevik.shared.login.analytics.LoginAnalyticsAction
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import com.callevik.shared.utilities.ScreenBuilder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(CommonFragment::class)
class RateLimitFragment : Hilt_RateLimitFragment<CommonRateLimitFragmentBinding>() {

    /**
     * The email shown on the rate limit screen
     */
    @InstanceState(value = "email", required = false)
    private var email: String? = null

    /**
     * Hilt injects this when the fragment attaches, which happens before createBinding, so the
     * analytics call there can use it.
     */
    @Inject
    lateinit var loginAnalytics: LoginAnalytics

    private val sharedLoginViewModel: SharedLoginViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CommonRateLimitFragmentBinding {
        return CommonRateLimitFragmentBinding.inflate(inflater, container, false).also {
            it.acceptButton.setOnClickListener {
                onBackPressed()
            }
            // The state is not required, so email may be null, and the text view then shows empty
            // text.
            it.rateLimitEmail.text = email
        }.also {
            // The event is logged on every createBinding call, so it fires again each time the
            // view is recreated.
            loginAnalytics.trackPasswordlessLinkEvent(
                LoginAnalyticsAction.PASSWORDLESS_EMAIL_FAILED,
                AnalyticsLabel.PASSWORDLESS_EMAIL_HIT_RATE_LIMIT.value
            )
        }
    }

    companion object {
        fun screenBuilder(email: String): ScreenBuilder = ScreenBuilder(RateLimitFragment::class.java)
            .setAnalyticsCategory(AnalyticsCategory.PASSWORDLESS_EMAIL_FAIL)
            .putExtra("email", email)
    }
}
