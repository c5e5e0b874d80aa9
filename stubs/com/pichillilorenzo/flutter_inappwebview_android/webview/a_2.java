// Stand-in for the in-app webview plug-in's string helper: joins two strings.
package com.pichillilorenzo.flutter_inappwebview_android.webview;

public class a_2 {
    public static String g(String a, String b) {
        return a + b;
    }
}
