/*
 * Receives output surface requests so that a surface can be supplied for them.
 */
package camera.core;

public interface OutputSurfaceProvider {
    void onSurfaceAvailable(OutputSurfaceRequest request);
}
