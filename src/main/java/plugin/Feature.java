/*
 * A marker interface that declares no methods, so implementers add their own behaviour.
 */
package plugin;

public interface Feature {
}
