package com.ixrara.libchecker;

import java.util.Objects;

/**
 * One key message waiting in MergedComponent's queue. Two requests with the same JSON are equal, so the queue
 * holds a message only once.
 */
public final class QueuedRequest {
  public final String json;
  public final SuccessCallback callback;

  public QueuedRequest( String json, SuccessCallback callback ) {
    this.json = json;
    this.callback = callback;
  }

  @Override
  public boolean equals( Object other ) {
    return other instanceof QueuedRequest && Objects.equals( json, ( ( QueuedRequest ) other ).json );
  }

  @Override
  public int hashCode() {
    return Objects.hashCode( json );
  }
}
