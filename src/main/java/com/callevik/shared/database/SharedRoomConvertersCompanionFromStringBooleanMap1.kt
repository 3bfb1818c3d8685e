/*
 * Gson TypeToken that keeps the Map<String, Boolean> type available at runtime.
 */
package com.callevik.shared.database

import com.google.gson.reflect.TypeToken

class SharedRoomConvertersCompanionFromStringBooleanMap1 : TypeToken<Map<String, Boolean>>() {
}
