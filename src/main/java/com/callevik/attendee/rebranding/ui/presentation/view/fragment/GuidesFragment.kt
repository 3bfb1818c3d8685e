/*
 * Hosts a Compose screen inside a view-based fragment: onCreateView inflates the binding, sets
 * Compose content on its layout wrapped in EBTheme, and returns the binding root.
 */
package com.callevik.attendee.rebranding.ui.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.attendee.databinding.FragmentRebrandingGuidesBinding
import com.callevik.attendee.rebranding.ui.presentation.view.GuidesFragmentScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class GuidesFragment : Hilt_GuidesFragment() {

    @Inject
    lateinit var isNightModeEnabled: IsNightModeEnabled

    private lateinit var binding: FragmentRebrandingGuidesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentRebrandingGuidesBinding.inflate(inflater, container, false)
        binding.layout.setContent {
            // The night-mode flag is read during composition, so the injected field must already
            // be set by then.
            EBTheme(nightMode = isNightModeEnabled()) {
                GuidesFragmentScreen()
            }
        }
        return binding.root
    }

    companion object {
        /**
         * JvmStatic lets Java callers write GuidesFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance() =
            GuidesFragment()
    }
}
