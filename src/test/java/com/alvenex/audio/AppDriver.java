package com.alvenex.audio;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.media.AudioRecord;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alvenex.audio.ui.mime.launcher.LauncherActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import host.MediaStoreProvider;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Drives the app in its Robolectric host as Android would: starts LauncherActivity from the launcher
 * intent, starts every activity that the code asks for, hands results back to the caller, and taps,
 * types and goes back like a user. Used by the start command (AppStart) and by the tests.
 * It sets up the device: the media store (host.MediaStoreProvider, over the folder named by the
 * system property "media.dir"), media players and retrievers that know each file's real duration
 * (ffprobe), and a user who allows what the system's permission prompt asks.
 */
public class AppDriver {
    /**
     * stack and requestCodes are parallel lists, top last. A request code of -1 means the starter
     * expects no result.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private int shots;
    /**
     * The last permission request already answered, so a request stays on the shadow without being
     * answered again on every pass.
     */
    private ShadowActivity.PermissionsRequest answered;
    /** The run's server; a test that starts (and stops) one of its own leaves it for the next. */
    private static String host = System.getProperty("vtb.host");

    public AppDriver() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // The app's servers are the loopback stand-ins, so that no run reaches for the hosts it names.
        if (host == null) {
            try {
                com.alvenex.host.ServiceHost.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            host = System.getProperty("vtb.host");
        }
        // Set on every construction so the app reads the run's server even if a test changed the
        // property.
        System.setProperty("vtb.host", host);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            File file = file(source);
            MediaStoreProvider.Info info = file == null ? null : MediaStoreProvider.probe(file);
            // Returns null for an unknown file or one with no media kind. The duration is given in
            // milliseconds, narrowed to int.
            return info == null || info.kind == null ? null : new ShadowMediaPlayer.MediaInfo((int) info.durationMs, 0);
        });
    }

    /** The file a data source names (a path or a file: uri), or null. */
    static File file(DataSource source) {
        try {
            // DataSource keeps its name in a private field. If that field is missing, the error
            // surfaces as IllegalStateException.
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            String name = (String) field.get(source);
            String path = name != null && name.startsWith("file:") ? Uri.parse(name).getPath() : name;
            // Only absolute paths of existing regular files count. Content uris and other names
            // give null.
            return path != null && path.startsWith("/") && new File(path).isFile() ? new File(path) : null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** MediaMetadataRetriever's shadow, told the real metadata of each file (ffprobe) as it is opened. */
    @Implements(MediaMetadataRetriever.class)
    public static class ProbedRetriever extends ShadowMediaMetadataRetriever {
        private File file;

        @Override
        public void setDataSource(DataSource source) {
            file = file(source);
            MediaStoreProvider.Info info = file == null ? null : MediaStoreProvider.probe(file);
            if (info != null && info.kind != null) {
                addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(info.durationMs));
                addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, String.valueOf(info.bitRate));
                // Audio gets no frame size.
                if (!"audio".equals(info.kind)) {
                    addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(info.width));
                    addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(info.height));
                }
            }
            super.setDataSource(source);
        }

        /** A video's frame at that time, decoded by ffmpeg. */
        @Implementation
        @Override
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            Bitmap frame = super.getFrameAtTime(timeUs, option);
            // A frame the shadow already knows wins. ffmpeg runs only for files probed as video.
            if (frame != null || file == null || !"video".equals(MediaStoreProvider.probe(file).kind)) return frame;
            try {
                File png = File.createTempFile("frame", ".png");
                // Converts microseconds to seconds, clamping negatives to 0. For example, 1500000
                // becomes "1.500".
                new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-v", "error", "-ss", String.format(java.util.Locale.US, "%.3f", Math.max(0, timeUs) / 1e6),
                        "-i", file.getPath(), "-frames:v", "1", png.getPath()).start().waitFor();
                frame = BitmapFactory.decodeFile(png.getPath());
                png.delete();
                return frame;
            } catch (Exception e) {
                // Any failure yields null, as when a retriever has no frame.
                return null;
            }
        }
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public Activity launch() {
        // The microphone is set before the first activity starts, so its recorders find the
        // source.
        if (System.getProperty("mic.file") != null) microphone(new File(System.getProperty("mic.file")));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), LauncherActivity.class.getName());
        return start(intent, -1);
    }

    /** Starts the activity that the intent names, as the system would. */
    public Activity start(Intent intent, int requestCode) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The current top is paused before the new activity is set up, as the system does.
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            stack.add(controller);
            requestCodes.add(requestCode);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    /**
     * The microphone: each AudioRecord reads this audio file, decoded by ffmpeg to its own rate and
     * channels as 16-bit PCM, at once (as a device that does not block); silence after its end.
     */
    public static void microphone(File file) {
        // Weak keys let a source go with its AudioRecord. computeIfAbsent decodes once per
        // recorder.
        Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> sources = Collections.synchronizedMap(new WeakHashMap<>());
        ShadowAudioRecord.setSourceProvider(r -> sources.computeIfAbsent(r, record -> {
            byte[] pcm;
            try {
                Process p = new ProcessBuilder(System.getProperty("ffmpeg.bin", "ffmpeg"), "-v", "error", "-i", file.getPath(),
                        "-f", "s16le", "-ar", "" + record.getSampleRate(), "-ac", "" + record.getChannelCount(), "-")
                        .redirectError(ProcessBuilder.Redirect.INHERIT).start();
                // The whole decode is read into memory before the first read is served.
                pcm = p.getInputStream().readAllBytes();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            int[] at = {0};
            return new ShadowAudioRecord.AudioRecordSource() {
                @Override
                public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                    // Copies what is left and zero-fills the rest. For example, with 100 bytes
                    // left and size 4096, it copies 100 and fills 3996 zeros.
                    int n = Math.max(0, Math.min(size, pcm.length - at[0]));
                    System.arraycopy(pcm, at[0], data, offset, n);
                    Arrays.fill(data, offset + n, offset + size, (byte) 0);
                    at[0] += n;
                    // Always reports a full read, so recording never sees end of stream.
                    return size;
                }
            };
        }));
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the main looper and the background work run for about ms milliseconds of real and clock time. */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            // Each pass advances the looper clock 50 ms but sleeps 20 ms of real time. The loop
            // runs at least once, even for 0.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        // Drains whatever is already due before the last follow.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Starts what the top activity started and closes what finished, handing results back. */
    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Activity top = top();
            ShadowActivity.PermissionsRequest asked = top == null ? null : Shadows.shadowOf(top).getLastRequestedPermission();
            // Compared by identity: only a new request object is answered.
            if (asked != null && asked != answered) {
                // The system's prompt, answered "Allow" by the user.
                answered = asked;
                System.out.println("permission prompt: allowed " + String.join(", ", asked.requestedPermissions));
                Shadows.shadowOf(app()).grantPermissions(asked.requestedPermissions);
                // A zero-filled array means every permission is PERMISSION_GRANTED.
                int[] results = new int[asked.requestedPermissions.length];
                top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
                changed = true;
                continue;
            }
            if (top != null) {
                ShadowActivity.IntentForResult next = Shadows.shadowOf(top).getNextStartedActivityForResult();
                // Intents without a component (implicit ones) are left unstarted.
                if (next != null && next.intent.getComponent() != null) {
                    start(next.intent, next.requestCode);
                    changed = true;
                    continue;
                }
            }
            // Scans from the top down and removes at most one activity per pass, then restarts,
            // because the indices shift.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    ActivityController<? extends Activity> controller = stack.remove(i);
                    int requestCode = requestCodes.remove(i);
                    ShadowActivity shadow = Shadows.shadowOf(activity);
                    // An activity that is finishing but not yet destroyed is driven through the
                    // rest of its lifecycle.
                    if (!activity.isDestroyed()) controller.pause().stop().destroy();
                    // A result goes back only if a request code was given and the finished
                    // activity was the top one.
                    if (requestCode >= 0 && i > 0 && i == stack.size()) {
                        Shadows.shadowOf(stack.get(i - 1).get()).callOnActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
                    }
                    // Only removing the top activity resumes the one below it.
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
            // A copy, so that windows opening while iterating do not disturb the list.
            List<View> all = new ArrayList<>((List<View>) views.get(instance));
            List<View> shown = new ArrayList<>();
            for (View v : all) if (v.isShown() && v.getContext() != null) shown.add(v);
            return shown;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Finds a shown view by its id name, topmost window first. A path "ID/N/ID2" goes on from there:
     * N is child N (N < 0 counts from the end), ID2 a shown view inside.
     */
    public View find(String idName) {
        // For example, "list#2/0/title" means the second shown "list", its first child, then a
        // shown "title" inside that child.
        String[] path = idName.split("/");
        View v = find1(path[0]);
        for (int i = 1; i < path.length; i++) {
            if (path[i].matches("-?\\d+")) {
                ViewGroup g = (ViewGroup) v;
                int n = Integer.parseInt(path[i]);
                // -1 is the last child. A non-ViewGroup here throws ClassCastException.
                v = g.getChildAt(n < 0 ? g.getChildCount() + n : n);
            } else {
                List<View> found = new ArrayList<>();
                findShown(v, app().getResources().getIdentifier(path[i], "id", app().getPackageName()), null, found);
                v = found.isEmpty() ? null : found.get(0);
            }
            if (v == null) throw new IllegalStateException("no shown view " + idName + " on " + describe());
        }
        return v;
    }

    private View find1(String idName) {
        // "ID#N" is the N-th shown view with that id (e.g. the N-th row of a list).
        int mark = idName.indexOf('#');
        // The "#N" index is 1-based and defaults to 1.
        int n = mark < 0 ? 1 : Integer.parseInt(idName.substring(mark + 1));
        String name = mark < 0 ? idName : idName.substring(0, mark);
        // getIdentifier reads a number as a resource id itself, so a number names the shown text.
        int id = name.matches("\\d+") ? 0 : app().getResources().getIdentifier(name, "id", app().getPackageName());
        List<View> roots = roots();
        List<View> found = new ArrayList<>();
        // A name that is no id names the shown text (a row without id, e.g. of a popup list).
        for (int i = roots.size() - 1; i >= 0; i--) findShown(roots.get(i), id, id == 0 ? name.replace('+', ' ') : null, found);
        if (found.size() >= n) return found.get(n - 1);
        throw new IllegalStateException("no shown view " + idName + " on " + describe());
    }

    private static void findShown(View v, int id, String text, List<View> found) {
        if (!v.isShown()) return;
        // Text must equal the TextView's text exactly. Only TextViews match by text.
        if (text == null ? v.getId() == id : v instanceof TextView && text.contentEquals(((TextView) v).getText())) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) findShown(g.getChildAt(i), id, text, found);
        }
    }

    public void tap(String idName) {
        View v = find(idName);
        // The touch goes to the view, else to the nearest enclosing view that handles clicks (a list row).
        while (!v.performClick() && v.getParent() instanceof View) v = (View) v.getParent();
        settle(300);
    }

    /** Drags a SeekBar's thumb to the given progress with the finger, as a user would. */
    public void seek(String idName, int progress) {
        android.widget.SeekBar bar = (android.widget.SeekBar) find(idName);
        // Maps progress to x in the track. For example, width 500 and padding 20/20 give a span of
        // 460; with range 0..100, progress 50 sits at x = 250.
        int span = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // Max(1, ...) avoids dividing by zero on an empty range.
        float x = bar.getPaddingLeft() + span * (float) (progress - bar.getMin()) / Math.max(1, bar.getMax() - bar.getMin());
        // Starts 40 px right of the target so the drag moves, and ends exactly on the target.
        swipe(bar, x + 40, x);
    }

    /** Types into an EditText; on a SeekBar it sets the progress. */
    public void type(String idName, String text) {
        View v = find(idName);
        // A non-numeric text throws NumberFormatException. Anything other than a SeekBar or
        // EditText throws ClassCastException.
        if (v instanceof SeekBar) ((SeekBar) v).setProgress(Integer.parseInt(text));
        else ((EditText) v).setText(text);
        settle(100);
    }

    /** Drags a finger across the view, at half its height, from x px to toX px of it (through its window). */
    public void drag(String idName, float x, float toX) {
        View v = find(idName);
        swipe(v, x, v.getHeight() / 2f, toX, v.getHeight() / 2f);
    }

    /** A finger moved from (x, y) to (toX, toY), in px of the view. */
    public void drag(String idName, float x, float y, float toX, float toY) {
        swipe(find(idName), x, y, toX, toY);
    }

    private void swipe(View v, float x, float toX) {
        swipe(v, x, v.getHeight() / 2f, toX, v.getHeight() / 2f);
    }

    private void swipe(View v, float x, float y, float toX, float toY) {
        View root = v.getRootView();
        int[] at = new int[2], rootAt = new int[2];
        v.getLocationOnScreen(at);
        root.getLocationOnScreen(rootAt);
        // Converts to window coordinates because the events enter through the window root, letting
        // parents intercept as on a device.
        float left = at[0] - rootAt[0], top = at[1] - rootAt[1];
        long t = SystemClock.uptimeMillis();
        // One DOWN, ten MOVEs 10 ms apart, then UP at 110 ms.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, left + x, top + y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    left + x + (toX - x) * i / 10, top + y + (toY - y) * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, left + toX, top + toY, 0));
        settle(300);
    }

    /** Moves a finger along a view at half its width from y0 to y1 (view pixels), as on a wheel. */
    public void dragY(String idName, float y0, float y1) {
        View v = find(idName);
        float x = v.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // Dispatched to the view itself in its own coordinates, so parents never see or intercept
        // these events.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y1, 0));
        settle(300);
    }

    /**
     * The back key goes to the topmost window: a dialog or popup over the activity closes first, and
     * an activity sees it in onKeyDown before it goes back.
     */
    public void back() {
        Activity top = top();
        List<View> roots = roots();
        // The last root is the topmost window.
        View window = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        if (window != null && top != null) {
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (top != null) top.onBackPressed();
        settle(300);
    }

    /** Texts of the shown views of every window, each line "id: text". */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append("== screen: ").append(top == null ? "(none)" : top.getClass().getName()).append('\n');
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null) sb.append("toast: ").append(toast).append('\n');
        // Reset so each description shows only toasts shown since the last one.
        org.robolectric.shadows.ShadowToast.reset();
        for (View root : roots()) {
            sb.append("-- window ").append(root.getClass().getSimpleName()).append('\n');
            describe(root, sb);
        }
        return sb.toString();
    }

    private void describe(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        // Only ids with package byte 0x7f, the app's own resources, are named.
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
        // Sized from the bottom window, at least 1 px, because createBitmap rejects 0.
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
        // The counter prefix keeps shots in order, e.g. "03-home.png".
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
