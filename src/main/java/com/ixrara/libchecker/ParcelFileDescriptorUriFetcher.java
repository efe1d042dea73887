/*
 * Fetches a content Uri as a ParcelFileDescriptor. loadData opens the Uri read-only through the
 * ContentResolver and takes the descriptor out of the AssetFileDescriptor, close releases a
 * descriptor that loadData returned, and getDataClass reports the type that loadData produces.
 */
package com.ixrara.libchecker;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/** Opens an {@link ParcelFileDescriptor} for a given {@link android.net.Uri}. */
public class ParcelFileDescriptorUriFetcher extends UriFetcher {
    public ParcelFileDescriptorUriFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public Object loadData(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException {
        AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        // openAssetFileDescriptor can return null, and that case is turned into a
        // FileNotFoundException so callers see a single kind of failure.
        if (assetFileDescriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }

        return assetFileDescriptor.getParcelFileDescriptor();
    }

    /**
     * data must be the ParcelFileDescriptor returned by loadData, otherwise the cast fails.
     */
    @Override
    public void close(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
