/*
 * Takes no arguments and creates a new StoreProvider on each provide() call, built from the
 * owner's target, the held ViewModelStore and a Factory bound to that owner.
 */
package com.ixrara.libchecker;

public final class ComponentProvider extends ArityFunction implements Provider {
  public final JvmBuiltInsFragment owner;
  public final ViewModelStore viewModelStore;

  @Override
  public Object provide() {
    return new StoreProvider(owner.getTarget(), viewModelStore, new Factory(owner));
  }

  public ComponentProvider(JvmBuiltInsFragment owner, ViewModelStore viewModelStore) {
    super(0);
    this.owner = owner;
    this.viewModelStore = viewModelStore;
  }
}
