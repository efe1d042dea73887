/*
 * Versioned type whose toBuilder is narrowed to return a builder of BuilderSource subtypes.
 */
package com.ixrara.libchecker;

public interface BuilderSource extends Versioned {
    @Override
    Versioned.Builder<? extends BuilderSource> toBuilder();
}
