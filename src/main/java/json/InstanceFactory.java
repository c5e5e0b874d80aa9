/*
 * Factory that returns a new collection instance.
 */
package json;

public interface InstanceFactory {
    Object createCollection();
}
