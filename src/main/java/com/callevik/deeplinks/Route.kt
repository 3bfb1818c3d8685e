/*
 * Supplies the route string that the enum helpers lowercase and match on.
 */
package com.callevik.deeplinks

interface Route {
    val route: String
}
