/*
 * Event object that carries a single int visibility value to receivers.
 */
package com.fenrelia.evvorix.bean.event;

public class FloatingButtonVisibleEvent {
    public int visible;

    public FloatingButtonVisibleEvent(int visible) {
        this.visible = visible;
    }
}
