/*
 * Interface with one method that takes a SplashActivity for injection.
 */
package com.callevik.attendee.rebranding.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
