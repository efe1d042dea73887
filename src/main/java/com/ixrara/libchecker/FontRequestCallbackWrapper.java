package com.ixrara.libchecker;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Wraps a {@link FontCallback}. A retrieved typeface is applied to the paint first,
 * then every result is passed on to the wrapped callback.
 */
public class FontRequestCallbackWrapper extends FontCallback {

    public final TextAppearanceSpec fontRequester;
    public final Context context;
    public final TextPaint paint;
    public final FontCallback callback;

    public FontRequestCallbackWrapper(TextAppearanceSpec fontRequester, Context context, TextPaint paint,
                                      FontCallback callback) {
        this.fontRequester = fontRequester;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override public void onFontRetrievalFailed(int reason) {
        // On failure the paint is left untouched and keeps its current typeface.
        callback.onFontRetrievalFailed(reason);
    }

    /**
     * The paint is updated before the wrapped callback runs, so the callback already sees the new
     * typeface applied to the paint.
     */
    @Override public void onFontRetrieved(Typeface typeface, boolean fontWasFake) {
        fontRequester.updateMeasureState(context, paint, typeface);
        callback.onFontRetrieved(typeface, fontWasFake);
    }
}
