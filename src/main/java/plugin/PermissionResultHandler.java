/*
 * Takes a permission request's code, the permissions asked for and their grant results, and
 * returns a boolean.
 */
package plugin;

public interface PermissionResultHandler {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
