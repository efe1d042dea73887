/*
 * On each provide() call, asks the owner's callback to create an object from the scope's current
 * value and the value held by the config's delegate.
 */
package com.ixrara.libchecker;

public final class DependencyProvider extends ArityFunction implements Provider {
  public final CallbackOwner owner;
  public final Scope scope;
  public final Options config;

  @Override
  public Object provide() {
    FontRequestCallback b = owner.callback;
    NullChecks.checkNotNull(b);
    return b.create(scope.current(), config.delegate.value);
  }

  public DependencyProvider(CallbackOwner owner, Scope scope, Options config) {
    super(0);
    this.owner = owner;
    this.scope = scope;
    this.config = config;
  }
}
