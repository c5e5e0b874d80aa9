// Stand-in for the in-app webview plug-in's helpers: r pairs a key with an entry, x records the registration.
package com.pichillilorenzo.flutter_inappwebview_android.webview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a_2 {
    public static final List<Map> REGISTERED = Collections.synchronizedList(new ArrayList<>());

    public static Map r(Object key, Object entry) {
        Map m = new HashMap();
        m.put(key, entry);
        return m;
    }

    public static Map x(Map m) {
        Map registered = Collections.unmodifiableMap(new HashMap(m));
        REGISTERED.add(registered);
        return registered;
    }
}
