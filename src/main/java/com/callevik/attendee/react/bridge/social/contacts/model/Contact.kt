/*
 * Holds one contact's phone numbers, the only data sent to JavaScript.
 */
package com.callevik.attendee.react.bridge.social.contacts.model

data class Contact(val phoneNumbers: List<String>)
