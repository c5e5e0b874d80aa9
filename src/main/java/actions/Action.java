/*
 * A no-argument callback that AppPlugin parks in pendingAction and PluginTask later runs.
 */
package actions;

/** An action parked until a permission or activity answer arrives. */
public interface Action {
    void invoke();
}
