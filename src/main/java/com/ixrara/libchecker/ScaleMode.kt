package com.ixrara.libchecker

/**
 * How the remote screen fills the renderer: ASPECT_FIT keeps the whole picture (stored "scale_type" 0), ASPECT_FILL
 * stretches it over the view (stored 1).
 */
enum class ScaleMode {
    ASPECT_FIT,
    ASPECT_FILL
}
