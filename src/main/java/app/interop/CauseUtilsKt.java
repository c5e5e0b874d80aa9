package app.interop;

import causes.Cause;
import kotlin.jvm.internal.Intrinsics;
import nodes.Node;
import wrappers.WrappingNode;

/** Unwraps nested [WrappingNode]s; returns null once a non-wrapping node is reached. */
public abstract class CauseUtilsKt {
    /**
     * A null node fails the not-null check. Recursion goes one level per wrapper, so depth equals
     * nesting depth.
     */
    public static final Cause unwrapCause(Node node) {
        Intrinsics.checkNotNullParameter(node, "<this>");
        if (node instanceof WrappingNode) {
            return unwrapCause(((WrappingNode) node).wrapped);
        }
        return null;
    }
}
