/*
 * Shows the push notification settings screen: a master toggle stored in SettingsUtils and, only
 * while it is on, one toggle per stored push preference. Rows are rebuilt from the Room LiveData
 * on each change and on resume, after a notification sync. Toggling a row changes the preference
 * in memory and posts it to the server in a coroutine. The database is written only after the call
 * returns, which triggers another rebuild through the observer. A channel disabled at system level
 * is not saved here; the user is pointed to the system settings instead.
 */
package com.callevik.shared.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.SettingsUtils
import com.callevik.components.kotlin.addDivider
import com.callevik.components.ui.adapter.SettingsAdapter
import com.callevik.components.ui.adapter.SettingsRow
import com.callevik.components.ui.adapter.SettingsRowType
import com.callevik.models.common.PushPreference
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.R
import com.callevik.shared.database.PushPreferenceDao
import com.callevik.shared.databinding.SettingsFragmentBinding
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.CallevikComponent
import com.callevik.shared.utilities.CallevikDialogBuilder
import com.callevik.shared.utilities.NotificationsHelper
import com.callevik.shared.utilities.ScreenBuilder
import kotlinx.coroutines.Job

class SettingsPushFragment : CommonFragment<SettingsFragmentBinding>() {

    /**
     * Set in onCreate; display() returns early until the LiveData holds a value.
     */
    internal lateinit var pushPreferences: LiveData<List<PushPreference>>

    companion object {

        @JvmStatic
        fun screenBuilder(): ScreenBuilder {
            return ScreenBuilder(SettingsPushFragment::class.java)
                .setGaCategory(GACategory.SETTING_PUSH)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pushPreferences = PushPreferenceDao.get().all
        // Updates may arrive before the view binding exists, which display() tolerates by
        // returning early.
        pushPreferences.observe(this) { display() }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsFragmentBinding {
        val binding = SettingsFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(toolbar)
            setActionBarTitle(R.string.settings_push)

            recyclerview.adapter = SettingsAdapter()
            recyclerview.addDivider()
        }

        return binding
    }

    override fun onResume() {
        super.onResume()
        NotificationsHelper(context!!).sync(true)
        // Redrawn on resume because the system channel states it reads can change while the user
        // is away in the system settings.
        display()
    }

    /**
     * Returns the Job so callers can wait on or cancel the save. Connection failures are logged
     * and leave the database unchanged; other exceptions are not caught here.
     */
    fun savePushPreference(preferences: List<PushPreference>): Job {
        return launch {
            try {
                val call = CallevikComponent.component.pushService.setPushPreferences(preferences)
                    ?: throw RuntimeException("SimpleCall<Unit> is null. Did you mock it properly? ")
                suspendingNetworkCall<Unit> { call.executeSuspendingCall() }

                // Stored only after the network call returns, so the observer redraws with the
                // values the server accepted.
                PushPreferenceDao.get().insertPushPreferences(preferences)
            } catch (e: ConnectionException) {
                ELog.w("Failed to save push preferences", e)
            }
        }
    }

    internal fun display() {
        val binding = binding ?: return
        val preferences = pushPreferences.value ?: return
        val configuration = ArrayList<SettingsRow>()

        // The master row reflects the stored setting, not the database.
        val all = SettingsUtils.getBoolean(context!!, SettingsUtils.BooleanKey.ALL_NOTIFICATIONS_TOGGLE)
        val title = if (all) R.string.notifications_toggle_on else R.string.notifications_toggle_off
        configuration.add(
            SettingsRow(
                SettingsRowType.TOGGLE,
                getString(title),
                checked = all
            ) { row ->
                row.checked = !row.checked

                Analytics.logGAEvent(
                    activity,
                    GACategory.PROFILE,
                    if (row.checked) GAAction.ENABLE_PUSH else GAAction.DISABLE_PUSH,
                    "all_notifications"
                )

                SettingsUtils.setBoolean(
                    context!!,
                    SettingsUtils.BooleanKey.ALL_NOTIFICATIONS_TOGGLE,
                    row.checked
                )

                // Every preference is set to the master value and sent in one request, e.g.
                // switching the master off sends each id as false.
                saveAllPushPreferences(preferences, row.checked)
                // Redrawn at once because the setting is not observed; the channel rows appear or
                // vanish with the new master state.
                display()
            }
        )

        // With the master off, only the master row is shown.
        if (!all) {
            val adapter = binding.recyclerview.adapter
            (adapter as? SettingsAdapter)?.setData(configuration)
            return
        }

        val pushNotificationsHelper = NotificationsHelper(context!!)
        for (pushPreference in preferences) {
            // Read once per rebuild; the click handler uses this snapshot, so a change in system
            // settings is seen only after the next display().
            val isEnabled = pushNotificationsHelper.isSystemChannelEnabled(pushPreference.id)
            configuration.add(
                SettingsRow(
                    SettingsRowType.TOGGLE,
                    pushPreference.title ?: "",
                    pushPreference.subtitle ?: "",
                    checked = pushPreference.isEnabled
                ) { row ->
                    row.checked = !row.checked
                    // The row is flipped before the system check, but the preference itself
                    // changes only in the branch below.
                    val checked = row.checked

                    // The channel is turned off in the system settings, so the user is asked to enable it there
                    if (isEnabled.not()) {
                        CallevikDialogBuilder(context!!)
                            .setTitle(R.string.notifications_system_disabled_title)
                            .setMessage(R.string.notifications_system_disabled_message)
                            .setPositiveButton(R.string.ok) { pushNotificationsHelper.openNotificationSettings() }
                            .setNegativeButton(R.string.cancel, null)
                            .show()
                    } else {
                        Analytics.logGAEvent(
                            activity,
                            GACategory.PROFILE,
                            if (checked) GAAction.ENABLE_PUSH else GAAction.DISABLE_PUSH,
                            pushPreference.id
                        )

                        // The object is shared with the LiveData's current list, so the in-memory
                        // state changes even if the save later fails.
                        pushPreference.isEnabled = checked
                        savePushPreference(listOf(pushPreference))
                    }
                }
            )
        }

        val adapter = binding.recyclerview.adapter
        (adapter as? SettingsAdapter)?.setData(configuration)
    }

    private fun saveAllPushPreferences(preferences: List<PushPreference>, isEnabled: Boolean) {
        // Mutates the same objects the LiveData holds, as the single-row path does.
        preferences.forEach { p -> p.isEnabled = isEnabled }
        savePushPreference(preferences)
    }
}
