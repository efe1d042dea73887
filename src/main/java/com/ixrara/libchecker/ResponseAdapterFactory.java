/*
 * Creates a call adapter for a request context and response type; the nested shared no-op factory
 * returns null for every request.
 */
package com.ixrara.libchecker;

public interface ResponseAdapterFactory {

  Call<?> createAdapter(RequestContext requestContext, ResponseType responseType);

  final class NoOpAdapterFactory implements ResponseAdapterFactory {
    public static final NoOpAdapterFactory INSTANCE = new NoOpAdapterFactory();

    @Override public Call<?> createAdapter(RequestContext requestContext, ResponseType responseType) {
      return null;
    }
  }
}
