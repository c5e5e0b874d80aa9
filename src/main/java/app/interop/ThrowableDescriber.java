/*
 * Turns a throwable into a three-element list: its toString, its simple class name, and one string
 * joining its cause (printed as "null" when absent) with the full stack trace from Log.
 */
package app.interop;

import android.util.Log;

import java.util.ArrayList;

public abstract class ThrowableDescriber {
    public static ArrayList describe(Throwable throwable) {
        ArrayList list = new ArrayList(3);
        list.add(throwable.toString());
        list.add(throwable.getClass().getSimpleName());
        list.add("Cause: " + throwable.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwable));
        return list;
    }
}
