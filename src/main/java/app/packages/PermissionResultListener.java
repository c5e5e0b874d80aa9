package app.packages;

import actions.Action;

import plugin.PermissionResultHandler;

/**
 * Records a result for request 1002 and runs the pending action once.
 */
public final class PermissionResultListener implements PermissionResultHandler {

    public final AppPlugin host;

    public PermissionResultListener(AppPlugin host) {
        this.host = host;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1002) {
            host.permissionResultReceived = true;
        }
        // The pending action runs for any request code, not just 1002. It is cleared only after it
        // returns, so an action it sets while running is dropped, and if it throws it stays
        // pending.
        Action callback = host.pendingAction;
        if (callback != null) callback.invoke();
        host.pendingAction = null;
        return true;
    }
}
