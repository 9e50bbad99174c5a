/*
 * Exercises the photo editor end to end on a collage that Flow builds from two 200x100 red images.
 * Results are read back from the shown photo's pixels, the sticker layer, dialogs, toasts and
 * started activities. Each test taps tool buttons and strips as a user would, so a strip must be
 * visible before an item in it is tapped. Background work either runs by hand from a captured
 * queue or finishes by idling the main looper before anything is checked. The save test needs
 * external storage mounted and read permission granted, and both are set up before the editor
 * opens.
 */
package photo.perfecttfghjd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The editor (SetPhoto) on a collage of two red photos. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
	/**
	 * setUp recreates both fields for each test; photo is the editor's final image view, which
	 * slotPixel reads.
	 */
	SetPhoto editor;
	ImageView photo;

	@Before
	public void setUp() throws Exception {
		// Clears the app's static slot bitmaps left by earlier tests and grants only read
		// permission, so each test starts from an empty collage.
		Flow.reset(Manifest.permission.READ_EXTERNAL_STORAGE);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		editor = Flow.openEditor(Flow.solid(200, 100, Color.RED));
		photo = editor.findViewById(R.id.ivfinal);
	}

	/** A pixel of a red photo slot in the photo shown. */
	int slotPixel() {
		Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
		// A quarter of the way across and halfway down lands inside a red slot of the two-photo
		// collage.
		return shown.getPixel(shown.getWidth() / 4, shown.getHeight() / 2);
	}

	void tapItem(int strip, int position) {
		Gallery gallery = editor.findViewById(strip);
		// Fails the test if the strip was not first opened by its tool button.
		assertEquals(View.VISIBLE, gallery.getVisibility());
		// A null view is accepted, and the row id is given the same value as the position.
		gallery.performItemClick(null, position, position);
	}

	@Test
	public void effectsRunBehindAProgressDialogAndNoneRestores() {
		List<Runnable> background = new ArrayList<>();
		// Queued AsyncTask work goes into this list instead of running, so the progress dialog can
		// be seen while the effect is pending.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		editor.findViewById(R.id.ivEffect).performClick();
		assertEquals(View.VISIBLE, editor.findViewById(R.id.scrollEffct).getVisibility());
		// The expected pixels are each effect applied to the red photo, not to the previous
		// result: invert turns red into cyan, and None gives back plain red after sepia.
		int[][] effects = { { R.id.effect_invert, 0xFF00FFFF }, { R.id.effect_grayscale, Color.rgb(77, 77, 77) },
				{ R.id.effect_sepia, Color.rgb(92, 83, 78) }, { R.id.effect_none, Color.RED } };
		for (int[] effect : effects) {
			editor.findViewById(effect[0]).performClick();
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			// Runs the single queued task; if the click started no background work, the list is
			// empty and remove throws.
			background.remove(0).run();
			// Delivers the task's result on the main thread, which must dismiss the dialog and set
			// the photo.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertEquals(effect[1], slotPixel());
		}
	}

	@Test
	public void overlayTapLaysItHalfTransparentOverThePhoto() {
		editor.findViewById(R.id.ivoverlay).performClick();
		tapItem(R.id.gallery_overlayEffects, 3);
		ImageView overlay = editor.findViewById(R.id.iv_effectImg);
		// An alpha of 130 out of 255 is the half transparency; the drawable must come from the
		// fourth overlay resource.
		assertEquals(130, overlay.getImageAlpha());
		assertEquals(Extra.imageOverlays[3], shadowOf(overlay.getDrawable()).getCreatedFromResId());
	}

	/** Drags the saturation bar to x and lets go. */
	void releaseSaturationAt(int x) {
		SeekBar saturation = editor.findViewById(R.id.SeekBar_contrast);
		// DOWN and UP at the same x make the bar jump there and report a release, as a tap would.
		long now = SystemClock.uptimeMillis();
		saturation.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
		saturation.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
	}

	@Test
	public void brightnessBarBrightensThePhotoAsItWasBeforeTheFirstMove() {
		editor.findViewById(R.id.ivbritness1).performClick();
		SeekBar brightness = editor.findViewById(R.id.sk_seek);
		// Ten steps add 60 to green and blue, while red stays clamped at 255.
		brightness.setProgress(10);
		assertEquals(Color.rgb(255, 60, 60), slotPixel());
		// Going back to 5 gives +30 from plain red, so each move is computed from the photo as it
		// was before the bar first moved, not from the last result.
		brightness.setProgress(5);
		assertEquals(Color.rgb(255, 30, 30), slotPixel());
	}

	@Test
	public void saturationBarGreysThePhotoAndBringsItsColourBack() {
		editor.findViewById(R.id.ivSaturation).performClick();
		// Runs main-thread work posted by the tool tap before the bar is touched.
		shadowOf(Looper.getMainLooper()).idle();
		releaseSaturationAt(0);
		int grey = slotPixel();
		// Equal channels mean grey; the exact grey level is not fixed.
		assertEquals(Color.red(grey), Color.green(grey));
		assertEquals(Color.green(grey), Color.blue(grey));
		// Releasing at the far end must restore the exact original red.
		releaseSaturationAt(editor.findViewById(R.id.SeekBar_contrast).getWidth());
		assertEquals(Color.RED, slotPixel());
	}

	@Test
	public void borderTapSetsItAndPositionZeroClearsIt() {
		editor.findViewById(R.id.ivBorder).performClick();
		ImageView border = editor.findViewById(R.id.iv_Border);
		tapItem(R.id.gview_border, 4);
		assertEquals(Extra.border[4], shadowOf(border.getBackground()).getCreatedFromResId());
		// Position 0 does not remove the background; it swaps in R.drawable.png.
		tapItem(R.id.gview_border, 0);
		assertEquals(R.drawable.png, shadowOf(border.getBackground()).getCreatedFromResId());
	}

	@Test
	public void stickerIsAddedMovedResizedDeselectedAndDeleted() {
		editor.findViewById(R.id.iv_addEmogies).performClick();
		tapItem(R.id.gview_Emogies, 2);
		RelativeLayout layer = editor.findViewById(R.id.laybg);
		ClipArt sticker = (ClipArt) layer.getChildAt(0);
		assertEquals(Extra.mThumbIds_emogies[2], shadowOf(sticker.image.getDrawable()).getCreatedFromResId());

		// A move of (50, 30) from the touch point becomes the margins (50, 30), so the sticker
		// starts at margins 0, 0.
		sticker.image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		sticker.image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 40, 0));
		RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
		assertEquals(50, at.leftMargin);
		assertEquals(30, at.topMargin);
		// The resize is checked on the same params object fetched before the drag, so width and
		// height must change in place rather than through new params.
		sticker.resize.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		sticker.resize.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 20, 0));
		assertEquals(290, at.width);
		assertEquals(270, at.height);

		// A tap on the empty layer deselects the sticker and hides delete; touching the sticker
		// again reselects it.
		layer.performClick();
		assertEquals(View.GONE, sticker.delete.getVisibility());
		sticker.image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 60, 40, 0));
		assertEquals(View.VISIBLE, sticker.delete.getVisibility());
		sticker.delete.performClick();
		assertEquals(0, layer.getChildCount());
	}

	@Test
	public void textIsAddedInThePickedColourAndEmptyTextAddsNothing() {
		RelativeLayout layer = editor.findViewById(R.id.laybg);
		// The first attempt leaves the text box empty, and picking a font must then add no
		// sticker.
		editor.findViewById(R.id.iv_addText1).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView fonts = dialog.findViewById(R.id.list);
		fonts.performItemClick(null, 1, 1);
		assertEquals(0, layer.getChildCount());

		editor.findViewById(R.id.iv_addText1).performClick();
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edtText)).setText("Hi");
		dialog.findViewById(R.id.bcolor).performClick();
		// Hue 240 with full saturation and value is pure blue, which the scan below looks for.
		Flow.pickColour(240, 100, 100);
		((GridView) dialog.findViewById(R.id.list)).performItemClick(null, 1, 1);

		Bitmap text = ((BitmapDrawable) ((ClipArt) layer.getChildAt(0)).image.getDrawable()).getBitmap();
		// Only one exact match is needed, so edge pixels of other shades do not fail the test.
		boolean blue = false;
		for (int x = 0; x < text.getWidth(); x++)
			for (int y = 0; y < text.getHeight(); y++)
				blue |= text.getPixel(x, y) == Color.BLUE;
		assertTrue(blue);
	}

	@Test
	public void saveWritesTheEditedPhotoWithItsStickerAndOpensTheAlbum() throws Exception {
		editor.findViewById(R.id.iv_addEmogies).performClick();
		tapItem(R.id.gview_Emogies, 0);
		// Runs work posted by the sticker tap before saving.
		shadowOf(Looper.getMainLooper()).idle();
		// Drops activities started so far, so the null check below sees only what the failed save
		// starts.
		shadowOf(editor).clearNextStartedActivities();
		File folder = new File(Environment.getExternalStorageDirectory(), Extra.app_name);
		// A plain file where the app's folder should be makes the save fail.
		assertTrue(folder.createNewFile());
		editor.findViewById(R.id.ivsave).performClick();
		assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(editor).getNextStartedActivity());

		// Removing the blocking file lets the second save create the folder and write exactly one
		// image into it.
		assertTrue(folder.delete());
		editor.findViewById(R.id.ivsave).performClick();
		assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
		// The saved image has the width of the save layout, so it holds the whole edited view and
		// not just the photo.
		assertEquals(editor.findViewById(R.id.rlsave123).getWidth(), image.getWidth());
		int sticker = BitmapFactory.decodeResource(editor.getResources(), Extra.mThumbIds_emogies[0]).getPixel(50, 50);
		// A sticker pixel appears in the saved image while the bottom-right corner differs, so the
		// sticker is drawn onto the saved picture.
		assertEquals(sticker, image.getPixel(125, 125));
		assertNotEquals(sticker, image.getPixel(image.getWidth() - 2, image.getHeight() - 2));
		// A successful save starts the album screen; next checks its class and opens it.
		Flow.next(editor, Album_Activity.class);
	}
}
