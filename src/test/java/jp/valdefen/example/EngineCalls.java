package jp.valdefen.example;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.valdefen.EngineHost;
import stubserver.StandInServer;

/**
 * The README's start command: does the engine's part. Starts StartActivity (with the stand-in server),
 * then makes the calls listed in the file named by -Dcalls, one a line: "package.Class.method args..."
 * (a public static method; arguments are true/false, whole numbers or "quoted" strings), or "tap
 * positive|negative|neutral|back" on the dialog on screen. Prints each return value, each
 * UnitySendMessage and the title and message of each dialog shown.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineCalls {
	private static final Pattern TOKEN = Pattern.compile("\"([^\"]*)\"|(\\S+)");
	private Dialog shown;

	@Test
	public void run() throws Exception {
		StandInServer.start();
		EngineHost host = new EngineHost();
		try {
			host.start();
			printDialog();
			for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
				if (line.isBlank() || line.startsWith("#")) continue;
				System.out.println("> " + line);
				call(line);
				settle(host);
				printDialog();
			}
		} finally {
			host.close();
			StandInServer.stop();
		}
	}

	private void call(String line) throws Exception {
		List<String> tokens = new ArrayList<String>();
		List<Boolean> quoted = new ArrayList<Boolean>();
		Matcher m = TOKEN.matcher(line);
		while (m.find()) {
			tokens.add(m.group(1) != null ? m.group(1) : m.group(2));
			quoted.add(m.group(1) != null);
		}
		if (tokens.get(0).equals("tap")) {
			EngineHost.tap(tokens.get(1));
			return;
		}
		String target = tokens.get(0);
		Class<?> type = Class.forName(target.substring(0, target.lastIndexOf('.')));
		String name = target.substring(target.lastIndexOf('.') + 1);
		for (Method method : type.getMethods()) {
			if (!method.getName().equals(name) || !Modifier.isStatic(method.getModifiers())
					|| method.getParameterCount() != tokens.size() - 1) continue;
			Object[] args = new Object[tokens.size() - 1];
			Class<?>[] params = method.getParameterTypes();
			for (int i = 0; i < args.length; i++) {
				String value = tokens.get(i + 1);
				args[i] = params[i] == boolean.class ? Boolean.valueOf(value)
						: params[i] == int.class && !quoted.get(i + 1) ? Integer.valueOf(value) : value;
			}
			Object result = method.invoke(null, args);
			if (method.getReturnType() != void.class) {
				System.out.println("-> " + result);
			}
			return;
		}
		throw new NoSuchMethodException(line);
	}

	/** Runs the main thread until nothing more happens for a while (posts run in the background). */
	private static void settle(EngineHost host) throws InterruptedException {
		int quiet = 0;
		for (int i = 0; i < 200 && quiet < 8; i++) {
			int before = host.printed().length();
			Dialog dialog = EngineHost.dialog();
			EngineHost.idle();
			Thread.sleep(50);
			quiet = host.printed().length() == before && dialog == EngineHost.dialog() ? quiet + 1 : 0;
		}
	}

	private void printDialog() {
		Dialog dialog = EngineHost.dialog();
		if (dialog != null && dialog != shown) {
			System.out.println("dialog: " + EngineHost.describeDialog());
		}
		shown = dialog;
	}
}
