package com.callevik.ngapi.objects;

/**
 * Objects with a public id usable across API calls.
 */
public interface NgapiObject {
    /**
     * Public id of this object.
     * @return The unique Callevik ID of this object
     */
    String getPublicObjectId();
}
