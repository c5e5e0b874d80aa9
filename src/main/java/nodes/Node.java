/*
 * An abstract base type with no members, so subclasses supply all state and behaviour.
 */
package nodes;

public abstract class Node {
}
