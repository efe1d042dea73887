package com.ixrara.libchecker;

import android.os.Handler;
import android.os.Message;

import java.nio.charset.StandardCharsets;

/**
 * Runs on the main looper: message 998 carries a ready data-channel command (from the key queue) that goes out
 * through the controller's byteSink.
 */
public final class InputMessageCallback implements Handler.Callback {
  public final RemoteInputController controller;

  public InputMessageCallback( RemoteInputController controller ) {
    this.controller = controller;
  }

  @Override
  public boolean handleMessage( Message message ) {
    if ( message.what != 998 ) {
      return false;
    }
    RemoteInputController.ByteSink sink = controller.byteSink;
    if ( sink != null && message.obj instanceof String ) {
      sink.send( CommonUtils.encodeMessage( ( String ) message.obj ).getBytes( StandardCharsets.UTF_8 ) );
    }
    return true;
  }
}
