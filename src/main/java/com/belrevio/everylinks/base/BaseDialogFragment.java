/*
 * Dialog fragment base whose overrides mostly hand each lifecycle call straight to DialogFragment.
 */
package com.belrevio.everylinks.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
    @Override
    public int getTheme() {
        return super.getTheme();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog the superclass builds is returned as is. The getWindow result is not kept.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow();
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Cancelling is not forwarded to the superclass
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Unlike onCancel, dismissal still reaches DialogFragment, so its own dismiss handling
        // runs as usual.
        super.onDismiss(dialog);
    }
}
