/*
 * The three relationship kinds that an edge's type field can hold.
 */
package com.callevik.android.features.socialgraph.core.data.api.dto

enum class SocialUserRelationshipType {
    FOLLOW, CONTACT, NONE
}
