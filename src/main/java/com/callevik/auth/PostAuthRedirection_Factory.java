/*
 * Supplies PostAuthRedirection objects, which take no constructor arguments. create() returns one
 * lazily created shared factory, while each get() builds a new PostAuthRedirection.
 */
package com.callevik.auth;

import dagger.internal.Factory;

public final class PostAuthRedirection_Factory implements Factory<PostAuthRedirection> {
  @Override
  public PostAuthRedirection get() {
    return newInstance();
  }

  public static PostAuthRedirection_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostAuthRedirection newInstance() {
    return new PostAuthRedirection();
  }

  private static final class InstanceHolder {
    private static final PostAuthRedirection_Factory INSTANCE = new PostAuthRedirection_Factory();
  }
}
