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
        if (requestCode != 1002) return false;
        host.permissionResultReceived = true;
        // Cleared before it runs, so an action it sets while running stays pending.
        Action callback = host.pendingAction;
        host.pendingAction = null;
        if (callback != null) callback.invoke();
        return true;
    }
}
