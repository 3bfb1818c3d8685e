/*
 * Holds a file-private list of domain suffixes, containing only ".com".
 */
@file:JvmName("DigitalContentFragmentKt")

package com.callevik.attendee.fragments

private val TLD_WHITELIST = listOf(".com")
