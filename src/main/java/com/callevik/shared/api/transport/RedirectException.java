package com.callevik.shared.api.transport;

/**
 * Exception to be thrown when an HTTP 3xx redirect occurs
 */
public class RedirectException extends ConnectionException {

  private String mLocation;

  /**
   * Built from the server response, so the Location header is read only when the redirect is
   * created.
   */
  RedirectException (ServerResponse sr) {
    super("Found", sr);
    mLocation = sr.getHeader("Location");
    // A redirect without a Location header fails here, so getLocation never returns null.
    if (mLocation == null) {
      throw new NullPointerException("redirect location is null");
    }
  }

  public String getLocation () {
    return mLocation;
  }
}
