/*
 * Declares string constants that are private, so only this file can reference them.
 */
package com.callevik.shared.fragments

private const val SOCIAL_PROVIDER = "socialProvider"

private const val SENT_EMAIL_ACTION = "sentEmailAction"

private const val TYPE = "type"

private const val EMAIL = "email"
