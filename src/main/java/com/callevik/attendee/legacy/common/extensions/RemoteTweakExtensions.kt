package com.callevik.attendee.legacy.common.extensions

import android.content.Context
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.sync.models.RemoteTweak
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.common.utilities.serializedName
import com.callevik.shared.utilities.isFeatureFlagEnabled

/**
 * Get the `newest` TweakVersion successfully fetched from Networking.
 */
fun RemoteTweak.TweakKey.getLocalRemoteTweakVersion(context: Context): Int {
  // -1 means no version has been saved yet, and it is also returned when the key has no serialized
  // name.
  val keyName = serializedName ?: return -1
  val prefs = context.getSharedPreferences("APP", Context.MODE_PRIVATE)
  return prefs.getInt(keyName, -1)
}

/**
 * Save the `newest` TweakVersion successfully fetched from Networking.
 */
fun RemoteTweak.TweakKey.saveLocalRemoteTweakVersion(context: Context, version: Int) {
  val keyName = serializedName ?: return
  val prefs = context.getSharedPreferences("APP", Context.MODE_PRIVATE)
  val editor = prefs.edit()
  editor.putInt(keyName, version)
  // commit() writes synchronously, so a read right after this call sees the new version.
  editor.commit()
}

/**
 * Increases the version. Action is only performed if the given TweakKey is `enabled`.
 */
fun RemoteTweak.TweakKey.increaseRemoteTweakVersion(context: Context) {
  // Get the Tweak and its FeatureFlag.
  serializedName ?: return
  val tweak = AttendeeRoom.instance.remoteTweakDao.getTweak(this)
  // A missing tweak passes a null flag, and the version is left unchanged unless that flag counts
  // as enabled.
  if (!tweak?.featureFlag.isFeatureFlagEnabled()) return
  val currentVersion = this.getLocalRemoteTweakVersion(context)
  // With no saved version this starts from -1, so the first increase stores 0.
  val newVersion = currentVersion + 1
  ELog.i("CurrentVersion: $currentVersion / newVersion: $newVersion")
  this.saveLocalRemoteTweakVersion(context, newVersion)
}
