// Stand-in for the URL launcher plug-in's web view activity: a plain Activity.
package io.flutter.plugins.urllauncher;

/**
 * An empty body: unlike the plug-in's activity, it shows no web view.
 */
public class WebViewActivity extends android.app.Activity {
}
