/*
 * ApiCall subtype with no members of its own.
 */
package http;

public interface HttpCall extends ApiCall {
}
