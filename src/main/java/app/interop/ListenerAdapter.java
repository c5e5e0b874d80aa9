package app.interop;

import androidx.core.view.Y_2;

/** No-op implementation of both [Y_2] callbacks. */
public abstract class ListenerAdapter implements Y_2 {
        /**
         * Neither callback does anything, so subclasses override only what they use.
         */
        @Override 
    public void a() {
    }
    
    @Override 
    public void b() {
    }


}
