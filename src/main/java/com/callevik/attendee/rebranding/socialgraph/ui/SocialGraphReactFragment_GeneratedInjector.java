/*
 * Interface with one method that takes a SocialGraphReactFragment for injection.
 */
package com.callevik.attendee.rebranding.socialgraph.ui;

public interface SocialGraphReactFragment_GeneratedInjector {
  void injectSocialGraphReactFragment(SocialGraphReactFragment socialGraphReactFragment);
}
