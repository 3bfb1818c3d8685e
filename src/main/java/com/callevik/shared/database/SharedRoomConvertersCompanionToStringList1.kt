/*
 * Gson TypeToken that keeps the List<String> element type available at runtime.
 */
package com.callevik.shared.database

import com.google.gson.reflect.TypeToken

class SharedRoomConvertersCompanionToStringList1 : TypeToken<List<String>>() {
}
