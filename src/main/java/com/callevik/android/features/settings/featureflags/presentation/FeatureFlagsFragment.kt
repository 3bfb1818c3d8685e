package com.callevik.android.features.settings.featureflags.presentation

import androidx.fragment.app.viewModels

import com.callevik.android.features.settings.featureflags.presentation.models.FeatureFlagsEvents
import com.callevik.android.features.settings.presentation.SettingsFragment
import com.callevik.android.features.settings.presentation.models.SettingsEffects
import com.callevik.android.features.settings.presentation.models.SettingsStateUi
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the superclass named in the extends clause, which in turn extends
 * SettingsFragment as given in the annotation.
 */
@AndroidEntryPoint(SettingsFragment::class)
class FeatureFlagsFragment : Hilt_FeatureFlagsFragment<FeatureFlagsEvents>() {

    private val _viewModel: FeatureFlagsViewModel by viewModels()
    /**
     * Exposes the Hilt-provided view model under the shared MVI type that the base class expects.
     */
    override val viewModel: MviViewModel<SettingsStateUi, FeatureFlagsEvents, SettingsEffects>
        get() = _viewModel

    override val title: String = "Feature flags"

    override val fetchEvent: FeatureFlagsEvents = FeatureFlagsEvents.Fetch

    companion object {
        fun screenBuilder(): ScreenBuilder = ScreenBuilder(
            fragmentClass = FeatureFlagsFragment::class.java
        ).setAnalyticsCategory(AnalyticsCategory.TEST)
    }
}
