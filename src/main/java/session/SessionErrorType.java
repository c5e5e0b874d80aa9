/*
 * Defines one constant, SESSION_ERROR_SURFACE_NEEDS_RESET, which is the only error type here.
 */
package session;

public enum SessionErrorType { SESSION_ERROR_SURFACE_NEEDS_RESET }
