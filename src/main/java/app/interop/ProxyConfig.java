/*
 * Keeps the rules object taken from a proxy config source.
 */
package app.interop;

import proxy.ProxyConfigSource;

public final class ProxyConfig {
    public final ProxyRules config;

    public ProxyConfig(ProxyConfigSource source) {
        this.config = source.rules;
    }
}
