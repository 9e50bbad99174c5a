package photo.perfecttfghjd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Drives the app as a user and Android would: taps, started activities and their results. */
class Flow {
	/** A fresh app: no slot filled, a rear camera, and the given permissions granted. */
	static void reset(String... granted) {
		Extra.bmp = Extra.bmp1 = Extra.bmp2 = Extra.bmp3 = Extra.bmp4 = Extra.bmp5 = null;
		Extra.bmp6 = Extra.bmp7 = Extra.bmp8 = Extra.bmp9 = Extra.bmp10 = null;
		Extra.bp = Extra.bmpeffect = Extra.pass_bm = null;
		Extra.pass_st = null;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
	}

	/** Starts the activity that from started last, after checking its class. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Main screen -> Start collage -> a tap on layout pos in the frame grid. */
	static frame_photo openLayout(int pos) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.bStartcollage).performClick();
		frame_select select = next(main, frame_select.class);
		GridView grid = select.findViewById(R.id.grid_view1);
		assertEquals(28, grid.getCount());
		grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, pos);
		return next(select, frame_photo.class);
	}

	/** Layout 0 with its two slots filled from the gallery. */
	static frame_photo filledCollage(Bitmap first, Bitmap second) throws IOException {
		frame_photo photo = openLayout(0);
		fillFromGallery(photo, photo.frame, first);
		fillFromGallery(photo, photo.frame1, second);
		return photo;
	}

	/** A filled collage -> Done -> Yes: the editor on that collage. */
	static SetPhoto openEditor(Bitmap image) throws IOException {
		frame_photo photo = filledCollage(image, image);
		photo.BDONE.performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		return next(photo, SetPhoto.class);
	}

	/** Taps the slot, then Gallery, picks a file holding image, and saves the crop untouched. */
	static void fillFromGallery(frame_photo photo, View slot, Bitmap image) throws IOException {
		slot.performClick();
		photo.dialog.findViewById(R.id.bgallary1).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(photo).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(image))));
		crop(photo, 0, 0, 0, 0);
	}

	/** Finishes the crop screen photo started, first dragging from image pixel (x0, y0) to (x1, y1) when they differ. */
	static void crop(frame_photo photo, float x0, float y0, float x1, float y1) {
		ShadowActivity.IntentForResult started = shadowOf(photo).getNextStartedActivityForResult();
		Activity crop = Robolectric.buildActivity(marutiapp.cropimage.CropImage.class, started.intent).setup().get();
		ViewGroup root = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
		if (x0 != x1) {
			View area = root.getChildAt(0);
			// The crop screen shows the image scaled to fit, centred.
			Bitmap image = BitmapFactory.decodeFile(started.intent.getStringExtra("image-path"));
			float fit = Math.min((float) area.getWidth() / image.getWidth(), (float) area.getHeight() / image.getHeight());
			float left = (area.getWidth() - image.getWidth() * fit) / 2, top = (area.getHeight() - image.getHeight() * fit) / 2;
			x0 = left + x0 * fit;
			x1 = left + x1 * fit;
			y0 = top + y0 * fit;
			y1 = top + y1 * fit;
			area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
			area.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
			area.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
		}
		((ViewGroup) root.getChildAt(1)).getChildAt(1).performClick();
		shadowOf(photo).receiveResult(started.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
	}

	/** In the colour picker shown last, sets the hue, saturation and value bars and presses OK. */
	static void pickColour(int hue, int saturation, int value) {
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		ViewGroup bars = (ViewGroup) shadowOf(picker).getView();
		((SeekBar) bars.getChildAt(1)).setProgress(hue);
		((SeekBar) bars.getChildAt(2)).setProgress(saturation);
		((SeekBar) bars.getChildAt(3)).setProgress(value);
		press(AlertDialog.BUTTON_POSITIVE);
	}

	/** Presses a button of the alert dialog shown last. */
	static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Bitmap solid(int width, int height, int colour) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(colour);
		return bitmap;
	}

	static File png(Bitmap image) throws IOException {
		File file = File.createTempFile("picked", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
