/*
 * Declares a conversion from a recyclable resource of Z into one of R, given options.
 */
package com.ixrara.libchecker;

public interface ResourceConverter<Z, R> {
    RecyclableResource<R> convert(RecyclableResource<Z> resource, Options2 options);
}
