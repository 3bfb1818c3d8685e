/*
 * A LiveEvent of NetworkEvent values with a private map from string keys to operations.
 */
package com.callevik.legacy.viewmodel

import com.callevik.legacy.common.utilities.LiveEvent

class NetworkOperationControllerLiveEvent<E> : LiveEvent<NetworkEvent<E>>() {

    private var ongoingOperations = mutableMapOf<String, E>()

}
