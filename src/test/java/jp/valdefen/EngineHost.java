package jp.valdefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import jp.valdefen.wcat.StartActivity;

/**
 * Does the host's part: starts StartActivity as Android does, runs the main thread, reads the dialog on
 * screen and taps its buttons, and records what is printed (each UnitySendMessage).
 */
public class EngineHost {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final PrintStream original = System.out;
	public ActivityController<StartActivity> controller;
	public StartActivity activity;

	public EngineHost() {
		System.setOut(new PrintStream(new TeeStream(), true));
		useAndroidUrlHandlers();
	}

	/** URLs open through Android's own HTTP stack (in android-all), as on a device, not the JDK's. */
	private static synchronized void useAndroidUrlHandlers() {
		if (!androidUrlHandlers) {
			java.net.URL.setURLStreamHandlerFactory(protocol -> protocol.equals("https") ? new com.android.okhttp.HttpsHandler()
					: protocol.equals("http") ? new com.android.okhttp.HttpHandler() : null);
			androidUrlHandlers = true;
		}
	}

	private static boolean androidUrlHandlers;

	public StartActivity start() {
		return start(null);
	}

	public StartActivity start(android.content.Intent intent) {
		controller = Robolectric.buildActivity(StartActivity.class, intent).setup();
		activity = controller.get();
		idle();
		return activity;
	}

	public void close() {
		System.setOut(original);
	}

	public String printed() {
		return printed.toString();
	}

	public void clearPrinted() {
		printed.reset();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main thread until the condition holds (background work such as posts may take a while). */
	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	public boolean awaitPrinted(String text) {
		await(() -> printed().contains(text));
		return true;
	}

	public static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** The title and message of the dialog on screen, as "title / message", or null. */
	public static String describeDialog() {
		return describe(dialog());
	}

	public static String describe(Dialog dialog) {
		if (dialog == null) {
			return null;
		}
		if (dialog instanceof android.app.AlertDialog) {
			return shadowOf((android.app.AlertDialog) dialog).getTitle() + " / " + shadowOf((android.app.AlertDialog) dialog).getMessage();
		}
		TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
		TextView message = dialog.findViewById(android.R.id.message);
		return (title == null ? "" : title.getText()) + " / " + (message == null ? "" : message.getText());
	}

	/** Taps positive, negative or neutral on the dialog on screen, or cancels it with back. */
	public static void tap(String which) {
		tap(dialog(), which);
	}

	public static void tap(Dialog dialog, String which) {
		if (dialog == null) {
			throw new AssertionError("no dialog on screen");
		}
		if (which.equals("back")) {
			dialog.cancel();
		} else {
			int id = which.equals("positive") ? DialogInterface.BUTTON_POSITIVE
					: which.equals("negative") ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_NEUTRAL;
			Button button = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(id)
					: ((androidx.appcompat.app.AlertDialog) dialog).getButton(id);
			button.performClick();
		}
		idle();
	}

	private class TeeStream extends java.io.OutputStream {
		@Override
		public void write(int b) {
			printed.write(b);
			original.write(b);
		}

		@Override
		public void write(byte[] b, int off, int len) {
			printed.write(b, off, len);
			original.write(b, off, len);
		}
	}
}
