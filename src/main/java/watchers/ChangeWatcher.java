/*
 * Change callback with no arguments; it has one method, so a lambda can implement it.
 */
package watchers;

public interface ChangeWatcher {
    void onChanged();
}
