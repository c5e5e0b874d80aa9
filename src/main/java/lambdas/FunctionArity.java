/*
 * Runtime check that an object is a Kotlin function of a given arity.
 */
package lambdas;

import kotlin.jvm.internal.TypeIntrinsics;

public final class FunctionArity {
    /** Throws ClassCastException unless fn is a Kotlin function of that arity. */
    public static void check(int arity, Object fn) {
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(fn, arity);
    }
}
