/*
 * Turns remote-control input into JSON commands. Mouse, bitrate and display commands are encoded
 * with CommonUtils.encodeMessage and sent at once as UTF-8 bytes through byteSink; nothing is sent
 * while it is null. Key state lives in keyCodes, plus specialKeyCodes whose bytes are ORed into
 * one modifier byte. Each key event is built from these lists and added as a QueuedRequest to the
 * queue of sendQueue, whose success callback posts message 998 to a main-looper handler.
 * updateKeys creates and starts sendQueue on first use; until then, and after stop, sendKeyEvent
 * queues nothing. mouseMode picks between the two mouse command formats.
 */
package com.ixrara.libchecker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;

import kotlin.Pair;
import kotlin.collections.ArraysKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteInputController {

  /**
   * Receives the encoded bytes of every command that is sent immediately.
   */
  public ByteSink byteSink;
  public boolean isLeftDown;
  public boolean isRightDown;
  public boolean isMiddleDown;
  public MergedComponent sendQueue;
  public int offsetX;
  public int offsetY;
  // True while a finger drags on the touch surface
  public volatile boolean isTouchDown;
  public TimerTask heartbeatTask;

  /**
   * Held ordinary key codes; updateKeys caps this list at 6 entries.
   */
  public final List<Byte> keyCodes = new ArrayList<>();
  public final List<Byte> specialKeyCodes = new ArrayList<>();
  /**
   * Bound to the main looper, so queued-request results are handled on the main thread by
   * InputMessageCallback.
   */
  public Handler mHandler = new Handler( Looper.getMainLooper(), new InputMessageCallback( this ) );
  public final List<Byte> previousKeyCodes = new ArrayList<>();

  /**
   * 1 selects "mouse_abs_event_2" with display offsets; 2 selects "mouse_abs_event" with raw
   * coordinates; any other value sends no mouse command.
   */
  public int mouseMode = 1;

  // Bits of "denied" mark which of fps, clarity and resolution are read from the stored settings instead.
  public static void changeBitrate(
      RemoteInputController remoteInputController, int fps, int clarity, Pair pair, int denied ) {
    try {
      if ( ( denied & 1 ) != 0 ) {
        // Defaults apply when nothing is stored: 15 fps and clarity 10000.
        fps = KeyValueStore.mmkv().decodeInt( "fps", 15 );
      }
      if ( ( denied & 2 ) != 0 ) {
        clarity = KeyValueStore.mmkv().decodeInt( "clarity", 10000 );
      }
      if ( ( denied & 4 ) != 0 ) {
        KeyValueStore.mmkv().decodeInt( "screen_resolution", 0 );
      }

      JSONObject jsonObject = new JSONObject();
      jsonObject.put( "cmd", "change_bitrate" );

      JSONObject body = new JSONObject();
      body.put( "fps", fps );
      // bps is clarity times 100, e.g. 10000 gives 1,000,000; exactly 10000 also turns
      // dynamic_rate on.
      body.put( "bps", clarity * 100 );
      if ( clarity == 10000 ) {
        body.put( "dynamic_rate", 1 );
      } else {
        body.put( "dynamic_rate", 0 );
      }
      jsonObject.put( "body", body );

      String str = jsonObject.toString();
      if ( remoteInputController.byteSink != null ) {
        remoteInputController.byteSink.send( CommonUtils.encodeMessage( str ).getBytes( StandardCharsets.UTF_8 ) );
      }
    } catch ( Throwable th ) {
      // JSON exceptions surface unchecked through sneakyThrow rather than being wrapped.
      throw sneakyThrow( th );
    }
  }

  /**
   * Synchronized so that concurrent presses and releases do not interleave their list updates.
   * code stays -1 when nothing was examined, becomes 0 when keys were examined but nothing
   * changed, and becomes 1 on any change; only 1 sends an event.
   */
  public synchronized void updateKeys(
      long keyId, int keyIsPress, byte[] keyCode, byte[] specialKeyCode ) {
    if ( sendQueue == null ) {
      sendQueue = new MergedComponent( 1 );
      sendQueue.start();
    }
    int code = -1;
    if ( keyIsPress == 1 ) {
      if ( keyCode != null ) {
        code = -1;
        for ( byte b : keyCode ) {
          boolean isExist = keyCodes.contains( b );
          if ( !isExist ) {
            // A seventh distinct key evicts the oldest held one, e.g. [1..6] plus 7 becomes
            // [2..7].
            if ( keyCodes.size() == 6 ) {
              keyCodes.remove( 0 );
            }

            keyCodes.add( b );
            code = 1;
          } else if ( code == -1 ) {
            code = 0;
          }
        }
      }
      if ( specialKeyCode != null ) {
        for ( byte val : specialKeyCode ) {
          boolean isExist = specialKeyCodes.contains( val );
          if ( !isExist ) {
            specialKeyCodes.add( val );
            code = 1;
          } else if ( code == -1 ) {
            code = 0;
          }
        }
      }
    } else {
      if ( keyCode != null ) {
        code = -1;
        for ( byte b2 : keyCode ) {
          boolean remove = keyCodes.contains( b2 );
          if ( remove ) {
            // The Object cast selects remove(Object), so the value b2 is removed rather than the
            // element at index b2.
            keyCodes.remove( ( Object ) b2 );
            code = 1;
          } else if ( code == -1 ) {
            code = 0;
          }
        }
      }
      if ( specialKeyCode != null ) {
        for ( byte b3 : specialKeyCode ) {
          boolean remove = specialKeyCodes.contains( b3 );
          if ( remove ) {
            specialKeyCodes.remove( ( Object ) b3 );
            code = 1;
          } else if ( code == -1 ) {
            code = 0;
          }
        }
      }
    }
    if ( code == 1 ) {
      // Duplicate presses and releases of unheld keys send nothing, which avoids repeated
      // identical events.
      sendKeyEvent( keyId, keyIsPress );
    }
  }

  /**
   * Button 0 sets the right flag, 1 the left and 2 the middle; action 1 means down and any other
   * value up. Other buttons change no flag but still send the current state.
   */
  public void sendMouseEvent( int button, int action, int x, int y ) {
    try {
      String str;
      if ( button != 0 ) {
        if ( button != 1 ) {
          if ( button == 2 ) {
            isMiddleDown = action == 1;
          }
        } else {
          isLeftDown = action == 1;
        }
      } else {
        isRightDown = action == 1;
      }

      if ( mouseMode == 1 ) {
        boolean z = isLeftDown;
        boolean z2 = isRightDown;
        boolean z3 = isMiddleDown;
        // In mode 1 coordinates are shifted by the display origin held in offsetX and offsetY.
        int i3 = offsetX + x;
        int i4 = offsetY + y;

        JSONObject jsonObject = new JSONObject().put( "cmd", "mouse_abs_event_2" );

        JSONObject body = new JSONObject();
        body.put( "is_left_keydown", z );
        body.put( "is_right_keydown", z2 );
        body.put( "is_middle_keydown", z3 );
        body.put( "pos_x", i3 );
        body.put( "pos_y", i4 );
        body.put( "is_x_relative", false );
        body.put( "is_y_relative", false );
        jsonObject.put( "body", body );

        str = jsonObject.toString();
        if ( byteSink != null ) {
          byteSink.send( CommonUtils.encodeMessage( str ).getBytes( StandardCharsets.UTF_8 ) );
        }
      } else if ( mouseMode == 2 ) {
        boolean z4 = isLeftDown;
        boolean z5 = isRightDown;
        boolean z6 = isMiddleDown;
        JSONObject jsonObject = new JSONObject().put( "cmd", "mouse_abs_event" );
        JSONObject body2 = new JSONObject();
        body2.put( "is_left_keydown", z4 );
        body2.put( "is_right_keydown", z5 );
        body2.put( "is_middle_keydown", z6 );
        body2.put( "pos_x", x );
        body2.put( "pos_y", y );
        jsonObject.put( "body", body2 );

        str = jsonObject.toString();
        if ( byteSink != null ) {
          byteSink.send( CommonUtils.encodeMessage( str ).getBytes( StandardCharsets.UTF_8 ) );
        }
      }
    } catch ( Throwable th ) {
      throw sneakyThrow( th );
    }
  }

  /**
   * Swaps the key set from the last call for bArr, leaving other held keys in place, and always
   * sends a press with the current time as its id; unlike updateKeys, no 6-key cap applies.
   */
  public void replaceKeyCodes( byte[] bArr ) {
    keyCodes.removeAll( previousKeyCodes );
    previousKeyCodes.clear();
    keyCodes.addAll( ArraysKt.toList( bArr ) );
    previousKeyCodes.addAll( ArraysKt.toList( bArr ) );

    sendKeyEvent( System.currentTimeMillis(), 1 );
  }

  public void sendAbsoluteMouseEvent( int x, int y, boolean x_relative, boolean y_relative ) {
    String str;
    try {
      if ( mouseMode == 1 ) {
        boolean z = isLeftDown;
        boolean z2 = isRightDown;
        boolean z3 = isMiddleDown;
        // A relative value is a push past the edge, so only a position gets the display origin
        int i3 = x_relative ? x : offsetX + x;
        int i4 = y_relative ? y : offsetY + y;
        JSONObject jsonObject = new JSONObject().put( "cmd", "mouse_abs_event_2" );
        JSONObject body = new JSONObject();
        body.put( "is_left_keydown", z );
        body.put( "is_right_keydown", z2 );
        body.put( "is_middle_keydown", z3 );
        body.put( "pos_x", i3 );
        body.put( "pos_y", i4 );
        body.put( "is_x_relative", x_relative );
        body.put( "is_y_relative", y_relative );
        jsonObject.put( "body", body );

        str = jsonObject.toString();
        if ( byteSink != null ) {
          byteSink.send( CommonUtils.encodeMessage( str ).getBytes( StandardCharsets.UTF_8 ) );
        }
      } else if ( mouseMode == 2 ) {
        // Mode 2 ignores both relative flags and sends x and y unchanged.
        JSONObject jsonObject = new JSONObject().put( "cmd", "mouse_abs_event" );
        JSONObject body2 = new JSONObject();
        body2.put( "is_left_keydown", isLeftDown );
        body2.put( "is_right_keydown", isRightDown );
        body2.put( "is_middle_keydown", isMiddleDown );
        body2.put( "pos_x", x );
        body2.put( "pos_y", y );
        jsonObject.put( "body", body2 );

        str = jsonObject.toString();
        if ( byteSink != null ) {
          byteSink.send( CommonUtils.encodeMessage( str ).getBytes( StandardCharsets.UTF_8 ) );
        }
      }
    } catch ( Throwable th ) {
      throw sneakyThrow( th );
    }
  }

  public void sendKeyEvent( long keyId, int keyIsPress ) {
    try {
      // Modifier bytes are ORed together, e.g. 0x01 and 0x04 give 0x05.
      int specialKey = 0;
      for ( byte keyCode : specialKeyCodes ) {
        specialKey |= keyCode;
      }

      JSONObject jsonObject = new JSONObject();
      jsonObject.put( "id", keyId );
      jsonObject.put( "keyIsPress", keyIsPress );

      JSONArray keyArray = new JSONArray( keyCodes );

      jsonObject.put( "keyCode", keyArray );
      jsonObject.put( "specialKyeCode", Byte.valueOf( ( byte ) specialKey ) );

      // The reply string is posted as message 998 to mHandler for handling on the main thread.
      SuccessCallback successCallback = new SuccessCallback() {

        @Override
        public void onSuccess( String str ) {
          Message message = new Message();
          message.what = 998;
          message.obj = str;
          mHandler.sendMessage( message );
        }
      };

      QueuedRequest request = new QueuedRequest( jsonObject.toString(), successCallback );

      if ( sendQueue != null ) {
        // A request is skipped when the queue already reports an equal one as contained.
        if ( !( ( BlockingQueue ) sendQueue.queue ).contains( request ) ) {
          ( ( BlockingQueue ) sendQueue.queue ).add( request );
        }
        ( ( BlockingQueue ) sendQueue.queue ).size();
      }
    } catch ( Throwable th ) {
      throw sneakyThrow( th );
    }
  }

  public void sendCurrentDisplay( int displayNum ) {

    try {
      JSONObject jsonObject = new JSONObject().put( "cmd", "remote_display_info" );
      JSONObject body = new JSONObject();
      body.put( "current_display", displayNum );
      jsonObject.put( "body", body );

      String str = jsonObject.toString();
      if ( byteSink != null ) {
        byteSink.send( CommonUtils.encodeMessage( str ).getBytes( StandardCharsets.UTF_8 ) );
      }
    } catch ( Throwable th ) {
      throw sneakyThrow( th );
    }
  }

  /**
   * Sets the held modifier keys to the bits of state (0 releases them all) and sends the key state.
   */
  public synchronized void sendModifierState( long keyId, int state ) {
    specialKeyCodes.clear();
    // Example: state 5 (binary 101) adds entries 1 and 4, which sendKeyEvent ORs back into 5.
    for ( int bit = 0; bit < 8; bit++ ) {
      if ( ( state & ( 1 << bit ) ) != 0 ) {
        specialKeyCodes.add( ( byte ) ( 1 << bit ) );
      }
    }
    sendKeyEvent( keyId, state != 0 ? 1 : 0 );
  }

  // Stops the key queue's thread; nothing is sent afterwards
  public synchronized void stop() {
    if ( sendQueue != null ) {
      sendQueue.interrupt();
      // With the field cleared, sendKeyEvent skips queuing, but a later updateKeys call starts a
      // fresh queue.
      sendQueue = null;
    }
  }

  public interface ByteSink {

    void send( byte[] bArr );
  }

  /**
   * Unrecognised or null names leave mouseMode unchanged.
   */
  public void setMouseMode( String modeName ) {
    if ( Objects.equals( modeName, "mouse_normal" ) ) {
      mouseMode = 1;
    } else if ( Objects.equals( modeName, "mouse_abs" ) ) {
      mouseMode = 2;
    }
  }

  // Rethrows checked exceptions unchanged without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
    throw ( T ) thrown;
  }
}
