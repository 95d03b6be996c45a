// Stand-in for androidx.activity.ComponentActivity: an Activity with a Lifecycle, whose
// registerForActivityResult launchers start activities for result with request codes of their own
// and get the results back from onActivityResult.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class ComponentActivity extends Activity implements LifecycleOwner {
    /** Above the 16 bits that app code uses for its own request codes. */
    private static final int FIRST_REQUEST_CODE = 0x10000;

    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    private final SparseArray<ResultHandler> mResultHandlers = new SparseArray<>();
    private int mNextRequestCode = FIRST_REQUEST_CODE;

    private interface ResultHandler {
        void onResult(int resultCode, Intent data);
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            final ActivityResultContract<I, O> contract, final ActivityResultCallback<O> callback) {
        // Codes count up from 0x10000 here, whereas androidx picks them at random from that value
        // up and refuses registration once the lifecycle has reached STARTED.
        final int requestCode = mNextRequestCode++;
        mResultHandlers.put(requestCode,
                (resultCode, data) -> callback.onActivityResult(contract.parseResult(resultCode, data)));
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                startActivityForResult(contract.createIntent(ComponentActivity.this, input), requestCode);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultHandler handler = mResultHandlers.get(requestCode);
        if (handler != null) {
            // The result is delivered at once; androidx holds it until the activity is started
            // again.
            handler.onResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
