// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime, not served): holds the
// owner's state and tells observers each event, bringing a new observer up to the current state.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner mOwner;
    private final Map<LifecycleObserver, LifecycleEventObserver> mObservers = new LinkedHashMap<>();
    private State mState = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        mOwner = owner;
    }

    @Override
    public State getCurrentState() {
        return mState;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        LifecycleEventObserver eventObserver = Lifecycling.lifecycleEventObserver(observer);
        mObservers.put(observer, eventObserver);
        State state = State.INITIALIZED;
        while (state.compareTo(mState) < 0) {
            Event event = Event.upFrom(state);
            eventObserver.onStateChanged(mOwner, event);
            state = event.getTargetState();
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        mObservers.remove(observer);
    }

    public void handleLifecycleEvent(Event event) {
        mState = event.getTargetState();
        // Observers hear each event in the order they were added, even going down; the library's
        // LifecycleRegistry reverses that order when the state drops.
        for (LifecycleEventObserver observer : new ArrayList<>(mObservers.values())) {
            observer.onStateChanged(mOwner, event);
        }
    }
}
