package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, doing the Android host's part under Robolectric: with the stand-in server
 * serving stub.data, it launches the manifest's launcher activity in the Herb application, starts
 * each activity and service the app asks for, waits for the background loads, then prints the
 * texts the last screen shows and writes its screenshot to target/screenshot.png.
 * Run: mvn -q test -Dtest=AppStart [-Dstub.data=folder]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		StubServer server = new StubServer(Paths.get(System.getProperty("stub.data")),
				Integer.getInteger("socksProxyPort"));
		try {
			Application app = RuntimeEnvironment.getApplication();
			Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			Activity activity = null;
			while (intent != null) {
				// Earlier activities are not paused or stopped here, unlike Android, which pauses
				// the current activity when another one starts.
				activity = Robolectric.buildActivity(
						Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
						.setup().get();
				settle();
				for (Intent service = shadowOf(app).getNextStartedService(); service != null; service = shadowOf(app)
						.getNextStartedService()) {
					// Every start request builds a new service instance, unlike Android, which
					// reuses a service that is still running and only calls onStartCommand again.
					Robolectric.buildService(Class.forName(service.getComponent().getClassName())
							.asSubclass(Service.class), service).create().startCommand(0, 1);
					settle();
				}
				intent = shadowOf(app).getNextStartedActivity();
			}
			View screen = activity.getWindow().getDecorView();
			System.out.println("Screen: " + activity.getClass().getSimpleName());
			printTexts(screen);
			Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(shot));
			try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
				shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screenshot: target/screenshot.png");
		} finally {
			server.stop();
		}
	}

	/** Runs the main looper until it and the background tasks have been quiet for a second. */
	private static void settle() throws InterruptedException {
		ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		for (int quiet = 0; quiet < 20; quiet++) {
			if (!shadowOf(Looper.getMainLooper()).isIdle() || tasks.getActiveCount() > 0) {
				quiet = 0;
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
	}

	private static void printTexts(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
