package com.callevik.shared.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.callevik.android.pushnotifications.domain.job.NotificationsJobManager
import com.callevik.android.pushnotifications.domain.model.PushChannelPreference
import com.callevik.android.pushnotifications.domain.usecase.ObservePushChannelPreferences
import com.callevik.android.pushnotifications.domain.usecase.UpdatePushChannelPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsPushViewModel @Inject constructor(
    private val updatePushChannelPreferences: UpdatePushChannelPreferences,
    private val observePushChannelPreferences: ObservePushChannelPreferences,
    notificationsJobManager: NotificationsJobManager
) : ViewModel() {

    /**
     * Starts empty, so readers see an empty list until the first emission.
     */
    private val _preferences = MutableStateFlow(emptyList<PushChannelPreference>())

    /** The push channels and whether each is on, as stored on the device. */
    val preferences: StateFlow<List<PushChannelPreference>> = _preferences

    init {
        // Initiate the PushChannelPreference table.
        notificationsJobManager.syncChannels(true)

        // collectLatest drops work on an older list once a newer one arrives. Collection ends when
        // viewModelScope is cleared.
        viewModelScope.launch {
            observePushChannelPreferences().collectLatest {
                _preferences.emit(it)
            }
        }
    }

    /**
     * Sends the channels' new values to the server; once it takes them they are stored, and the
     * stored list is emitted again through [preferences].
     */
    fun onSavePushPreference(preferences: List<PushChannelPreference>) {
        viewModelScope.launch {
            updatePushChannelPreferences(preferences.map { it.id to it.isEnabled })
        }
    }
}
