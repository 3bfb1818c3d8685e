/*
 * Sets the single logger field of a DigitalContentFragment by direct assignment.
 */
package com.callevik.attendee.legacy.ticket;

import com.callevik.platform.logger.Logger;

public final class DigitalContentFragment_MembersInjector {
  public static void injectLogger(DigitalContentFragment instance, Logger logger) {
    instance.logger = logger;
  }
}
