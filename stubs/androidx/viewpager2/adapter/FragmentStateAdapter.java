// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: each page is a fragment (one per
// item id, made by createFragment) added to the host's FragmentManager, its view placed in the
// page frame; the page the ViewPager2 shows may be resumed, the others only started.
package androidx.viewpager2.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
    private final FragmentManager mFragmentManager;
    private final Map<Long, Fragment> mFragments = new HashMap<>();
    private final Map<Fragment, FrameLayout> mContainers = new HashMap<>();
    private ViewPager2 mPager;

    private final ViewPager2.OnPageChangeCallback mPageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateMaxLifecycles();
        }
    };

    public FragmentStateAdapter(FragmentActivity fragmentActivity) {
        this(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
    }

    public FragmentStateAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager(), fragment.getLifecycle());
    }

    /** The fragments follow the manager's host, so the lifecycle needs no watching of its own. */
    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        mFragmentManager = fragmentManager;
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                FrameLayout container = mContainers.get(f);
                if (container != null) {
                    placeView(v, container);
                }
            }
        }, false);
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                removeStaleFragments();
            }
        });
    }

    public abstract Fragment createFragment(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean containsItem(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FragmentViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        ViewParent parent = holder.itemView.getParent();
        if (parent instanceof ViewPager2 && parent != mPager) {
            mPager = (ViewPager2) parent;
            mPager.registerOnPageChangeCallback(mPageCallback);
        }
        long itemId = getItemId(position);
        Fragment fragment = mFragments.get(itemId);
        if (fragment == null) {
            fragment = createFragment(position);
            mFragments.put(itemId, fragment);
        }
        mContainers.put(fragment, holder.getContainer());
        if (!fragment.isAdded()) {
            mFragmentManager.beginTransaction()
                    .add(fragment, "f" + itemId)
                    .setMaxLifecycle(fragment, maxLifecycle(itemId))
                    .commitNow();
        } else if (fragment.getView() != null) {
            placeView(fragment.getView(), holder.getContainer());
        }
    }

    private Lifecycle.State maxLifecycle(long itemId) {
        // Before a pager is known, every page may resume here; the real adapter adds each page
        // capped at STARTED and lets only the current one resume.
        boolean current = mPager == null || getItemCount() == 0 || itemId == getItemId(mPager.getCurrentItem());
        return current ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED;
    }

    /** The pages left are capped (paused) before the page shown is let resume. */
    private void updateMaxLifecycles() {
        for (Lifecycle.State state : new Lifecycle.State[] {Lifecycle.State.STARTED, Lifecycle.State.RESUMED}) {
            for (Map.Entry<Long, Fragment> entry : mFragments.entrySet()) {
                if (entry.getValue().isAdded() && maxLifecycle(entry.getKey()) == state) {
                    mFragmentManager.beginTransaction().setMaxLifecycle(entry.getValue(), state).commitNow();
                }
            }
        }
    }

    private void removeStaleFragments() {
        for (Long itemId : new ArrayList<>(mFragments.keySet())) {
            if (!containsItem(itemId)) {
                Fragment fragment = mFragments.remove(itemId);
                mContainers.remove(fragment);
                if (fragment.isAdded()) {
                    mFragmentManager.beginTransaction().remove(fragment).commitNow();
                }
            }
        }
    }

    private static void placeView(View view, FrameLayout container) {
        if (view.getParent() == container) {
            return;
        }
        container.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }
}
