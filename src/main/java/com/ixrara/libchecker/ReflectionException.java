/*
 * Reflection failure built from a message, a cause or both; each constructor forwards to
 * ReflectionFailure, and the message-only one passes a null marker.
 */
package com.ixrara.libchecker;

public final class ReflectionException extends ReflectionFailure {
   public ReflectionException(String message) {
      super(message, (ConstructorMarker) null);
   }

   public ReflectionException(String message, Throwable cause) {
      super(message, cause);
   }

   public ReflectionException(Throwable cause) {
      super(cause);
   }
}
