/*
 * Shows push notification settings as a list of toggle rows: one master row that switches every
 * channel, then one row per channel. The view model's preferences flow drives the screen, and each
 * emission rebuilds the full row list through display. Every toggle writes back through the view
 * model's save method rather than editing the list locally. Per-channel toggles first ask the
 * presenter whether the OS has blocked that channel; when it has, they send the user to system
 * settings instead of saving. The abstract class holds the logic, and the nested class is the
 * concrete Hilt-injected screen.
 */
package com.callevik.shared.fragments

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import com.callevik.android.pushnotifications.domain.model.PushChannelPreference
import com.callevik.android.pushnotifications.presentation.NotificationPresenter
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.components.kotlin.addDivider
import com.callevik.legacy.components.ui.adapter.SettingsAdapter
import com.callevik.legacy.components.ui.adapter.SettingsRow
import com.callevik.legacy.components.ui.adapter.SettingsRowType
import com.callevik.shared.R
import com.callevik.shared.databinding.SettingsFragmentBinding
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.CallevikDialogBuilder
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

abstract class InnerSettingsPushFragment : CommonFragment<SettingsFragmentBinding>() {

    /**
     * Injected through the nested Hilt subclass and read only inside display, once the view
     * exists.
     */
    @Inject
    lateinit var notificationPresenter: NotificationPresenter

    /**
     * Scoped to this fragment, so it survives configuration changes and keeps its preferences flow
     * when the view is recreated.
     */
    private val viewModel: SettingsPushViewModel by viewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SettingsFragmentBinding {
        // The adapter starts empty; display fills it with setData once the first preferences
        // arrive.
        return SettingsFragmentBinding.inflate(inflater, container, false)
            .apply {
                setToolbar(toolbar)
                setActionBarTitle(R.string.settings_push)
                recyclerview.adapter = SettingsAdapter()
                recyclerview.addDivider()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs only while the view lifecycle is at least STARTED and stops when the
        // view is destroyed, so display is not called from here after the view is gone.
        viewLifecycleOwner.lifecycle.coroutineScope.launchWhenStarted {
            viewModel.preferences.collectLatest { pushPreferences ->
                display(pushPreferences)
            }
        }
    }

    /**
     * Builds every row from scratch on each call and does nothing when binding is null. For an
     * empty list, all and none are both true, so the master row reads as on but is the only row
     * shown. Example: three channels with two enabled give isAllEnabled false and isAllDisabled
     * false, so the master row is off and three channel rows follow it.
     */
    internal fun display(pushPreferences: List<PushChannelPreference>) {
        binding?.let {
            val settings: MutableList<SettingsRow> = mutableListOf()

            val isAllEnabled = pushPreferences.all { it.isEnabled }
            val isAllDisabled = pushPreferences.none { it.isEnabled }

            val allToggleTextRes =
                if (isAllEnabled) R.string.notifications_toggle_on else R.string.notifications_toggle_off

            // The master row's handler flips its own checked state and logs under the
            // all_notifications label. It then saves every channel with the new value, without
            // consulting the presenter about system-level blocks.
            settings.add(
                SettingsRow(
                    rowType = SettingsRowType.TOGGLE,
                    title = getString(allToggleTextRes),
                    toggleIsEnabled = isAllEnabled,
                    onClick = { row ->
                        row.checked = !row.checked
                        Analytics.logAnalyticsEvent(
                            activity,
                            AnalyticsCategory.PROFILE,
                            if (row.checked) AnalyticsAction.ENABLE_PUSH else AnalyticsAction.DISABLE_PUSH,
                            "all_notifications"
                        )
                        saveAllPushPreferences(pushPreferences, toggledValue = row.checked)
                    }
                )
            )

            // With every channel off, per-channel rows are hidden and the master row is the only
            // entry. The safe cast leaves the list untouched if the adapter is not a
            // SettingsAdapter.
            if (isAllDisabled)
                (it.recyclerview.adapter as? SettingsAdapter)?.let { adapter ->
                    adapter.setData(settings)
                }
            else {
                // The system-channel check runs here, once per rebuild, so each click handler uses
                // the value captured at display time rather than checking again on click.
                pushPreferences.forEach { pushPreference ->
                    val isSystemChannelEnabled =
                        notificationPresenter.isSystemChannelEnabled(pushPreference.id)
                    // A missing title or subtitle becomes an empty string. On click the row flips;
                    // if the OS blocked the channel, a dialog offers the app's system notification
                    // settings and nothing is saved. Otherwise the event is logged with the
                    // channel id as its label.
                    settings.add(
                        SettingsRow(
                            rowType = SettingsRowType.TOGGLE,
                            title = pushPreference.title ?: "",
                            subtitle = pushPreference.subtitle ?: "",
                            toggleIsEnabled = pushPreference.isEnabled,
                            onClick = { row ->
                                row.checked = !row.checked
                                val isEnabled = row.checked

                                if (!isSystemChannelEnabled)
                                    CallevikDialogBuilder(requireContext())
                                        .setTitle(R.string.notifications_system_disabled_title)
                                        .setMessage(R.string.notifications_system_disabled_message)
                                        .setPositiveButton(R.string.ok) { _ ->
                                            // Send the user to the system notification settings of the app
                                            startActivity(
                                                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                                            )
                                        }
                                        .setNegativeButton(R.string.cancel, null)
                                        .show()
                                else {
                                    Analytics.logAnalyticsEvent(
                                        activity,
                                        AnalyticsCategory.PROFILE,
                                        if (isEnabled) AnalyticsAction.ENABLE_PUSH else AnalyticsAction.DISABLE_PUSH,
                                        pushPreference.id
                                    )
                                    // Saves only this channel, as a one-element list carrying the
                                    // new enabled flag.
                                    viewModel.onSavePushPreference(
                                        listOf(pushPreference.copy(isEnabled = isEnabled))
                                    )
                                }
                            }
                        )
                    )
                }

                (it.recyclerview.adapter as? SettingsAdapter)?.let { adapter ->
                    adapter.setData(settings)
                }
            }
        }


    }

    /**
     * Copies every preference with the same enabled value and hands the whole list to the view
     * model in one call. For example, two channels (on, off) toggled to off become (off, off).
     */
    private fun saveAllPushPreferences(
        preferences: List<PushChannelPreference>,
        toggledValue: Boolean
    ) {
        val updatedPreferences = preferences.map { preference ->
            preference.copy(isEnabled = toggledValue)
        }

        viewModel.onSavePushPreference(updatedPreferences)
    }

    /**
     * The concrete screen: the annotation makes Hilt generate its base class and inject
     * notificationPresenter. Its screenBuilder opens it tagged with the SETTING_PUSH analytics
     * category.
     */
    @AndroidEntryPoint(InnerSettingsPushFragment::class)
    class SettingsPushFragment : Hilt_InnerSettingsPushFragment_SettingsPushFragment() {
        companion object {
            fun screenBuilder(): ScreenBuilder =
                ScreenBuilder(SettingsPushFragment::class.java)
                    .setAnalyticsCategory(AnalyticsCategory.SETTING_PUSH)
        }
    }
}
