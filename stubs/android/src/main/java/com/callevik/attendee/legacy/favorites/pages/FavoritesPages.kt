// PROBE (temporary): stands for com/callevik/attendee/legacy/favorites/pages/FavoritesPages.kt until its part lands
package com.callevik.attendee.legacy.favorites.pages

enum class FavoritesPages {
    LIKED_EVENTS, FOLLOWED_ORGANIZERS, FOLLOWED_COLLECTIONS;
}
