/*
 * Four coroutine start modes; declaration order fixes each constant's ordinal.
 */
package com.ixrara.libchecker;

public enum CoroutineStart {
   DEFAULT,
   LAZY,
   ATOMIC,
   UNDISPATCHED
}
