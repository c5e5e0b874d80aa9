/*
 * Pairs a raw HashMap with a one-argument function. Both references are final and set at
 * construction.
 */
package model;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class CallbackEntry {
    public final HashMap map;
    public final Function1 callback;

    public CallbackEntry(HashMap map, Function1 callback) {
        this.map = map;
        this.callback = callback;
    }
}
