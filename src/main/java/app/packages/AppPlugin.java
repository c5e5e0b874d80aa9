package app.packages;

import java.util.List;

import actions.Action;
import base.LazyValue;
import text.TextPattern;

/** The plugin's package state: the scan filter, the exclusions and the parked permission action. */
public final class AppPlugin {
    public final LazyValue<TextPattern> filterPattern;
    public List<String> excludedPackages;
    public boolean permissionResultReceived;
    public Action pendingAction;

    public AppPlugin(String filterRegex, List<String> excludedPackages) {
        this.filterPattern = new LazyValue<>(() -> new TextPattern(filterRegex));
        this.excludedPackages = excludedPackages;
    }
}
