package com.ixrara.libchecker;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The key messages' send queue: a thread that takes the queued requests in order and hands each one, wrapped as a
 * data-channel command {"cmd":"keyboard_event","body":<key state>}, to its request's callback.
 */
public final class MergedComponent extends Thread {
  public final BlockingQueue<QueuedRequest> queue = new LinkedBlockingQueue<>();
  // Pause in ms after each message, so the remote sees every key change in order
  public final int intervalMs;

  public MergedComponent( int intervalMs ) {
    super( "key-send-queue" );
    this.intervalMs = intervalMs;
    setDaemon( true );
  }

  @Override
  public void run() {
    try {
      while ( !isInterrupted() ) {
        QueuedRequest request = queue.take();
        String message = "{\"cmd\":\"keyboard_event\",\"body\":" + request.json + "}";
        if ( request.callback != null ) {
          request.callback.onSuccess( message );
        }
        if ( intervalMs > 0 ) {
          Thread.sleep( intervalMs );
        }
      }
    } catch ( InterruptedException ignored ) {
      // stopped
    }
  }
}
