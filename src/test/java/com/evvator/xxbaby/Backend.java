package com.evvator.xxbaby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.study.OssConfig;
import server.StubServer;

/** Test helper: the stubs/server backend in-process, waiting for the app's background work, screenshots. */
public final class Backend {
    private static String base;
    private static File stateDir;

    /** Starts the local server once and points the app's server setting at it. */
    public static String start() throws Exception {
        if (base == null) {
            stateDir = Files.createTempDirectory("xxbaby-server").toFile();
            base = "http://127.0.0.1:" + StubServer.start(0, stateDir.getPath());
        }
        OssConfig.server = base;
        OssConfig.apiBaseUrl = base + "/app";
        OssConfig.ossHost = base + "/demo-bucket";
        OssConfig.storyTextBaseUrl = OssConfig.ossHost;
        return base;
    }

    /** The server's saved state (codes sent, customers, feedback...); empty while it has saved none. */
    public static JsonObject state() {
        try {
            return JsonParser.parseString(Files.readString(new File(stateDir, "state.json").toPath())).getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    /**
     * Waits for the app's requests still under way. Each answers on the main looper, so one that
     * outlived its test would answer in the next one (and store the sync version there before its
     * home screen reads it). Called after each test that reaches the server.
     */
    public static void settle() throws InterruptedException {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith("http.HttpRequest")) {
                    thread.getKey().join();
                    break;
                }
            }
        }
    }

    /** Runs the main looper until the condition holds; requests answer on background threads. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the activity and the dialog shown over it (if any) into target/screens/name.png. */
    public static File shot(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            int gravity = dialog.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK;
            canvas.drawARGB(0x66, 0, 0, 0);
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f,
                    gravity == Gravity.BOTTOM ? screen.getHeight() - top.getHeight() : (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
