/*
 * Walks the app's launch path the way a user would. It starts from the manifest's launcher screen
 * and handles each screen by its type: it waits out the splash, skips the guide, logs in, and taps
 * through the home tabs. It then follows the activity that screen started, for at most ten
 * screens. Every screen it opens, and every home tab, is drawn into a numbered PNG by shoot, which
 * waits for pending Glide image requests first. Login tries the staff side first and falls back to
 * the student side when no screen follows. The walk ends at the home screen, at a class that
 * cannot be loaded, or when a screen starts nothing.
 */
package com.cyvevel.panto_cdcm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cyvevel.panto_cdcm.activity.GuidePagesActivity;
import com.cyvevel.panto_cdcm.activity.HomeActivity;
import com.cyvevel.panto_cdcm.activity.LoginActivity;
import com.cyvevel.panto_cdcm.activity.SplashActivity;
import com.bumptech.glide.request.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command ({@code mvn -q test -Dtest=AppStart}): starts the server replacement, launches the
 * app as the phone would, follows each screen that opens, prints its class and saves its picture under
 * target/screens/. Log-in account: {@code -Dpanto.account=... -Dpanto.password=...} (default: the seeded teacher).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart extends PantoTestBase {
    /**
     * Output folder for the pictures; its old contents are deleted at the start of each run.
     */
    private final File dir = new File("target/screens");
    /**
     * Running count used as the file-name prefix so pictures sort in the order they were taken.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        for (File old : dir.listFiles()) old.delete();
        System.out.println("server replacement: " + server().url(""));
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest and is null when no activity is declared as
        // the launcher, hence the fallback.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            System.out.println("no launcher activity in the manifest; starting SplashActivity");
            intent = new Intent(app, SplashActivity.class);
        }
        // Both values can be overridden with -D system properties; without them the seeded teacher
        // account and the base class's PASSWORD are used.
        String account = System.getProperty("panto.account", "teacher");
        String password = System.getProperty("panto.password", PASSWORD);
        // Once set to true it stays true, so any later login screen goes straight to the student
        // side.
        boolean student = false;
        // The ten-step cap ends the walk if screens keep starting one another in a cycle.
        for (int steps = 0; intent != null && steps < 10; steps++) {
            Activity a = open(intent);
            // A null result means the started screen's class could not be loaded, which ends the
            // walk.
            if (a == null) return;
            if (a instanceof SplashActivity) {
                // Advances the main looper's clock by 2.5 s so that work the splash screen posted
                // with a delay runs before its next screen is read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            } else if (a instanceof GuidePagesActivity) {
                View skip = a.findViewById(R.id.tv_guide_skip);
                // Prefers the skip link while it is showing; otherwise taps the enter button.
                click(skip != null && skip.isShown() ? skip : a.findViewById(R.id.btn_guide_enter));
            } else if (a instanceof LoginActivity) {
                fillLogin((LoginActivity) a, SCHOOL, account, password, student);
                click(a.findViewById(R.id.bt_login));
                waitForNetwork();
                // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity
                // below still receives it; no started screen after a staff login means the account
                // was refused.
                if (!student && shadowOf(a).peekNextStartedActivity() == null) {
                    System.out.println("   not a staff account; trying the student side");
                    student = true;
                    fillLogin((LoginActivity) a, SCHOOL, account, password, true);
                    click(a.findViewById(R.id.bt_login));
                }
            } else if (a instanceof HomeActivity) {
                // Tab view ids are looked up by name, "rl_main_bottom_" plus the tab, in this
                // fixed order; each tab gets its own picture.
                for (String tab : new String[]{"home", "curriculum", "app", "contact", "message"}) {
                    click(a.findViewById(a.getResources().getIdentifier("rl_main_bottom_" + tab, "id", app.getPackageName())));
                    waitForNetwork();
                    shoot(a, "HomeActivity-" + tab);
                }
                // The home screen is the end of the walk.
                return;
            }
            waitForNetwork();
            // getNextStartedActivity consumes the intent this screen started, or gives null when
            // it started none.
            intent = shadowOf(a).getNextStartedActivity();
            if (intent == null) System.out.println("   stays on " + a.getClass().getSimpleName());
        }
    }

    private Activity open(Intent intent) throws IOException, InterruptedException {
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> c;
        try {
            // The class is resolved by name at run time; ClassNotFoundException becomes a null
            // result, which start treats as the end.
            c = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("-> " + name + ": not in the build yet");
            return null;
        }
        // setup takes the activity through create, start and resume and makes it visible, so it is
        // drawn and laid out like a shown screen.
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        waitForNetwork();
        System.out.println("-> " + c.getSimpleName());
        shoot(a, c.getSimpleName());
        return a;
    }

    private void shoot(Activity a, String name) throws IOException, InterruptedException {
        View v = a.getWindow().getDecorView();
        // An unlaid-out decor view has zero size and cannot back a bitmap, so it is measured and
        // laid out at 360 x 640, the size named in the @Config qualifier.
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 360, 640);
        }
        // Glide loads on its own threads: wait (at most 10 s) until each image it was asked for is in or has failed
        for (long end = System.currentTimeMillis() + 10000; loading(v) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            // Each pass advances the main looper 20 ms so Glide's main-thread callbacks run, while
            // the real sleep gives its worker threads time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // The prefix is zero-padded to two digits: for example, the third picture of the contacts
        // tab is named "03-HomeActivity-contact.png".
        File f = new File(dir, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality argument has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + f.getPath());
    }

    private static boolean loading(View v) {
        // A view counts as loading when its tag is a Glide Request that has neither completed nor
        // failed.
        if (v.getTag() instanceof Request && !((Request) v.getTag()).isComplete() && !((Request) v.getTag()).isFailed()) return true;
        // Depth-first over the children, returning as soon as any descendant is still loading.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (loading(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }
}
