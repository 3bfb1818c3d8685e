/*
 * Shows a loading screen titled with the logging-out text while logout runs. The binding sets the
 * toolbar, shows the loading state and logs the analytics screen. Each resume then waits half a
 * second before calling AuthUtils.doLogout.
 */
package com.callevik.shared.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.R
import com.callevik.shared.databinding.CommonStatefulRecyclerviewFragmentBinding
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logAnalyticsScreen

class LogoutFragment : CommonFragment<CommonStatefulRecyclerviewFragmentBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommonStatefulRecyclerviewFragmentBinding {
        return CommonStatefulRecyclerviewFragmentBinding.inflate(inflater, container, false)
            .apply {
                setToolbar(toolbar)
                stateLayout.showLoadingState(
                    0,
                    getString(R.string.logging_out),
                    null
                )
                logAnalyticsScreen("Logout")
            }
    }

    override fun onResume() {
        super.onResume()

        // The callback is posted on the root view, so it only runs if a binding exists at resume
        // time. Every resume posts a new delayed call.
        binding?.root?.postDelayed({
            // If the fragment has been detached within the 500 ms, context is null and logout is
            // skipped.
            val context = context ?: return@postDelayed

            AuthUtils.doLogout(context)
        }, 500)
    }

    companion object {
        fun screenBuilder(): ScreenBuilder {
            return ScreenBuilder(LogoutFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.LOGOUT)
        }
    }
}
