package com.ixrara.libchecker;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

/**
 * A click listener that updates and toggles state on the given MaterialDatePicker.
 */
public class MaterialDatePickerToggleListener implements View.OnClickListener {
    public final MaterialDatePicker picker;

    public MaterialDatePickerToggleListener(MaterialDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        // Recomputes the enabled state before the toggle, then passes the toggled member on and
        // finishes with m().
        picker.R
                .setEnabled(picker.i()
                        .e());
        picker.P
                .toggle();
        picker.o(picker.P);
        picker.m();
    }
}
