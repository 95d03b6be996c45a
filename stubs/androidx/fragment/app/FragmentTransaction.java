// Stand-in for androidx.fragment.app.FragmentTransaction: collects adds, removes and lifecycle caps
// and applies them together when committed (commit runs at once, like commitNow).
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager mManager;
    private final List<Runnable> mOps = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    /** The tag only names the fragment; nothing here looks fragments up by it. */
    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        mOps.add(() -> {
            fragment.mFragmentManager = mManager;
            fragment.mContainerId = containerViewId;
            mManager.mAdded.add(fragment);
        });
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        mOps.add(() -> removeNow(fragment));
        return this;
    }

    /** Caps how far the fragment follows its host: CREATED, STARTED or RESUMED. */
    public FragmentTransaction setMaxLifecycle(Fragment fragment, Lifecycle.State state) {
        // Any state other than RESUMED or STARTED is taken as CREATED here; the real method throws
        // for INITIALIZED and DESTROYED.
        mOps.add(() -> fragment.mMaxState = state == Lifecycle.State.RESUMED ? Fragment.RESUMED
                : state == Lifecycle.State.STARTED ? Fragment.STARTED : Fragment.CREATED);
        return this;
    }

    public int commit() {
        commitNow();
        return -1;
    }

    public void commitNow() {
        for (Runnable op : mOps) {
            op.run();
        }
        mOps.clear();
        mManager.dispatchState(mManager.mState);
    }

    private void removeNow(Fragment fragment) {
        if (mManager.mAdded.remove(fragment)) {
            fragment.moveToState(Fragment.INITIALIZING);
            fragment.mFragmentManager = null;
        }
    }
}
