/*
 * Reads every phone row from the Android contacts provider on the IO dispatcher and groups the
 * numbers by contact id into Contact values. The cursor is closed by use, and a null cursor yields
 * an empty list.
 */
package com.callevik.attendee.react.bridge.social.contacts.usecase

import android.content.ContentResolver
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.callevik.attendee.react.bridge.social.contacts.model.Contact
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetContacts(
    private val contentResolver: ContentResolver,
    private val ioDispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(): List<Contact> {
        return withContext(ioDispatcher) {
            val projection = arrayOf(Phone.DATA1, Phone.CONTACT_ID)
            // Phone numbers grouped by contact id, whitespace stripped and duplicates dropped
            val contacts = mutableMapOf<Long, MutableSet<String>>()
            contentResolver.query(Phone.CONTENT_URI, projection, null, null, null)?.use { cursor ->
                val numberColumn = cursor.getColumnIndexOrThrow(Phone.DATA1)
                val contactIdColumn = cursor.getColumnIndexOrThrow(Phone.CONTACT_ID)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(contactIdColumn)
                    val number = cursor.getString(numberColumn)
                        ?.filterIndexed { _, character -> !character.isWhitespace() }
                    if (!number.isNullOrEmpty()) {
                        // The set drops repeats after stripping, so rows "555 0100" and "5550100"
                        // for the same id are stored once.
                        contacts.getOrPut(id, ::mutableSetOf).add(number)
                    }
                }
            }
            // Contact ids are dropped here. Order follows first appearance in the cursor, since
            // mutableMapOf keeps insertion order, and contacts with no usable number are absent.
            contacts.map { Contact(phoneNumbers = it.value.toList()) }
        }
    }
}
