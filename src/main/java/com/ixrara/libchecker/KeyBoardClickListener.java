package com.ixrara.libchecker;

import android.view.View;

import com.belrevio.everylinks.ui.dialog.KeyBoardDialog;

public final class KeyBoardClickListener implements View.OnClickListener {
    public final int kind;
    public final KeyBoardDialog dialog;

    public KeyBoardClickListener(KeyBoardDialog keyBoardDialog, int i) {
        this.kind = i;
        this.dialog = keyBoardDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 sends message 3 with empty text and then dismisses. Any other kind deletes the
        // selected keyboard.
        if (kind == 0) {
            dialog.keyboardViewModel.showMessage(3, "");
            dialog.dismiss();
            return;
        }
        KeyBoardDialog.deleteSelectedKeyboard(dialog, view);
    }
}
