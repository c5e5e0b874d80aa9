/*
 * Defines three run states, START, PENDING and STOP, in that declaration order.
 */
package model;

public enum RunState {
    START,
    PENDING,
    STOP
}
