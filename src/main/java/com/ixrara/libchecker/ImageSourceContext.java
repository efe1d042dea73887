/*
 * Bundles the inputs an image source needs: header parsers, array and bitmap pools, and a content
 * resolver.
 */
package com.ixrara.libchecker;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

public class ImageSourceContext {

    public final NullChecks factory;
    public final BitmapPoolSource bitmapPool;
    public final List<ImageHeaderParser> parsers;
    public final ContentResolver contentResolver;
    public final ArrayPoolSource arrayPool;
    public static final NullChecks DEFAULT_FACTORY = new NullChecks();

    public ImageSourceContext(
            List<ImageHeaderParser> parsers,
            ArrayPoolSource arrayPool,
            BitmapPoolSource bitmapPool,
            ContentResolver contentResolver
    ) {
        super();
        // The factory is always the shared DEFAULT_FACTORY and can't be chosen by callers.
        this.factory = DEFAULT_FACTORY;
        this.arrayPool = arrayPool;
        this.bitmapPool = bitmapPool;
        this.contentResolver = contentResolver;
        // The list reference is stored as passed.
        this.parsers = parsers;
    }

}
