/*
 * Adds nothing to ErrorFactory; its static create and forValue are inherited.
 */
package errors;

public class Failures extends ErrorFactory {
}
