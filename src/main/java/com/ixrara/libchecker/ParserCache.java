/*
 * Bundles a map from MultiClassKey to Converter, an atomic slot holding one pending key, and a
 * static fallback converter shared by all instances.
 */
package com.ixrara.libchecker;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ParserCache {
    public final IntegerMap<MultiClassKey, Converter<?, ?, ?>> converters = new IntegerMap<>();
    /**
     * Holds null until some key is set.
     */
    public final AtomicReference<MultiClassKey> pendingKey = new AtomicReference<>();
    /**
     * Fallback whose three types are all Object, built with one all-Object config that has an
     * empty list.
     */
    public static final Converter<?, ?, ?> DEFAULT_CONVERTER = new Converter<>(Object.class, Object.class, Object.class, Collections.singletonList(new ConverterConfig<>(Object.class, Object.class, Object.class, Collections.emptyList(), new DensityUtils(), null)), null);
}
