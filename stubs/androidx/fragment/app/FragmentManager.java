// Stand-in for androidx.fragment.app.FragmentManager: keeps the fragments of one host (an activity,
// or a fragment for its children) and moves each to the host's state, capped by its max lifecycle.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity mActivity;
    private final Fragment mParent;
    final List<Fragment> mAdded = new ArrayList<>();
    private final List<FragmentLifecycleCallbacks> mLifecycleCallbacks = new ArrayList<>();
    int mState = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        mActivity = activity;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Told when a fragment of this manager has made its view (the recursive flag is not used). */
    public void registerFragmentLifecycleCallbacks(FragmentLifecycleCallbacks callbacks, boolean recursive) {
        mLifecycleCallbacks.add(callbacks);
    }

    FragmentActivity getActivity() {
        return mParent != null ? mParent.getActivity() : mActivity;
    }

    ViewGroup findContainer(int containerId) {
        View root = mParent != null ? mParent.getView() : mActivity.getWindow().getDecorView();
        View container = root == null ? null : root.findViewById(containerId);
        if (!(container instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId)
                    + " for fragment container");
        }
        return (ViewGroup) container;
    }

    void dispatchState(int state) {
        mState = state;
        for (Fragment fragment : new ArrayList<>(mAdded)) {
            fragment.moveToState(Math.min(state, fragment.mMaxState));
        }
    }

    void dispatchViewCreated(Fragment fragment, View view) {
        for (FragmentLifecycleCallbacks callbacks : new ArrayList<>(mLifecycleCallbacks)) {
            // savedInstanceState is always null here; the real manager passes the fragment's saved
            // state, if it has one.
            callbacks.onFragmentViewCreated(this, fragment, view, null);
        }
    }

    public abstract static class FragmentLifecycleCallbacks {
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        }
    }
}
