/*
 * A mutable holder for the current ProxyRules, which is null until assigned.
 */
package proxy;

import app.interop.ProxyRules;

public class ProxyConfigSource {
    public ProxyRules rules;
}
