/*
 * A Hilt-injected fragment whose view is inflated from a binding and filled with Compose content:
 * a full-screen box showing the text "Home" inside EBTheme. The night-mode flag comes from the
 * injected IsNightModeEnabled, which Hilt sets before onCreateView runs. The inflated binding is
 * stored in a field once its content is set.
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
import com.callevik.attendee.databinding.FragmentRebrandingHomeBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {

    private lateinit var binding: FragmentRebrandingHomeBinding

    @Inject
    lateinit var isNightModeEnabled: IsNightModeEnabled

    companion object {
        @JvmStatic
        fun newInstance() = HomeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        val newBinding = FragmentRebrandingHomeBinding.inflate(inflater, container, false)

        newBinding.layout.setContent {
            // The night-mode check runs inside the composition, not once when the view is created.
            EBTheme(isNightModeEnabled()) {
                Box(modifier = Modifier.fillMaxSize()) {
                    Text(text = "Home")
                }
            }
        }

        // binding is assigned only here, so reading it before onCreateView throws
        // UninitializedPropertyAccessException.
        binding = newBinding
        return binding.root
    }
}
