/*
 * Declares one method through which a RateLimitFragment receives its injected fields.
 */
package com.callevik.shared.fragments;

public interface RateLimitFragment_GeneratedInjector {
    public void injectRateLimitFragment(RateLimitFragment fragment);
}
