// Stand-in for the coroutines library's deferred value: a completion handler and the completed value.
package G8;

import kotlin.jvm.functions.Function1;

public interface e0_2 {
    Object S(Function1 handler);

    Object k();
}
