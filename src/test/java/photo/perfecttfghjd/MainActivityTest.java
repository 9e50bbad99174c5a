/*
 * Starts the main screen under Robolectric and checks what it does with its ad views, the Start
 * collage and Rate us buttons, the network state and the package manager. The ad objects expose
 * lastRequest and adUnitId, which the tests read to tell whether the screen asked for an ad.
 */
package photo.perfecttfghjd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.google.android.gms.ads.NativeExpressAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app's start: the main screen, its ad and its buttons. The README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsButtonsAndStartCollageOpensFrameSelect() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		NativeExpressAdView adView = main.findViewById(R.id.adView);
		// Robolectric reports a connected network by default, so a banner request is expected.
		assertNotNull("the banner is asked for on a connected network", adView.lastRequest);
		assertNotNull(main.findViewById(R.id.btn_mycollage));
		assertNotNull(main.findViewById(R.id.brateus));

		main.findViewById(R.id.bStartcollage).performClick();
		assertEquals(frame_select.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Start collage also prepares the full-screen ad with the unit id from R.string.fullscreen
		// and requests it.
		assertEquals(main.getString(R.string.fullscreen), main.mInterstitialAd.adUnitId);
		assertNotNull(main.mInterstitialAd.lastRequest);
	}

	@Test
	public void noBannerRequestWithoutNetwork() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the banner must not be requested.
		shadowOf(cm).setActiveNetworkInfo(null);
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertNull(((NativeExpressAdView) main.findViewById(R.id.adView)).lastRequest);
	}

	@Test
	public void rateUsOpensStoreLinkOrToastsWithoutStore() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// With activity checking on, starting an intent that matches no activity throws, and the
		// screen must catch this and show the toast.
		shadowOf(main.getApplication()).checkActivities(true);
		main.findViewById(R.id.brateus).performClick();
		// The expected toast text starts with a space.
		assertEquals("no store app: the toast", " unable to find market app", ShadowToast.getTextOfLatestToast());

		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(Extra.store_link));
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new android.content.pm.ActivityInfo();
		store.activityInfo.packageName = "store";
		store.activityInfo.name = "Store";
		// Once a store activity resolves the store link, the same tap starts a view intent for
		// that link.
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(view, store);
		main.findViewById(R.id.brateus).performClick();
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(Extra.store_link, opened.getDataString());
	}
}
