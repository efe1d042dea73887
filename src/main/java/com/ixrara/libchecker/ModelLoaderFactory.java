/*
 * Builds a ModelLoader from T to Y with the given LoaderRegistry.
 */
package com.ixrara.libchecker;

public interface ModelLoaderFactory<T, Y> {
    ModelLoader<T, Y> build(LoaderRegistry registry);
}
