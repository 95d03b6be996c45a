// Stand-in for androidx.activity.result.ActivityResultLauncher: starts what it was registered for.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
