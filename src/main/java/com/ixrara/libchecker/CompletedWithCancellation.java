/*
 * Holds a result together with the callback to run if it is cancelled, and gives the pair value
 * equality over both fields.
 */
package com.ixrara.libchecker;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompletedWithCancellation {
  public final Object result;
  public final Function1<Throwable, Unit> onCancellation;

  public CompletedWithCancellation(Object result, Function1<? super Throwable, Unit> onCancellation) {
    this.result = result;
    // The unchecked cast only narrows the contravariant parameter type to the field's type;
    // generics are erased at runtime.
    this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof CompletedWithCancellation)) {
      return false;
    } else {
      CompletedWithCancellation that = (CompletedWithCancellation) other;
      // Two instances are equal only when both parts are equal; a lambda does not override equals,
      // so its callbacks match only if they are the same object.
      if (!Objects.equals(this.result, that.result)) {
        return false;
      } else if (!Objects.equals(this.onCancellation, that.onCancellation)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    Object result = this.result;
    // The hash is the result's hash times 31 plus the callback's hash; a null result counts as 0.
    int hash = (result == null ? 0 : result.hashCode()) * 31;
    return this.onCancellation.hashCode() + hash;
  }

  @Override
  public String toString() {
    return new StringBuilder("CompletedWithCancellation(result=").append(this.result).append(", onCancellation=").append(this.onCancellation).append(')').toString();
  }
}
