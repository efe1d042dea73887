package com.ixrara.libchecker;

/**
 * An empty class with no fields, methods or behavior.
 */
public class EmptyPlaceholder {}
