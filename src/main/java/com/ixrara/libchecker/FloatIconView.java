package com.ixrara.libchecker;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An arrow of the floating menu's expanded face; a tap on it folds the menu.
 */
public final class FloatIconView extends AppCompatImageView {
    public FloatIconView(Context context) {
        super(context);
    }
}
