/*
 * Keeps a per-tweak version counter in the app's private SharedPreferences, keyed by the tweak
 * key's serialized name. It increases the counter only while the tweak's feature flag in the local
 * database is enabled.
 */
package com.callevik.attendee.common.extensions

import android.content.Context
import androidx.core.content.edit
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.SettingsUtils
import com.callevik.common.utilities.getSerializedName
import com.callevik.models.destination.RemoteTweak
import com.callevik.shared.utilities.isFeatureFlagEnabled

fun RemoteTweak.TweakKey.getLocalRemoteTweakVersion(context: Context): Int {
    // A key without a serialized name has no slot and reads as -1, the same as a version that was
    // never saved.
    val tweakKeyName = this.getSerializedName() ?: return -1
    val preferences = context.getSharedPreferences(SettingsUtils.Settings.APP.name, Context.MODE_PRIVATE)
    return preferences.getInt(tweakKeyName, -1)
}

fun RemoteTweak.TweakKey.saveLocalRemoteTweakVersion(context: Context, version: Int): Unit {
    val tweakKeyName = this.getSerializedName() ?: return
    val preferences = context.getSharedPreferences(SettingsUtils.Settings.APP.name, Context.MODE_PRIVATE)
    // commit = true writes synchronously, so a read right afterwards sees the new value.
    preferences.edit(commit = true) {
        putInt(tweakKeyName, version)
    }
}

fun RemoteTweak.TweakKey.increaseRemoteTweakVersion(context: Context) {
    val tweakKeyName = this.getSerializedName() ?: return
    val settingsFeatureFlag = AttendeeRoom.instance.getRemoteTweakDao().getTweak(this)?.featureFlag
    if (!settingsFeatureFlag.isFeatureFlagEnabled()) {
        return
    }
    val localVersion = this.getLocalRemoteTweakVersion(context)
    // A version that was never saved is -1, so the first increase stores 0 and the next stores 1.
    val newVersion = localVersion + 1
    ELog.i("CurrentVersion: $localVersion / newVersion: $newVersion")
    this.saveLocalRemoteTweakVersion(context, newVersion)
}
