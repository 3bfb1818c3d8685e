/*
 * Read access to a person's name parts and profile image, as a resource or a URL.
 */
package com.callevik.attendee.database;

import com.callevik.legacy.models.common.ImageResource;

public interface BaseProfile {

    String getFirstName();

    String getLastName();

    ImageResource getProfileImage();

    String getProfileImageUrl();

}
