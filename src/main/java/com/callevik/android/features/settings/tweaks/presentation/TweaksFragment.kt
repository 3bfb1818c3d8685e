/*
 * A Hilt-injected screen built on SettingsFragment through the generated Hilt_TweaksFragment base,
 * which supplies a title, the Fetch event and a TweaksViewModel exposed as the shared settings MVI
 * view model.
 */
package com.callevik.android.features.settings.tweaks.presentation

import androidx.fragment.app.viewModels
import com.callevik.android.features.settings.presentation.SettingsFragment
import com.callevik.android.features.settings.presentation.models.SettingsEffects
import com.callevik.android.features.settings.presentation.models.SettingsStateUi
import com.callevik.android.features.settings.tweaks.presentation.models.TweaksEvents
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(SettingsFragment::class)
class TweaksFragment : Hilt_TweaksFragment<TweaksEvents>() {

    override val title: String = "Tweaks"

    /**
     * The viewModels delegate scopes this instance to the fragment and creates it lazily on first
     * access.
     */
    private val _viewModel: TweaksViewModel by viewModels()

    /**
     * Handled by TweaksViewModel as TweaksActions.Fetch on Tweaks.
     */
    override val fetchEvent: TweaksEvents = TweaksEvents.Fetch

    override val viewModel: MviViewModel<SettingsStateUi, TweaksEvents, SettingsEffects>
        get() = _viewModel

    companion object {
        /**
         * Builds the ScreenBuilder used to open this fragment, tagged with the TEST analytics
         * category.
         */
        fun screenBuilder() =
            ScreenBuilder(TweaksFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.TEST)
    }
}
