/*
 * A suspend block that does one of four small jobs chosen by kind: bind a service with an intent
 * and a connection (0), write a string (1) or long (2) preference, or install or clear a callback
 * on a service host (3). The fields argument, extra and scope hold that job's inputs. create()
 * copies them into a fresh instance for each run and puts the receiver into scope for kinds 1 and
 * 2. invoke() is the entry point: it calls create() and then runBody() with Done. It returns the
 * bind result for kind 0 and Done for the others.
 */
package app.bridge;

import coroutines.TaskScope;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import results.Results;

public final class ServiceBindingJob extends lambdas.SuspendBlock implements Function2 {
    public final int kind;
    public final Object argument;
    public final Object extra;
    /**
     * Not final because kinds 1 and 2 receive their preferences receiver only in create().
     */
    public Object scope;

    /**
     * Used for kinds 1 and 2; scope stays null until create() assigns the receiver.
     */
    public ServiceBindingJob(prefs.PrefKey key, Object value, continuations.Resumable continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.argument = key;
        this.extra = value;
    }

    @Override
    public final continuations.Resumable create(Object receiver, continuations.Resumable continuation) {
        switch (this.kind) {
            case 0:
                // The receiver is ignored here and the Context captured at construction is reused.
                return new ServiceBindingJob((Context) this.scope, (Intent) this.argument, (BinderConnection) this.extra, continuation);
            case 1:
                ServiceBindingJob serviceBindingJob = new ServiceBindingJob((prefs.PrefKey) this.argument, (String) this.extra, continuation, 1);
                serviceBindingJob.scope = receiver;
                return serviceBindingJob;
            case 2:
                ServiceBindingJob serviceBindingJob2 = new ServiceBindingJob((prefs.PrefKey) this.argument, (Long) this.extra, continuation, 2);
                serviceBindingJob2.scope = receiver;
                return serviceBindingJob2;
            default:
                // This branch also keeps its own scope instead of taking the receiver.
                return new ServiceBindingJob(this.scope, continuation, (Function1) this.argument, (HashMap) this.extra);
        }
    }

    @Override
    public final Object runBody(Object result) {
        switch (this.kind) {
            case 0:
                // Every branch first rethrows any failure carried in result.
                Results.throwIfFailed(result);
                // The result says whether binding started, not whether it connected.
                return Boolean.valueOf(((Context) this.scope).bindService((Intent) this.argument, (BinderConnection) this.extra, Context.BIND_AUTO_CREATE));
            case 1:
                Results.throwIfFailed(result);
                ((prefs.MutablePrefs) this.scope).set((prefs.PrefKey) this.argument, (String) this.extra);
                return base.Done.INSTANCE;
            case 2:
                Results.throwIfFailed(result);
                ((prefs.MutablePrefs) this.scope).set((prefs.PrefKey) this.argument, (Long) this.extra);
                return base.Done.INSTANCE;
            default:
                Results.throwIfFailed(result);
                remote.ServiceHost host = (remote.ServiceHost) this.scope;
                Function1 callback = (Function1) this.argument;
                HashMap hashMap = (HashMap) this.extra;
                // A null callback clears the host's callback instead of wrapping it with the map.
                model.CallbackEntry entry = callback != null ? new model.CallbackEntry(hashMap, callback) : null;
                host.setCallback(entry);
                return base.Done.INSTANCE;
        }
    }

    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Only kind 0 returns runBody's value, the Boolean from bindService; the other
                // kinds discard it and return Done.
                return ((ServiceBindingJob) create((TaskScope) first, (continuations.Resumable) second)).runBody(base.Done.INSTANCE);
            case 1:
                ServiceBindingJob serviceBindingJob = (ServiceBindingJob) create((prefs.MutablePrefs) first, (continuations.Resumable) second);
                base.Done done = base.Done.INSTANCE;
                serviceBindingJob.runBody(done);
                return done;
            case 2:
                ServiceBindingJob serviceBindingJob2 = (ServiceBindingJob) create((prefs.MutablePrefs) first, (continuations.Resumable) second);
                base.Done done2 = base.Done.INSTANCE;
                serviceBindingJob2.runBody(done2);
                return done2;
            default:
                ServiceBindingJob serviceBindingJob3 = (ServiceBindingJob) create((TaskScope) first, (continuations.Resumable) second);
                base.Done done3 = base.Done.INSTANCE;
                serviceBindingJob3.runBody(done3);
                return done3;
        }
    }

    /**
     * Kind 0 constructor: scope holds the Context used for binding.
     */
    public ServiceBindingJob(Context context, Intent intent, BinderConnection connection, continuations.Resumable continuation) {
        super(2, continuation);
        this.kind = 0;
        this.scope = context;
        this.argument = intent;
        this.extra = connection;
    }

    /**
     * Kind 3 constructor; runBody casts the receiver to remote.ServiceHost, so that is the type it
     * must be.
     */
    public ServiceBindingJob(Object receiver, continuations.Resumable continuation, Function1 callback, HashMap map) {
        super(2, continuation);
        this.kind = 3;
        this.scope = receiver;
        this.argument = callback;
        this.extra = map;
    }
}
