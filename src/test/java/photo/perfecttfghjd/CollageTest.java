/*
 * Robolectric tests of frame_photo, the collage screen. They open layouts by their index in the
 * frame grid and check which layout container shows and that its slots open the photo dialog. They
 * fill slots from the gallery, or from the camera through ContentProvider_Internal, and crop the
 * picture into the slot. They also cover emptying the last tapped slot and how background, colour
 * and margin changes are refused with "Insert Photo First" until two slots hold photos. Done's
 * negative button saves the collage, broadcasts a scan, opens the album and a rate prompt; its
 * positive button hands the collage to SetPhoto. Back returns to the frame grid.
 */
package photo.perfecttfghjd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Gallery;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;

/** The collage screen: pick a layout, fill its slots, change its look, save or edit it. */
@RunWith(RobolectricTestRunner.class)
public class CollageTest {
	/**
	 * A shared 200x100 red source bitmap that several tests put into slots.
	 */
	static final Bitmap RED = Flow.solid(200, 100, Color.RED);

	@Before
	public void setUp() {
		// Each test starts from these two permissions; tests that need one missing deny it
		// afterwards.
		Flow.reset(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		// Storage is mounted so saves land on external storage; the camera test unmounts it again.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void tappedLayoutShowsAloneWithClickableSlots() {
		// Index 0 is a two-slot layout whose container is sidephotolayout; the others, such as
		// bottomphoto, stay hidden.
		frame_photo two = Flow.openLayout(0);
		assertEquals(View.VISIBLE, two.findViewById(R.id.sidephotolayout).getVisibility());
		assertEquals(View.GONE, two.findViewById(R.id.bottomphoto).getVisibility());
		assertTrue(two.findViewById(R.id.sideframe).hasOnClickListeners());

		// Index 17 uses framelayout16, and tapping the slots frame, frame5 and frame10 each opens
		// the same photo dialog.
		frame_photo eleven = Flow.openLayout(17);
		assertEquals(View.VISIBLE, eleven.findViewById(R.id.framelayout16).getVisibility());
		assertEquals(View.GONE, eleven.findViewById(R.id.sidephotolayout).getVisibility());
		for (View slot : new View[] { eleven.frame, eleven.frame5, eleven.frame10 }) {
			slot.performClick();
			assertTrue(eleven.dialog.isShowing());
			eleven.dialog.dismiss();
		}
		// Extra.img_pos is expected to be 11 for this layout after the slot taps.
		assertEquals(11, Extra.img_pos);
	}

	@Test
	public void galleryPickIsCroppedIntoTheSlot() throws Exception {
		frame_photo photo = Flow.openLayout(0);
		Bitmap halves = Flow.solid(200, 100, Color.RED);
		Paint blue = new Paint();
		blue.setColor(Color.BLUE);
		// The left half, x 0 to 100, stays red, and the right half, x 100 to 200, becomes blue.
		new Canvas(halves).drawRect(100, 0, 200, 100, blue);
		photo.frame.performClick();
		photo.dialog.findViewById(R.id.bgallary1).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(photo).getNextStartedActivityForResult();
		shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Flow.png(halves))));
		// The user drags out part of the blue half (image pixels 120,10 to 190,90).
		Flow.crop(photo, 120, 10, 190, 90);

		assertTrue(photo.frame.getChildAt(0) instanceof SandboxView);
		// The crop runs from x 120 to 190 and from y 10 to 90, so it is 70 by 80; the delta of 2
		// allows for rounding when view coordinates are scaled to the image.
		assertEquals(70, Extra.bmp.getWidth(), 2);
		assertEquals(80, Extra.bmp.getHeight(), 2);
		// Both corners are blue because the whole crop lies right of x 100, inside the blue half.
		assertEquals(Color.BLUE, Extra.bmp.getPixel(0, 0));
		assertEquals(Color.BLUE, Extra.bmp.getPixel(Extra.bmp.getWidth() - 1, Extra.bmp.getHeight() - 1));
	}

	@Test
	public void galleryAsksForReadAccessFirst() {
		// Access is denied before the screen opens, so the first gallery tap already meets the
		// check.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		frame_photo photo = Flow.openLayout(0);
		shadowOf(photo).clearNextStartedActivities();
		photo.frame.performClick();
		photo.dialog.findViewById(R.id.bgallary1).performClick();
		assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(photo).getLastRequestedPermission().requestedPermissions[0]);
		// Exactly one activity starts after the tap, and it is not a gallery pick; the null on the
		// next line proves nothing else follows.
		assertNotEquals(Intent.ACTION_PICK, shadowOf(photo).getNextStartedActivity().getAction());
		assertNull(shadowOf(photo).getNextStartedActivity());
	}

	@Test
	public void cameraWritesThroughTheProviderWhenStorageIsUnmounted() throws Exception {
		// With storage unmounted, the temporary photo goes to the private files directory, so the
		// camera is given the provider URI.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		frame_photo photo = Flow.openLayout(1);
		photo.frame1.performClick();
		photo.dialog.findViewById(R.id.bcamera1).performClick();
		ShadowActivity.IntentForResult capture = shadowOf(photo).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		// The camera app writes its picture to the output it was given.
		Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals(ContentProvider_Internal.CONTENT_URI, output);
		// Writing through the resolver reaches ContentProvider_Internal.openFile in a write mode,
		// which truncates and fills the private temp file checked next.
		try (OutputStream out = photo.getContentResolver().openOutputStream(output)) {
			RED.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertTrue(new File(photo.getFilesDir(), frame_photo.TEMP_PHOTO_FILE_NAME).length() > 0);
		// The result carries no data; the picture is read back from the temp file.
		shadowOf(photo).receiveResult(capture.intent, Activity.RESULT_OK, null);
		Flow.crop(photo, 0, 0, 0, 0);

		assertTrue(photo.frame1.getChildAt(0) instanceof SandboxView);
		// The crop with an empty rectangle keeps the photo's full 200 px width.
		assertEquals(RED.getWidth(), Extra.bmp1.getWidth());
	}

	@Test
	public void withoutCameraTheScreenCloses() {
		// With the camera feature turned off, frame_photo shows a toast and finishes as soon as it
		// is created.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
		frame_photo photo = Flow.openLayout(0);
		assertEquals("Sorry! Your device doesn't support camera", ShadowToast.getTextOfLatestToast());
		assertTrue(photo.isFinishing());
	}

	@Test
	public void removeEmptiesTheSlotLastTapped() throws Exception {
		// frame1 is filled second, so it is the last tapped slot and the one Remove empties.
		frame_photo photo = Flow.filledCollage(RED, RED);
		photo.BREMOVE.performClick();
		assertEquals(0, photo.frame1.getChildCount());
		assertNull(Extra.bmp1);
		// The first slot keeps its single child view.
		assertEquals(1, photo.frame.getChildCount());
	}

	@Test
	public void lookChangesOnlyOnceTwoSlotsHoldPhotos() throws Exception {
		frame_photo photo = Flow.openLayout(0);
		Gallery backgrounds = photo.findViewById(R.id.gview_Background);
		SeekBar margin = photo.findViewById(R.id.seek_width);
		// Item 2 is a picture background, as the BitmapDrawable check below shows; item 0 is plain
		// white.
		backgrounds.performItemClick(null, 2, 2);
		assertEquals("Insert Photo First", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		photo.bcolor.performClick();
		assertEquals("Insert Photo First", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		margin.setProgress(20);
		assertEquals("Insert Photo First", ShadowToast.getTextOfLatestToast());
		// The refused margin leaves the padding at 0.
		assertEquals(0, photo.framelayout.getPaddingLeft());

		Flow.fillFromGallery(photo, photo.frame, RED);
		Flow.fillFromGallery(photo, photo.frame1, RED);
		photo.bbackground.performClick();
		assertEquals(View.VISIBLE, backgrounds.getVisibility());
		backgrounds.performItemClick(null, 2, 2);
		assertTrue(photo.framelayout.getBackground() instanceof BitmapDrawable);
		backgrounds.performItemClick(null, 0, 0);
		assertEquals(Color.WHITE, ((ColorDrawable) photo.framelayout.getBackground()).getColor());

		photo.bcolor.performClick();
		Flow.pickColour(120, 100, 100);
		// The colour picked in the dialog becomes the layout's plain background colour, here
		// expected to be Color.GREEN.
		assertEquals(Color.GREEN, ((ColorDrawable) photo.framelayout.getBackground()).getColor());

		photo.bmargin.performClick();
		assertEquals(View.VISIBLE, photo.rlseek.getVisibility());
		margin.setProgress(30);
		// Seek progress becomes the layout padding in pixels, so 30 gives a top padding of 30.
		assertEquals(30, photo.framelayout.getPaddingTop());
	}

	@Test
	public void doneNoSavesTheCollageThenRatePromptAndAlbum() throws Exception {
		frame_photo photo = Flow.filledCollage(RED, RED);
		shadowOf(photo).clearNextStartedActivities();
		File folder = new File(Environment.getExternalStorageDirectory(), Extra.app_name);
		// A plain file with the folder's name stops the folder from being created, so the save
		// fails and no activity starts.
		assertTrue(folder.createNewFile());
		photo.BDONE.performClick();
		Flow.press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(photo).getNextStartedActivity());

		// Once the blocking file is gone, the save creates the folder and writes exactly one
		// collage.
		assertTrue(folder.delete());
		photo.BDONE.performClick();
		Flow.press(AlertDialog.BUTTON_NEGATIVE);
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		Bitmap collage = BitmapFactory.decodeFile(saved[0].getPath());
		// The saved image has framelayout's width, so it captures the whole layout; its left
		// quarter comes from the red first slot.
		assertEquals(photo.framelayout.getWidth(), collage.getWidth());
		assertEquals(Color.RED, collage.getPixel(collage.getWidth() / 4, collage.getHeight() / 2));
		// The first broadcast asks the media scanner to index the new file.
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(photo.getApplication()).getBroadcastIntents().get(0).getAction());
		Flow.next(photo, Album_Activity.class);
		assertEquals("Rate", ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText());
		// The positive button of the rate prompt opens Extra.store_link.
		Flow.press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Extra.store_link, shadowOf(photo).getNextStartedActivity().getDataString());
	}

	@Test
	public void doneYesHandsTheCollageToTheEditor() throws Exception {
		frame_photo photo = Flow.openLayout(0);
		Flow.fillFromGallery(photo, photo.frame, RED);
		shadowOf(photo).clearNextStartedActivities();
		photo.BDONE.performClick();
		Flow.press(AlertDialog.BUTTON_POSITIVE);
		// Yes with only one slot filled is refused and starts nothing.
		assertEquals("Insert Photo First", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(photo).getNextStartedActivity());

		Flow.fillFromGallery(photo, photo.frame1, RED);
		photo.BDONE.performClick();
		Flow.press(AlertDialog.BUTTON_POSITIVE);
		// Extra.bp carries the rendered collage, at framelayout's width, to SetPhoto.
		assertEquals(photo.framelayout.getWidth(), Extra.bp.getWidth());
		Flow.next(photo, SetPhoto.class);
	}

	@Test
	public void backReturnsToTheFrameGrid() {
		frame_photo photo = Flow.openLayout(3);
		photo.onBackPressed();
		assertTrue(photo.isFinishing());
		Intent back = shadowOf(photo).getNextStartedActivity();
		assertEquals(frame_select.class.getName(), back.getComponent().getClassName());
		// FLAG_ACTIVITY_CLEAR_TOP brings back a frame_select already in the task and clears the
		// activities above it, instead of stacking a new copy.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}
}
