/*
 * onFired acts only for kind 1, where it sets ready on the owner's delegate, which must then be an
 * EditTextWrapper. Other kinds do nothing.
 */
package registry.callbacks;

import app.compat.AdapterWrapper;

import text.EditTextWrapper;

public class RegistrationCallback {
    public final AdapterWrapper owner;
    public final int kind;

    public RegistrationCallback(AdapterWrapper owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onFired() {
        if (kind == 1) ((EditTextWrapper) owner.delegate).ready = true;
    }
}
