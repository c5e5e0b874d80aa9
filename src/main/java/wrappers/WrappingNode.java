/*
 * Node subclass that holds a fixed reference to another node, set once at construction.
 */
package wrappers;

import nodes.Node;

/** A node that wraps another node. */
public class WrappingNode extends Node {
    public final Node wrapped;

    public WrappingNode(Node wrapped) {
        this.wrapped = wrapped;
    }
}
