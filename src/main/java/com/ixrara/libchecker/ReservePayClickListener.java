/*
 * Routes a click on the reserve-pay dialog by kind: 0 calls onBuild$lambda0 and any other value
 * calls onBuild$lambda7, each given the dialog and the clicked view.
 */
package com.ixrara.libchecker;

import android.view.View;

import com.belrevio.everylinks.ui.reserve.dialog.ReservePayDialog;

public final class ReservePayClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one listener class can serve two different click actions.
     */
    public final int kind;
    public final ReservePayDialog dialog;

    public ReservePayClickListener(ReservePayDialog reservePayDialog, int i) {
        this.kind = i;
        this.dialog = reservePayDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ReservePayDialog.onBuild$lambda0(this.dialog, view);
        } else {
            ReservePayDialog.onBuild$lambda7(this.dialog, view);
        }
    }
}
