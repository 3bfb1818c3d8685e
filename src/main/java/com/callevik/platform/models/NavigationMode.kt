/*
 * Navigation modes, each with a lowercase string; cycling's is "bicycling", not "cycling".
 */
package com.callevik.platform.models

enum class NavigationMode(val mode: String) {
    WALKING("walking"),
    DRIVING("driving"),
    TRANSIT("transit"),
    CYCLING("bicycling")
}
