/*
 * Holds no data; the event's type alone is the signal.
 */
package com.fenrelia.evvorix.bean.event;

public final class UpdateInfoEvent {
}
