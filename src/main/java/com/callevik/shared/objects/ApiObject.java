package com.callevik.shared.objects;

/**
 * An object with a public id.
 */
public interface ApiObject {
    /**
     * Id that identifies this object to the API.
     */
    String getPublicObjectId();
}
