// The launcher behind stubs/run, not part of the app: Robolectric plays the phone and this class
// the user. It starts the manifest's application and launcher activity, prints the screen, then
// performs each action and prints the toasts, log lines and finishing state that follow.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydanex.Parameter;
import com.syteria.mnjxyyjs.game.vivo.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Phone {
	private int toastsSeen;
	private int logsSeen;

	public static void main(String[] args) {
		System.setProperty("phone.actions", String.join("\n", args));
		Result result = new JUnitCore().run(Phone.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		Parameter.payhost = PayServer.start();
		System.out.println("pay server: " + Parameter.payhost);
		Activity activity = start();
		System.out.println("screen of " + activity.getClass().getName() + ":");
		printViews(activity.findViewById(android.R.id.content), "  ");
		report(activity);
		for (String action : System.getProperty("phone.actions", "").split("\n")) {
			if (action.isEmpty()) {
				continue;
			}
			System.out.println("> " + action);
			try {
				perform(activity, action);
				settle();
			} catch (Throwable crash) {
				System.out.println("FATAL EXCEPTION: main");
				crash.printStackTrace(System.out);
				report(activity);
				return;
			}
			report(activity);
		}
	}

	/** Starts the activity that the manifest names as launcher, as a phone's home screen would. */
	public static Activity start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		settle();
		return activity;
	}

	/** Lets the main looper run until the app's background requests have answered, for 15 s at most. */
	public static void settle() throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			if (!requestRunning()) {
				break;
			}
			Thread.sleep(20);
		} while (System.currentTimeMillis() < end);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean requestRunning() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.isAlive() && thread.getClass().getName().startsWith("com.cydanex.http.HttpManger$")) {
				return true;
			}
		}
		return false;
	}

	/** Does what a user does for one action: init, pay=TEXT, exit or back. */
	public static void perform(Activity activity, String action) {
		if (action.equals("init")) {
			activity.findViewById(R.id.init).performClick();
		} else if (action.startsWith("pay=")) {
			((TextView) activity.findViewById(R.id.et)).setText(action.substring(4));
			activity.findViewById(R.id.pay).performClick();
		} else if (action.equals("exit")) {
			activity.findViewById(R.id.exit).performClick();
		} else if (action.equals("back")) {
			// Unlike a real back press, which sends a key-down event and then a key-up event, only
			// the down event is dispatched here, so the app sees only handling that reacts to the
			// down event.
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		} else {
			throw new IllegalArgumentException("unknown action " + action + " (init, pay=TEXT, exit, back)");
		}
	}

	private static void printViews(View view, String indent) {
		String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printViews(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}

	private void report(Activity activity) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (; logsSeen < logs.size(); logsSeen++) {
			ShadowLog.LogItem item = logs.get(logsSeen);
			if (item.type >= Log.INFO) {
				System.out.println("  log " + item.tag + ": " + item.msg);
			}
		}
		if (ShadowToast.shownToastCount() > toastsSeen) {
			toastsSeen = ShadowToast.shownToastCount();
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
		System.out.println("  finishing: " + activity.isFinishing());
	}
}
