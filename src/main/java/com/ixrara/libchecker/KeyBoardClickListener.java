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
        int i = this.kind;
        if (i == 0) {
            KeyBoardDialog keyBoardDialog = this.dialog;
            KeyboardViewModel keyboardViewModel2 = keyBoardDialog.keyboardViewModel;
            keyboardViewModel2.showMessage(3, "");
            keyBoardDialog.dismiss();
            return;
        }
        KeyBoardDialog.deleteSelectedKeyboard(this.dialog, view);
    }
}
