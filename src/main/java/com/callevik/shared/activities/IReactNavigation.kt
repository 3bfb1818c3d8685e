package com.callevik.shared.activities

/**
 * A loosely typed interface for React navigation
 */
interface IReactNavigation {
    /**
     * Route is passed as a raw URL string, not a typed destination.
     */
    fun setRoute(url: String)
}
