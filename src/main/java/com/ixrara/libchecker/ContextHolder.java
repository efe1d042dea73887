/*
 * Shares an app Context, visible across threads, and a copy-on-write listener set.
 */
package com.ixrara.libchecker;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextHolder {
  public volatile Context appContext;
  public final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();

}
