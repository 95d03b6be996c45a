package com.alvenex.audio;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenex.audio.ui.mime.launcher.LauncherActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app in its Robolectric host as Android would: starts LauncherActivity from the launcher
 * intent, starts every activity that the code asks for, hands results back to the caller, and taps,
 * types and goes back like a user. Used by the start command (AppStart) and by the tests.
 */
public class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private int shots;

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), LauncherActivity.class.getName());
        return start(intent, -1);
    }

    /** Starts the activity that the intent names, as the system would. */
    public Activity start(Intent intent, int requestCode) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            stack.add(controller);
            requestCodes.add(requestCode);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the main looper and the background work run for about ms milliseconds of real and clock time. */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Starts what the top activity started and closes what finished, handing results back. */
    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Activity top = top();
            if (top != null) {
                ShadowActivity.IntentForResult next = Shadows.shadowOf(top).getNextStartedActivityForResult();
                if (next != null && next.intent.getComponent() != null) {
                    start(next.intent, next.requestCode);
                    changed = true;
                    continue;
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    ActivityController<? extends Activity> controller = stack.remove(i);
                    int requestCode = requestCodes.remove(i);
                    ShadowActivity shadow = Shadows.shadowOf(activity);
                    if (!activity.isDestroyed()) controller.pause().stop().destroy();
                    if (requestCode >= 0 && i > 0 && i == stack.size()) {
                        Shadows.shadowOf(stack.get(i - 1).get()).callOnActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
                    }
                    if (i == stack.size() && i > 0) stack.get(i - 1).resume();
                    changed = true;
                    break;
                }
            }
        }
    }

    /** The window roots on screen, bottom first (activity, then dialogs and popups). */
    @SuppressWarnings("unchecked")
    public List<View> roots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> all = new ArrayList<>((List<View>) views.get(instance));
            List<View> shown = new ArrayList<>();
            for (View v : all) if (v.isShown() && v.getContext() != null) shown.add(v);
            return shown;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Finds a shown view by its id name, topmost window first. */
    public View find(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + idName);
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = findShown(roots.get(i), id);
            if (v != null) return v;
        }
        throw new IllegalStateException("no shown view " + idName + " on " + describe());
    }

    private static View findShown(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findShown(g.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void tap(String idName) {
        View v = find(idName);
        if (!v.performClick() && v.getParent() instanceof View) ((View) v.getParent()).performClick();
        settle(300);
    }

    /** Drags a finger over the view from (x1,y1) to (x2,y2), given as fractions of its size. */
    public void drag(String idName, float x1, float y1, float x2, float y2) {
        View v = find(idName);
        float w = v.getWidth(), h = v.getHeight();
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x1 * w, y1 * h, 0));
        for (int i = 1; i <= 10; i++) {
            float x = (x1 + (x2 - x1) * i / 10) * w, y = (y1 + (y2 - y1) * i / 10) * h;
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, x2 * w, y2 * h, 0));
        settle(300);
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle(100);
    }

    public void back() {
        Activity top = top();
        if (top != null) top.onBackPressed();
        settle(300);
    }

    /** Texts of the shown views of every window, each line "id: text". */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append("== screen: ").append(top == null ? "(none)" : top.getClass().getName()).append('\n');
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null) sb.append("toast: ").append(toast).append('\n');
        org.robolectric.shadows.ShadowToast.reset();
        for (View root : roots()) {
            sb.append("-- window ").append(root.getClass().getSimpleName()).append('\n');
            describe(root, sb);
        }
        return sb.toString();
    }

    private void describe(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        String id = (v.getId() >>> 24) == 0x7f ? idName(v.getId()) : null;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append("  ").append(id == null ? "" : "[" + id + "] ").append(((TextView) v).getText()).append('\n');
        } else if (id != null && (v.isClickable() || v instanceof ImageView)) {
            sb.append("  [").append(id).append("]").append(v.isClickable() ? " (tap)" : "").append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), sb);
        }
    }

    private String idName(int id) {
        try {
            return app().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Draws every shown window into one PNG under target/start/. */
    public File screenshot(String name) throws Exception {
        List<View> roots = roots();
        if (roots.isEmpty()) return null;
        View base = roots.get(0);
        int w = Math.max(1, base.getWidth()), h = Math.max(1, base.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/start");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
