// Replacement for the PageIndicatorView library's animation type (com.rd).
package com.rd.animation.type;

public enum AnimationType {
    /**
     * Only WORM exists here; the library has several more types.
     */
    WORM
}
