/*
 * Robolectric tests of the album. Before each test, storage is mounted and two collages are saved,
 * each through frame_photo's Done button and the dialog's negative button. The clock is advanced
 * one second between the two saves. The tests open the album through MainActivity's My collage
 * button and check three things: the newest-first order, the hand-off of a tapped item through
 * Extra.pass_bm and Extra.pass_st to Done_Activity, the permission request when read access is
 * denied, and the share chooser Done_Activity builds.
 */
package photo.perfecttfghjd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

/** My collage: the album of saved collages, one shown full size and shared. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
	@Before
	public void saveTwoCollages() throws Exception {
		// Read access is passed here and denied later in the single test that needs it missing.
		Flow.reset(Manifest.permission.READ_EXTERNAL_STORAGE);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		for (int i = 0; i < 2; i++) {
			// The first slot gets red in the first collage and blue in the second; the second slot
			// is green in both. The colour therefore tells the two saves apart.
			frame_photo photo = Flow.filledCollage(Flow.solid(200, 100, i == 0 ? Color.RED : Color.BLUE), Flow.solid(200, 100, Color.GREEN));
			photo.BDONE.performClick();
			Flow.press(AlertDialog.BUTTON_NEGATIVE);
			// The extra second makes the second save time, and so its file name, later, which puts
			// it first in the reverse sort.
			ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		}
	}

	GridView openAlbum() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.btn_mycollage).performClick();
		Album_Activity album = Flow.next(main, Album_Activity.class);
		return album.findViewById(R.id.grid_album);
	}

	@Test
	public void albumListsSavedCollagesNewestFirstAndATapShowsOne() {
		GridView grid = openAlbum();
		assertEquals(2, grid.getCount());
		// Position 0 is the newest file after the reverse name sort.
		File newest = (File) grid.getAdapter().getItem(0);
		grid.performItemClick(null, 0, 0);
		Done_Activity done = Flow.next((android.app.Activity) grid.getContext(), Done_Activity.class);
		assertEquals(Uri.fromFile(newest).toString(), Extra.pass_st);
		ImageView full = done.findViewById(R.id.ivfull);
		assertSame(Extra.pass_bm, ((BitmapDrawable) full.getDrawable()).getBitmap());
		// A quarter of the way across, halfway down, lies in the first slot, so blue proves this
		// is the second, newer collage.
		assertEquals(Color.BLUE, Extra.pass_bm.getPixel(Extra.pass_bm.getWidth() / 4, Extra.pass_bm.getHeight() / 2));
	}

	@Test
	public void withoutReadAccessMyCollageAndATapOnlyAsk() {
		GridView grid = openAlbum();
		// Access is denied only after the album has opened, so the listing succeeds and only the
		// tap's check sees the denial.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		Album_Activity album = (Album_Activity) grid.getContext();
		shadowOf(album).clearNextStartedActivities();
		grid.performItemClick(null, 0, 0);
		assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(album).getLastRequestedPermission().requestedPermissions[0]);
		// pass_st stays null because the tap returned before it was set.
		assertNull(Extra.pass_st);

		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		shadowOf(main).clearNextStartedActivities();
		main.findViewById(R.id.btn_mycollage).performClick();
		assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
		assertNull(shadowOf(main).getNextStartedActivity().getComponent());
	}

	@Test
	public void shareOffersAChooserToSendTheImageWithTheCaption() {
		GridView grid = openAlbum();
		// Position 1 is the older collage.
		grid.performItemClick(null, 1, 1);
		Done_Activity done = Flow.next((android.app.Activity) grid.getContext(), Done_Activity.class);
		done.findViewById(R.id.bshare1).performClick();
		Intent chooser = shadowOf(done).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share image using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
		// The shared stream is exactly the URI string the album stored in Extra.pass_st.
		assertEquals(Uri.parse(Extra.pass_st), share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Photo Collage Maker Create By : " + Extra.store_link, share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
