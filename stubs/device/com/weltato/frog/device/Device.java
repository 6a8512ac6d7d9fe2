// Device stand-in (test scope): the phone FrogActivity runs on under Robolectric. It installs Play
// services and a Google account when asked, launches the activity through its real lifecycle,
// plays the GL thread (onSurfaceChanged once, then onDrawFrame continuously until destroyed),
// delivers touches and the back key to the game's view as MotionEvents and KeyEvents, and prints
// what the current stage shows. With an output stream it also prints dialogs, started intents and
// the banner's visibility as they happen.
package com.weltato.frog.device;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.google.android.gms.ads.AdView;
import com.weltato.frog.actors.CreditsPanel;
import com.weltato.frog.actors.LinkButton;
import com.weltato.frog.actors.OptionsMenu;
import com.weltato.frog.actors.ToggleButton;
import com.weltato.frog.actors2.SpawnLayer;
import com.weltato.frog.android.FrogActivity;
import com.weltato.prefs.scene.ui.ImageButton;
import com.weltato.prefs.scene.ui.LabelActor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

public final class Device {
    public static final int WIDTH = 1136;
    public static final int HEIGHT = 640;

    public final FrogActivity activity;
    private final ActivityController<FrogActivity> controller;
    private final PrintStream out;
    private final Thread glThread;
    private volatile boolean destroyed;
    private boolean paused;
    private volatile Throwable failure;

    /** Real time up to which Android's clock has been moved on */
    private long clockSynced = System.nanoTime();
    private Dialog shownDialog;
    private int bannerVisibility = -1;

    private Device(boolean playServices, boolean account, PrintStream out) {
        this.out = out;
        Application app = RuntimeEnvironment.getApplication();
        if (playServices) {
            // Only the package name is set: this entry has no version code or signature, unlike
            // the Play services package on a phone.
            PackageInfo gms = new PackageInfo();
            gms.packageName = "com.google.android.gms";
            shadowOf(app.getPackageManager()).installPackage(gms);
        }
        if (account) {
            shadowOf(AccountManager.get(app)).addAccount(new Account("player@example.com", "com.google"));
        }
        // Robolectric's MediaPlayer plays a data source only when told what it holds.
        // Each source lasts an hour, longer than any session: a looping theme that reached its
        // end would have ShadowMediaPlayer queue its next event twice per loop, doubling the
        // looper's messages each time until the app stalls.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));

        controller = Robolectric.buildActivity(FrogActivity.class).setup();
        activity = controller.get();
        AndroidGraphics graphics = (AndroidGraphics) activity.getGraphics();
        Object gl = PlainGL.create();
        graphics.setGL20((GL20) gl);
        ShadowGameSurfaceView surface = Shadow.extract(graphics.getView());
        glThread = new Thread(() -> render(graphics, (GL10) gl, surface), "GLThread");
        glThread.setDaemon(true);
        glThread.start();
        // The splash shows until the first screen takes input.
        long end = System.nanoTime() + 20_000_000_000L;
        while (Gdx.input.getInputProcessor() == null && System.nanoTime() < end) waitFor(0.02f);
    }

    /**
     * Launches FrogActivity on a device with Play services and a Google account, or without them.
     */
    public static Device start(boolean playServices, boolean account, PrintStream out) {
        return new Device(playServices, account, out);
    }

    public static Device start() {
        return start(true, true, null);
    }

    private void render(AndroidGraphics graphics, GL10 gl, ShadowGameSurfaceView surface) {
        try {
            // onSurfaceCreated is never called, unlike on Android, where GLSurfaceView calls it
            // before onSurfaceChanged; the GL20 is set on the graphics in the constructor instead.
            graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
            // Frames keep coming while the app is paused, since the view's onPause is ignored,
            // whereas Android's GLSurfaceView stops its thread on pause.
            while (!destroyed) {
                Runnable event;
                while ((event = surface.events.poll()) != null) event.run();
                graphics.onDrawFrame(gl);
                Thread.sleep(16);
            }
        } catch (InterruptedException ignored) {
            // destroyed
        } catch (Throwable t) {
            failure = t;
            t.printStackTrace();
        }
    }

    /**
     * Moves Android's clock (which Robolectric keeps apart from real time, and which the backend
     * times its frames with) on to real time, running the UI thread's messages that fall due.
     */
    private void tick() {
        long millis = (System.nanoTime() - clockSynced) / 1_000_000;
        clockSynced += millis * 1_000_000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets the given time pass for the game, running the UI thread's messages meanwhile, and,
     * while the app runs, returns only after a frame drawn since, however slow the machine.
     */
    public void waitFor(float seconds) {
        pass(seconds);
        if (!paused && !destroyed) {
            // The first runnable runs at the start of a frame, the second after its input and render.
            onGlThread(() -> null);
            onGlThread(() -> null);
            poll();
        }
    }

    private void pass(float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        do {
            tick();
            poll();
            sleep(10);
        } while (System.nanoTime() < end);
        tick();
        poll();
        if (failure != null) throw new AssertionError("the game failed on the GL thread", failure);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Runs the call on the GL thread between two frames and returns its result.
     */
    public <T> T onGlThread(Callable<T> call) {
        FutureTask<T> task = new FutureTask<>(call);
        Gdx.app.postRunnable(task);
        try {
            while (true) {
                try {
                    return task.get(10, TimeUnit.MILLISECONDS);
                } catch (java.util.concurrent.TimeoutException e) {
                    tick();
                    if (failure != null || destroyed) throw new AssertionError("the GL thread stopped", failure);
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private View view() {
        return ((AndroidGraphics) activity.getGraphics()).getView();
    }

    private void touch(int action, float x, float y, long downTime) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, HEIGHT - y, 0);
        // The event goes straight to the game's view, skipping the window and the activity's
        // dispatchTouchEvent that a phone would pass it through.
        view().dispatchTouchEvent(event);
        event.recycle();
    }

    /** A touch at (x, y) in game coordinates, y up, released 50 ms later. */
    public void tap(float x, float y) {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, y, down);
        pass(0.05f);
        touch(MotionEvent.ACTION_UP, x, y, down);
        waitFor(0.05f);
    }

    /** A touch pressed at (x1, y1), moved to (x2, y2) in 10 steps and released there. */
    public void drag(float x1, float y1, float x2, float y2) {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x1, y1, down);
        pass(0.02f);
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, down);
            pass(0.02f);
        }
        touch(MotionEvent.ACTION_UP, x2, y2, down);
        waitFor(0.05f);
    }

    public void back() {
        View view = view();
        // Key events go straight to the view, not through the activity, and this KeyEvent
        // constructor leaves their down and event times at zero, unlike a real key press.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitFor(0.05f);
    }

    /** The app goes to the background. */
    public void pause() {
        controller.pause().stop();
        paused = true;
        waitFor(0.05f);
    }

    /** The app comes back to the foreground. */
    public void resume() {
        controller.restart().resume();
        paused = false;
        waitFor(0.05f);
    }

    /** The app is closed, unless it has finished already; the GL thread ends. */
    public void quit() {
        if (!destroyed) {
            controller.pause().stop().destroy();
            destroyed = true;
        }
        try {
            glThread.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public boolean finished() {
        return activity.isFinishing() || destroyed;
    }

    /** The dialog on screen, or null. */
    public AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    /** Presses a button of the dialog on screen: AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE. */
    public void pressDialog(int which) {
        dialog().getButton(which).performClick();
        waitFor(0.05f);
    }

    public AdView banner() {
        ViewGroup layout = (ViewGroup) view().getParent();
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof AdView) return (AdView) layout.getChildAt(i);
        }
        return null;
    }

    /** The next intent the app started, or null. */
    public ShadowActivity.IntentForResult nextIntent() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * Prints what changed since the last look: a dialog shown, intents started, the banner's
     * visibility, the app finishing.
     */
    private void poll() {
        if (out == null) return;
        AlertDialog dialog = dialog();
        if (dialog != null && dialog != shownDialog) {
            shownDialog = dialog;
            out.println("[dialog] " + shadowOf(dialog).getMessage() + buttonText(dialog, AlertDialog.BUTTON_POSITIVE, "positive")
                    + buttonText(dialog, AlertDialog.BUTTON_NEGATIVE, "negative"));
        }
        ShadowActivity.IntentForResult started;
        while ((started = nextIntent()) != null) {
            Intent intent = started.intent;
            out.println("[intent] action=" + intent.getAction() + " data=" + intent.getData()
                    + (started.requestCode >= 0 ? " requestCode=" + started.requestCode : ""));
        }
        AdView banner = banner();
        if (banner != null && banner.getVisibility() != bannerVisibility) {
            bannerVisibility = banner.getVisibility();
            out.println("[banner] " + (bannerVisibility == View.VISIBLE ? "visible" : "hidden"));
        }
    }

    private static String buttonText(AlertDialog dialog, int which, String name) {
        Button button = dialog.getButton(which);
        return button != null && button.getVisibility() == View.VISIBLE ? " [" + name + ": " + button.getText() + "]" : "";
    }

    /** The stage that takes input now: the screen that is shown. */
    public Stage stage() {
        return onGlThread(() -> (Stage) Gdx.input.getInputProcessor());
    }

    /**
     * The current stage's visible actors, one a line: kind, position and size in game coordinates,
     * and the text of labels or the image's name.
     */
    public String screen() {
        return onGlThread(() -> {
            StringBuilder text = new StringBuilder();
            Stage stage = (Stage) Gdx.input.getInputProcessor();
            if (stage != null) {
                text.append(stage.getClass().getSimpleName()).append('\n');
                for (Actor actor : stage.getActors()) describe(actor, "  ", text);
            }
            return text.toString();
        });
    }

    private static void describe(Actor actor, String indent, StringBuilder text) {
        if (!actor.isVisible() || actor.getColor().a == 0 || actor.getScaleX() == 0 || actor.getScaleY() == 0) return;
        Vector2 at = actor.localToStageCoordinates(new Vector2());
        String kind = actor.getClass().getSimpleName();
        text.append(indent).append(kind.isEmpty() ? "Actor" : kind)
                .append(String.format(Locale.ROOT, " at %.0f,%.0f size %.0fx%.0f", at.x, at.y, actor.getWidth(), actor.getHeight()));
        String name = name(actor);
        if (name != null) text.append(" \"").append(name).append('"');
        text.append('\n');
        if (actor instanceof CreditsPanel || actor instanceof OptionsMenu || actor instanceof SpawnLayer) {
            for (Actor child : ((Group) actor).getChildren()) describe(child, indent + "  ", text);
        }
    }

    private static String name(Actor actor) {
        if (actor instanceof LinkButton) return ((LinkButton) actor).label.getText().toString();
        if (actor instanceof LabelActor) return ((LabelActor) actor).getText().toString();
        if (actor instanceof ImageButton) return name(((ImageButton) actor).getChildren().first());
        if (actor instanceof ToggleButton) {
            try {
                Field on = ToggleButton.class.getDeclaredField("on");
                on.setAccessible(true);
                return on.getBoolean(actor) ? "on" : "off";
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable) {
            TextureRegion region = ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion();
            if (region instanceof TextureAtlas.AtlasRegion) return ((TextureAtlas.AtlasRegion) region).name;
            TextureData data = region.getTexture().getTextureData();
            if (data instanceof FileTextureData) return ((FileTextureData) data).getFileHandle().name();
        }
        return null;
    }
}
