/*
 * A Kotlin one-argument function from Object to Object, with nothing added.
 */
package runtime;

import kotlin.jvm.functions.Function1;

public interface FunctionObject extends Function1<Object, Object> {
}
