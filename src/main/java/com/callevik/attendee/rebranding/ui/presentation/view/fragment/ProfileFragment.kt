/*
 * Mirrors HomeFragment for the profile screen. It inflates its binding, sets Compose content that
 * shows the text "Profile" in a full-screen box under EBTheme, and keeps the binding afterwards.
 * The theme's night-mode flag comes from the injected IsNightModeEnabled, which is ready by the
 * time onCreateView runs.
 */
package com.callevik.attendee.rebranding.ui.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.attendee.databinding.FragmentRebrandingProfileBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ProfileFragment : Hilt_ProfileFragment() {

    private lateinit var binding: FragmentRebrandingProfileBinding

    @Inject
    lateinit var isNightModeEnabled: IsNightModeEnabled

    companion object {
        @JvmStatic
        fun newInstance() = ProfileFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent leaves attaching the view to the fragment manager.
        // Passing true would add the view to the container twice.
        val newBinding = FragmentRebrandingProfileBinding.inflate(inflater, container, false)

        newBinding.layout.setContent {
            // isNightModeEnabled is invoked during composition, so it is read whenever this block
            // composes.
            EBTheme(isNightModeEnabled()) {
                Box(modifier = Modifier.fillMaxSize()) {
                    Text(text = "Profile")
                }
            }
        }

        // This is the only place binding is set, so any access before onCreateView fails as an
        // uninitialized lateinit.
        binding = newBinding
        return binding.root
    }
}
