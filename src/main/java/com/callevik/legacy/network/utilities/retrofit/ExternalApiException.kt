/*
 * An Exception subclass that carries only a message and no cause.
 */
package com.callevik.legacy.network.utilities.retrofit

class ExternalApiException(message: String) : Exception(message)
