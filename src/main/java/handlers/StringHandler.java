/*
 * Callback that receives one string.
 */
package handlers;

public interface StringHandler {
    void invoke(String value);
}
