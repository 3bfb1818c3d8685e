/*
 * Reads the device contacts provider and returns the _ID of each contact row as a list of longs.
 * invoke runs the query through a private ContentResolver extension, walks the cursor and closes
 * it with use. A null cursor yields an empty list.
 */
package com.callevik.attendee.react.bridge.social.contacts.usecase

import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract
import com.callevik.platform.logger.Logger
import javax.inject.Inject

class GetContactsId @Inject constructor(
    private val contentResolver: ContentResolver,
    private val logger: Logger
) {

    operator fun invoke(): List<Long> {
        val cursor = contentResolver.getRawContacts()

        if (cursor != null) cursor.use {
            // The index is looked up once for the whole cursor. If the column were absent, it
            // would be -1, every getLong would throw, each row would be logged, and the result
            // would be empty.
            val idIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID)
            val contactsId = mutableListOf<Long>()
            while (cursor.moveToNext()) {
                try {
                    contactsId.add(cursor.getLong(idIndex))
                } catch (e: Exception) {
                    logger.d(
                        feature = "GetContactsId",
                        message = "Error when retrieving contact id: ${e.message}"
                    )
                }
            }
            return contactsId.toList()
        }

        return emptyList()
    }

    /**
     * With projection, selection, arguments and sort order all null, the query asks for every
     * column of every contact in the provider's default order.
     */
    private fun ContentResolver.getRawContacts(): Cursor? = query(
        ContactsContract.Contacts.CONTENT_URI,
        null,
        null,
        null,
        null
    )
}
