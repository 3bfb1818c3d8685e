package com.callevik.shared.push.di

/**
 * Defines a function to get the Braze ID.
 */
interface GetBrazeID { operator fun invoke(): String }
