/*
 * A flow collector whose emit behaviour depends on a kind code set at construction, with the
 * target cast to a different type for each kind. It can do one of these: complete a service
 * connection from a (binder, message) pair, restart a controller not yet in a final state,
 * dispatch VPN service messages, map a boolean onto the core's suspended flag, pass values to a
 * sink, route message events, or show a run state on a quick settings tile. Branches that call
 * suspending functions return the coroutine-suspended marker when those calls suspend, and Done
 * otherwise.
 */
package app.bridge;

import lifecycle.Controller;
import lifecycle.FinalState;

import flows.Collector;
import flows.StateHolder;

import android.os.IBinder;
import android.os.PowerManager;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.follow.clash.core.Core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import messaging.Channel;
import messaging.MessageRouter;

public final class ProxyTask implements Collector {
    public final int kind;
    public final Object target;

    public ProxyTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, continuations.Resumable continuation) {
        base.Done done = base.Done.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kind 0 expects the pair offered by BinderConnection: binder first, message
                // second.
                Pair result = (Pair) value;
                ServiceClient client = (ServiceClient) this.target;
                IBinder binder = (IBinder) result.getFirst();
                Object message = result.getSecond();
                if (binder != null) {
                    // On success binderMapper turns the binder into a service object, which is
                    // stored with the message; connecting is left untouched on this path.
                    Object service = client.binderMapper.invoke(binder);
                    StateHolder state = client.state;
                    state.compareAndSet(null, new Pair(service, message));
                    return done;
                }
                // On failure the null-service pair is stored, then reset() runs, then the optional
                // failure callback gets the message, and connecting is cleared last.
                client.state.compareAndSet(null, new Pair(null, message));
                client.reset();
                runtime.FunctionObject onFailure = client.onFailure;
                if (onFailure != null) {
                    ((Function1) onFailure).invoke(message);
                }
                client.connecting.set(false);
                return done;
            case 1:
                Controller controller = (Controller) this.target;
                // A controller already in a FinalState is not restarted.
                if (!(controller.stateHolder.value() instanceof FinalState)) {
                    Object restarted = Controller.restart(controller, true, continuation);
                    // The suspended marker is passed through so the caller's coroutine can pause;
                    // any other result is replaced by Done.
                    return restarted == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? restarted : done;
                }
                return done;
            case 2:
                // Only the pair's first element is used; a null message fails the check below
                // before it is handled.
                vpn.ServiceMessage serviceMessage = (vpn.ServiceMessage) ((Pair) value).getFirst();
                vpn.MessageHandler handler = (vpn.MessageHandler) this.target;
                runtime.Checks.notNull(serviceMessage);
                vpn.MessageHandler.handle(handler, serviceMessage);
                return done;
            case 3:
                vpn.PowerWatcher watcher = (vpn.PowerWatcher) this.target;
                // True clears suspension. False suspends only if the device is in idle (Doze)
                // mode, or outright when no PowerManager is available.
                if (((Boolean) value).booleanValue()) {
                    Core.INSTANCE.suspended(false);
                } else {
                    Core core = Core.INSTANCE;
                    PowerManager powerManager = (PowerManager) watcher.context.getSystemService(PowerManager.class);
                    core.suspended(powerManager != null ? powerManager.isDeviceIdleMode() : true);
                }
                return done;
            case 4:
                ((callbacks.ValueSink) this.target).accept(value);
                return done;
            case 5:
                messaging.MessageEvent event = (messaging.MessageEvent) value;
                MessageRouter router = (MessageRouter) this.target;
                // The event is stored as lastEvent before routing, so it is set even if routing
                // suspends.
                runtime.Checks.notNullParameter(event, "<set-?>");
                router.lastEvent = event;
                // Routes the content of the event payload on the GENERAL channel.
                Object routed = MessageRouter.route(router, event.payload.content, Channel.GENERAL, continuation);
                return routed == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? routed : done;
            default:
                model.RunState runState = (model.RunState) value;
                TileService tileService = (com.follow.clash.TileService) this.target;
                // Nothing happens while getQsTile() returns null, so such emits are dropped.
                if (tileService.getQsTile() != null) {
                    Tile qsTile = tileService.getQsTile();
                    // START gives STATE_ACTIVE, STOP gives STATE_INACTIVE, PENDING keeps
                    // STATE_UNAVAILABLE.
                    int tileState = Tile.STATE_UNAVAILABLE;
                    switch (runState) {
                        case START:
                            tileState = Tile.STATE_ACTIVE;
                            break;
                        case PENDING:
                            break;
                        case STOP:
                            tileState = Tile.STATE_INACTIVE;
                            break;
                        default:
                            // Reached only if RunState holds a constant other than these three.
                            throw new NoWhenBranchMatchedException();
                    }
                    qsTile.setState(tileState);
                    // updateTile() pushes the new state to the system UI; setState alone does not
                    // show it.
                    tileService.getQsTile().updateTile();
                }
                return done;
        }
    }
}
