/*
 * Marker interface with no members; it only tags the classes that implement it.
 */
package common;

public interface Wrapper {
}
