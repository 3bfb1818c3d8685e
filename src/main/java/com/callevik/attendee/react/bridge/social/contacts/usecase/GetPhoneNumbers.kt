/*
 * Returns every phone number stored for one contact by querying the provider's phone data rows
 * filtered to that contact's id. invoke walks the cursor, closes it with use, and gives an empty
 * list when the query returns null. Rows whose number can't be read are logged and skipped rather
 * than ending the loop.
 */
package com.callevik.attendee.react.bridge.social.contacts.usecase

import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract
import com.callevik.platform.logger.Logger
import javax.inject.Inject

class GetPhoneNumbers @Inject constructor(
    private val contentResolver: ContentResolver,
    private val logger: Logger
) {

    operator fun invoke(contactId: Long): List<String> {
        val cursor = contentResolver.getPhonesForContact(contactId)

        if (cursor != null) cursor.use {
            val phoneNumbers = mutableListOf<String>()

            while (cursor.moveToNext()) {
                try {
                    // The column index is looked up again on every row, inside the try, so a
                    // failure affects only that row.
                    val phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

                    // getColumnIndex returns -1 when the column is missing; such rows add nothing
                    // instead of throwing.
                    if (phoneIndex >= 0) {
                        phoneNumbers.add(cursor.getString(phoneIndex))
                    }
                } catch (e: Exception) {
                    logger.d(
                        feature = "GetPhoneNumbers",
                        message = "Error when retrieving phone number: ${e.message}"
                    )
                }
            }

            return phoneNumbers.toList()
        }

        return emptyList()
    }

    /**
     * The selection is built by interpolating the Long into the text, so contactId 42 becomes
     * "contact_id = 42", with no selection arguments.
     */
    private fun ContentResolver.getPhonesForContact(contactId: Long): Cursor? = query(
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        null,
        "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = $contactId",
        null,
        null
    )
}
