/*
 * Single-method function from one object to another.
 */
package function;

public interface Transform {
    Object transform(Object input);
}
