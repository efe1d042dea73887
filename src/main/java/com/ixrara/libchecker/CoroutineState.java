/*
 * Three states of a coroutine: suspended, undecided or resumed.
 */
package com.ixrara.libchecker;

public enum CoroutineState {
  COROUTINE_SUSPENDED,
  UNDECIDED,
  RESUMED
}
