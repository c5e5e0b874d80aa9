/*
 * Type with no members.
 */
package httpbody;

public class ResponseContent {
}
