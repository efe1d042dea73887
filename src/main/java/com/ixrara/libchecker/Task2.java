/*
 * A single-method callback that takes no arguments and returns nothing.
 */
package com.ixrara.libchecker;

public interface Task2 {
    void run();
}
