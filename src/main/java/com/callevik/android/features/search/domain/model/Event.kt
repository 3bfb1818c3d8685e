/*
 * Declares an empty domain model type with no properties or members.
 */
package com.callevik.android.features.search.domain.model

class Event
