/*
 * Carries a state string to receivers when the network changes.
 */
package com.fenrelia.evvorix.bean.event;

// 网络变化的标志
public class NetworkEvent {
    public String state;

    public NetworkEvent(String state) {
        this.state = state;
    }
}
