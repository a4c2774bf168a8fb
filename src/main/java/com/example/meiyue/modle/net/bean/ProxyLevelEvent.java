/*
 * Wraps a proxy level string in a public field set by the constructor.
 */
package com.example.meiyue.modle.net.bean;

public class ProxyLevelEvent {
    public String proxyLevel;

    public ProxyLevelEvent(String proxyLevel) {
        this.proxyLevel = proxyLevel;
    }
}
