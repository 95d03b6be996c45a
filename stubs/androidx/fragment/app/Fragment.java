// Stand-in for androidx.fragment.app.Fragment: a screen part that its FragmentManager moves
// through attach/create, view creation (added to its container, if it has one), start and resume,
// and back down; its child fragments follow it.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment implements LifecycleOwner {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    FragmentManager mFragmentManager;
    int mContainerId;
    int mMaxState = RESUMED;
    private int mState = INITIALIZING;
    private boolean mMoving;
    private FragmentManager mChildFragmentManager;
    private Bundle mArguments;
    private View mView;

    public Fragment() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    public final FragmentActivity getActivity() {
        return mFragmentManager == null ? null : mFragmentManager.getActivity();
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Context getContext() {
        return getActivity();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public View getView() {
        return mView;
    }

    public final boolean isAdded() {
        return mFragmentManager != null;
    }

    public final FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            // This stub makes the child manager even before the fragment is attached; the
            // library's Fragment throws IllegalStateException in that case.
            mChildFragmentManager = new FragmentManager(null, this);
            mChildFragmentManager.mState = mState;
        }
        return mChildFragmentManager;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /** The launcher registers with the host activity the first time it is launched. */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            final ActivityResultContract<I, O> contract, final ActivityResultCallback<O> callback) {
        return new ActivityResultLauncher<I>() {
            private ActivityResultLauncher<I> mDelegate;

            @Override
            public void launch(I input) {
                if (mDelegate == null) {
                    mDelegate = requireActivity().registerForActivityResult(contract, callback);
                }
                mDelegate.launch(input);
            }
        };
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    /**
     * Nothing in this stub calls onSaveInstanceState, unlike the library, which calls it when the
     * host saves its state.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    /** Steps up or down to target, running each callback on the way; children follow. */
    void moveToState(int target) {
        if (mMoving) {
            return;
        }
        mMoving = true;
        try {
            while (mState < target) {
                stepUp();
                mState++;
                if (mChildFragmentManager != null) {
                    mChildFragmentManager.dispatchState(mState);
                }
            }
            while (mState > target) {
                if (mChildFragmentManager != null) {
                    mChildFragmentManager.dispatchState(mState - 1);
                }
                stepDown();
                mState--;
            }
        } finally {
            mMoving = false;
        }
    }

    private void stepUp() {
        switch (mState) {
            case INITIALIZING:
                onAttach(requireContext());
                // Every callback gets null for savedInstanceState in this stub; the library passes
                // the state saved before the fragment was re-created.
                onCreate(null);
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                break;
            case CREATED:
                ViewGroup container = mContainerId != 0 ? mFragmentManager.findContainer(mContainerId) : null;
                mView = onCreateView(requireActivity().getLayoutInflater(), container, null);
                if (mView != null) {
                    if (container != null) {
                        container.addView(mView);
                    }
                    onViewCreated(mView, null);
                    mFragmentManager.dispatchViewCreated(this, mView);
                }
                onActivityCreated(null);
                break;
            case VIEW_CREATED:
                onStart();
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                break;
            default:
                onResume();
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                break;
        }
    }

    private void stepDown() {
        switch (mState) {
            case RESUMED:
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                onPause();
                break;
            case STARTED:
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                onStop();
                break;
            case VIEW_CREATED:
                onDestroyView();
                if (mView != null && mView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mView.getParent()).removeView(mView);
                }
                mView = null;
                break;
            default:
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                onDestroy();
                onDetach();
                break;
        }
    }
}
