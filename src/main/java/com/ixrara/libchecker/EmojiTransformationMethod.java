/*
 * Wraps an optional TransformationMethod so that displayed text gets EmojiCompat emoji processing
 * after the delegate's own transformation.
 */
package com.ixrara.libchecker;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public EmojiTransformationMethod(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        // The layout editor previews raw text, so the delegate and EmojiCompat are both skipped.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod delegate = this.delegate;
        if (delegate != null) {
            charSequence = delegate.getTransformation(charSequence, view);
        }
        // Processes only when EmojiCompat's load state is 1, its loaded state; before loading, the
        // text passes through unchanged.
        return (charSequence == null || EmojiCompat.get().getLoadState() != 1) ? charSequence : EmojiCompat.get().process(charSequence);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        // Focus changes only forward to the delegate, so a null delegate makes this a no-op.
        TransformationMethod delegate = this.delegate;
        if (delegate != null) {
            delegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
