package com.ixrara.libchecker

/**
 * A key of the gamepad editor was tapped: the editor opens its size/description panel for it.
 */
interface KeyEditListener {
    fun showKeyEditDialog(view: DraggableKeyView)
}
