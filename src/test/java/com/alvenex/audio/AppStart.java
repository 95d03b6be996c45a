package com.alvenex.audio;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the app in its host and follows the steps given in -Dsteps, separated by
 * spaces: tap:ID (ID#N: the N-th shown view with that id; a name that is no id taps the view showing that text), type:ID=TEXT (a + for a space; a number on a SeekBar),
 * seek:ID=PROGRESS (drags a SeekBar), drag:ID=X,TO_X or drag:ID=X,Y,TO_X,TO_Y (a finger across the view, in its px), back, wait:MS,
 * start:CLASS,KEY=VALUE,... (starts that screen with an intent carrying those extras: true/false as booleans, whole numbers as
 * ints, else text with + for a space; a fragment class is added over the top screen).
 * An ID may go on as a path ID/N/ID2 (N: child N, from the end if negative; ID2: a view inside).
 * After the start and after each step it prints the texts
 * of the shown views and writes a screenshot under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Prints the first screen, then for each step runs it, prints the screen again and saves a
     * screenshot.
     */
    @Test
    public void run() throws Exception {
        // The loopback server stand-in for the key, speech and sound-library services.
        AppDriver driver = new AppDriver();
        driver.launch();
        // The launch is given 2.5 s before the first screen is printed.
        driver.settle(2500);
        show(driver, "start");
        String steps = System.getProperty("steps", "").trim();
        // An empty or unset "steps" runs no steps, and any run of whitespace separates them.
        for (String step : steps.isEmpty() ? new String[0] : steps.split("\\s+")) {
            System.out.println(">> " + step);
            try {
                step(driver, step);
            } catch (RuntimeException e) {
                System.out.println("!! " + step + " failed: " + e);
            }
            // The step becomes the screenshot name with every other character as '_'. For example,
            // "tap:ad_name" gives "tap_ad_name".
            show(driver, step.replaceAll("[^A-Za-z0-9_]", "_"));
        }
    }

    private static void step(AppDriver driver, String step) {
        // "drag:" cannot match here because the character after "drag" is 'y', so the two prefixes
        // never overlap.
        if (step.startsWith("dragy:")) { // dragy:ID=Y0:Y1 a finger along the view from y0 to y1 (its pixels), as on a wheel
            // "dragy:wheel=10:200" splits into ["wheel", "10", "200"], and the last two are the
            // start and end y.
            String[] kv = step.substring(6).split("[=:]");
            driver.dragY(kv[0], Float.parseFloat(kv[1]), Float.parseFloat(kv[2]));
            return;
        }
        if (step.startsWith("tap:")) driver.tap(step.substring(4));
        else if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            // Without "=" the text is empty.
            driver.type(kv[0], kv.length > 1 ? kv[1].replace('+', ' ') : "");
        } else if (step.startsWith("seek:")) {
            String[] kv = step.substring(5).split("=", 2);
            // Without "=" or a whole number this throws, and the step is reported as failed.
            driver.seek(kv[0], Integer.parseInt(kv[1]));
        } else if (step.startsWith("drag:")) {
            // "drag:seek=10,200" gives three parts (one axis) and "drag:pad=1,2,30,40" gives five
            // (two axes).
            String[] kv = step.substring(5).split("[=,:]");
            if (kv.length == 5) driver.drag(kv[0], Float.parseFloat(kv[1]), Float.parseFloat(kv[2]), Float.parseFloat(kv[3]), Float.parseFloat(kv[4]));
            else driver.drag(kv[0], Float.parseFloat(kv[1]), Float.parseFloat(kv[2]));
        } else if (step.equals("back")) driver.back();
        else if (step.startsWith("wait:")) driver.settle(Long.parseLong(step.substring(5)));
        else if (step.startsWith("start:")) start(driver, step.substring(6).split(","));
        else throw new IllegalArgumentException("unknown step " + step);
    }

    /**
     * spec[0] is the class name and the rest are KEY=VALUE extras.
     */
    private static void start(AppDriver driver, String[] spec) {
        Intent intent = new Intent().setClassName(driver.app(), spec[0]);
        for (int i = 1; i < spec.length; i++) {
            // An extra without "=" throws here and fails the whole step.
            String[] kv = spec[i].split("=", 2);
            // The checks run in this order: "true"/"false" first, then "-5" or "007" as ints, and
            // anything else as text. Digits beyond the int range match the pattern but make
            // parseInt throw.
            if (kv[1].matches("true|false")) intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
            else if (kv[1].matches("-?\\d+")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
            else intent.putExtra(kv[0], kv[1].replace('+', ' '));
        }
        try {
            // The class must load from the test's class path, or this becomes "no screen".
            Class<?> screen = Class.forName(spec[0]);
            if (Fragment.class.isAssignableFrom(screen)) {
                // A fragment needs a no-argument constructor, and the intent's extras are not
                // given to it.
                Fragment fragment = (Fragment) screen.getDeclaredConstructor().newInstance();
                ((FragmentActivity) driver.top()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
            } else driver.start(intent, -1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no screen " + spec[0], e);
        }
        driver.settle(500);
    }

    private static void show(AppDriver driver, String name) throws Exception {
        System.out.print(driver.describe());
        System.out.println("screenshot: " + driver.screenshot(name));
    }
}
