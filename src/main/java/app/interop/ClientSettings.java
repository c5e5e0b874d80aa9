/*
 * Gathers five settings groups from a builder into one fixed object. The constructor copies each
 * builder field and casts it to its concrete type, so a builder holding a different type fails
 * with ClassCastException here. All fields are final, so later changes to the builder do not reach
 * this object.
 */
package app.interop;

import building.SettingsBuilder;

public final class ClientSettings {

    public final SessionSettings session;
    public final StorageSettings storage;
    public final RequestSettings requestSettings;
    public final RequestSettings fallbackSettings;
    public final ProxySettings proxySettings;

    /**
     * Builder values are read once, in this order, and the builder is not kept.
     */
    public ClientSettings(SettingsBuilder builder) {
        this.session = (SessionSettings) builder.session;
        this.storage = (StorageSettings) builder.storage;
        this.requestSettings = (RequestSettings) builder.requestSettings;
        this.fallbackSettings = (RequestSettings) builder.fallbackSettings;
        this.proxySettings = (ProxySettings) builder.proxySettings;
    }
}
