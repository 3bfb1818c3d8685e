/*
 * Checks under Robolectric that each listed layout, inflated through DataBindingUtil with an
 * AppCompat-themed context, yields the expected generated binding class. The map pairs layout ids
 * with binding classes, and the loop inflates each one against a throwaway FrameLayout parent
 * without attaching it. A layout that the data-binding mapper cannot resolve, or resolves to
 * another class, fails with the expected class shown beside the class it got.
 */
package com.callevik.shared

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.callevik.attendee.databinding.LinkAccountsFragmentRebrandBindingImpl
import com.callevik.shared.databinding.CommonRateLimitFragmentBindingImpl
import com.callevik.shared.databinding.CommonTosDialogFragmentRebrandBindingImpl
import com.callevik.shared.databinding.LoginMagicLinkFragmentBindingImpl
import com.callevik.shared.databinding.LoginOnboardingFragmentRebrandBindingImpl
import com.callevik.shared.databinding.LoginSplitFragmentBindingImpl
import com.callevik.shared.databinding.SettingsFragmentBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The login, push-settings and link-account screens' layouts inflate to their bindings: the root
 * mapper reaches shared's mapper (and the attendee one) for them.
 */
@RunWith(RobolectricTestRunner::class)
class SharedBindingsTest {

    /** As in the app's activities, whose theme is an AppCompat one. */
    private val context: Context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
        androidx.appcompat.R.style.Theme_AppCompat_Light)

    @Test
    fun `the account screens' layouts inflate to their bindings`() {
        // Keyed by layout id: an id listed twice would keep only its last binding class. One entry
        // uses the attendee module's R, and the others use shared's.
        val layouts = mapOf(
            R.layout.login_split_fragment to LoginSplitFragmentBindingImpl::class.java,
            R.layout.login_onboarding_fragment_rebrand to LoginOnboardingFragmentRebrandBindingImpl::class.java,
            R.layout.login_magic_link_fragment to LoginMagicLinkFragmentBindingImpl::class.java,
            R.layout.common_rate_limit_fragment to CommonRateLimitFragmentBindingImpl::class.java,
            R.layout.common_tos_dialog_fragment_rebrand to CommonTosDialogFragmentRebrandBindingImpl::class.java,
            R.layout.settings_fragment to SettingsFragmentBindingImpl::class.java,
            com.callevik.attendee.R.layout.link_accounts_fragment_rebrand to LinkAccountsFragmentRebrandBindingImpl::class.java,
        )
        // Every entry is checked in turn, and the first mismatch stops the test.
        layouts.forEach { (layout, binding) ->
            val inflated = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layout, FrameLayout(context), false)
            // The safe call turns a null binding into a failed assertion that names the expected
            // class, not a NullPointerException.
            assertEquals(binding, inflated?.javaClass)
        }
    }
}
