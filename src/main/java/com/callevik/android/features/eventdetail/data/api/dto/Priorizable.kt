/*
 * Empty marker interface: it declares no members for implementers to provide.
 */
package com.callevik.android.features.eventdetail.data.api.dto

interface Priorizable
