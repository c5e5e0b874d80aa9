// Stand-in for the messaging SDK's bind request: b completes the request's task once.
package com.google.firebase.messaging;

import android.content.Intent;
import java.util.concurrent.CompletableFuture;

public final class E_2 {
    public static final class Completion {
        public final CompletableFuture<Object> a = new CompletableFuture<>();

        public void d(Object result) {
            a.complete(result);
        }
    }

    public final Intent a;
    public final Completion b = new Completion();

    public E_2(Intent intent) {
        a = intent;
    }
}
