// Device stand-in (test scope): the start command. It launches FrogActivity on the Device under
// Robolectric and reads commands from standard input, one a line, in game coordinates (y up):
//   tap X Y | drag X1 Y1 X2 Y2 | back | wait SECONDS | screen | dialog positive|negative
//   pause | resume | quit
// -Dfrog.playServices=false and -Dfrog.account=false leave Play services or the Google account
// off the device.
package com.weltato.frog.device;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final String END = "\0end";

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        // Robolectric leaves threads behind that would keep the JVM alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws InterruptedException {
        ShadowLog.stream = System.out;
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (Exception e) {
                e.printStackTrace();
            }
            lines.add(END);
        }, "stdin");
        reader.setDaemon(true);
        reader.start();

        Device device = Device.start(!"false".equals(System.getProperty("frog.playServices")),
                !"false".equals(System.getProperty("frog.account")), System.out);
        System.out.println("[start] FrogActivity is running; commands: tap, drag, back, wait, screen, dialog, pause, resume, quit");
        while (!device.finished()) {
            String line = lines.poll();
            if (line == null) {
                device.waitFor(0.02f);
                continue;
            }
            if (line.equals(END) || line.trim().equals("quit")) break;
            try {
                command(device, line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("[error] " + line + ": " + e);
            }
        }
        if (device.activity.isFinishing()) System.out.println("[exit] the app has finished");
        device.quit();
    }

    private static void command(Device device, String[] words) {
        switch (words[0]) {
            case "tap":
                device.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                break;
            case "drag":
                device.drag(Float.parseFloat(words[1]), Float.parseFloat(words[2]),
                        Float.parseFloat(words[3]), Float.parseFloat(words[4]));
                break;
            case "back":
                device.back();
                break;
            case "wait":
                device.waitFor(Float.parseFloat(words[1]));
                break;
            case "screen":
                System.out.print(device.screen());
                break;
            case "dialog":
                device.pressDialog(words[1].equals("positive") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE);
                break;
            case "pause":
                device.pause();
                break;
            case "resume":
                device.resume();
                break;
            case "":
                break;
            default:
                System.out.println("[error] unknown command: " + String.join(" ", words));
        }
    }
}
