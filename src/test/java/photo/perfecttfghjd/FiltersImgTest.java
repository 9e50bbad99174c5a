/*
 * Checks each FiltersImg effect on tiny hand-made bitmaps whose output can be worked out by hand.
 * It then checks, across every effect, that the source is left unchanged and the output is a new
 * bitmap of the same size. Pixels go in and come out row-major through setPixels and getPixels, so
 * expected arrays list pixels left to right, then top to bottom.
 */
package photo.perfecttfghjd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FiltersImgTest {

	private final FiltersImg f = new FiltersImg();
	private static final int A = rgb(200, 100, 40), B = rgb(10, 20, 30);

	private static int rgb(int r, int g, int b) {
		return Color.rgb(r, g, b);
	}

	/** A bitmap of the given width whose rows are filled from px. */
	private static Bitmap bmp(int w, int... px) {
		// The height is px.length / w, so a pixel count that is not a multiple of w drops the
		// partial last row.
		Bitmap b = Bitmap.createBitmap(w, px.length / w, Bitmap.Config.ARGB_8888);
		b.setPixels(px, 0, w, 0, 0, w, px.length / w);
		return b;
	}

	private static int[] px(Bitmap b) {
		int[] p = new int[b.getWidth() * b.getHeight()];
		b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		return p;
	}

	private static void check(Bitmap out, int... expected) {
		assertArrayEquals(expected, px(out));
	}

	@Test
	public void perPixelFiltersGiveExactPixels() {
		Bitmap s = bmp(2, A, B);
		check(f.applyInvertEffect(s), rgb(55, 155, 215), rgb(245, 235, 225));
		// Greyscale weights the channels: 0.299 * 200 + 0.587 * 100 + 0.114 * 40 = 123.06, which
		// gives 123.
		check(f.applyGreyscaleEffect(s), rgb(123, 123, 123), rgb(18, 18, 18));
		// Sepia adds depth times each factor to the grey: 123 + 10 * 1.5 = 138, 123 + 6 = 129, 123
		// + 1.2 = 124; likewise 18 + 15 = 33.
		check(f.applySepiaToningEffect(s, 10, 1.5, 0.6, 0.12), rgb(138, 129, 124), rgb(33, 24, 19));
		// Each channel is scaled by its value over 255: red by 0.5 gives 100 and 5, green is kept
		// and blue drops to zero.
		check(f.applyColorFilterEffect(s, 127.5, 255, 0), rgb(100, 100, 0), rgb(5, 20, 0));
		// Each channel lands on a multiple of 64 less one, clamped at zero: 200 → 191, 100 → 127,
		// 40 → 63, 10 → 0.
		check(f.applyDecreaseColorDepthEffect(s, 64), rgb(191, 127, 63), rgb(0, 0, 0));
		// Type 1 scales red by 1 + 40 / 100, capped at 255 (200 → 255, 10 → 14); type 3 scales
		// blue by 1.5 (40 → 60, 30 → 45).
		check(f.applyBoostEffect(s, 1, 40), rgb(255, 100, 40), rgb(14, 20, 30));
		check(f.applyBoostEffect(s, 3, 50), rgb(200, 100, 60), rgb(10, 20, 45));
		// Brightness adds the value to every channel and clamps to 0..255, so -20 takes 10 and 20
		// to 0.
		check(f.applyBrightnessEffect(s, 80), rgb(255, 180, 120), rgb(90, 100, 110));
		check(f.applyBrightnessEffect(s, -20), rgb(180, 80, 20), rgb(0, 0, 10));
		check(f.applyContrastEffect(s, 70), rgb(255, 47, 0), rgb(0, 0, 0));
		// Gamma 2 on red gives 255 * (64 / 255) ^ (1 / 2) ≈ 128, while 0 and 255 map to
		// themselves.
		check(f.applyGammaEffect(bmp(1, rgb(64, 0, 255)), 2, 1, 1), rgb(128, 0, 255));
		// Shading is a bitwise AND with the colour, so 0xFF00FFFF drops only red.
		check(f.applyShadingFilter(s, 0xFF00FFFF), rgb(0, 100, 40), B & 0xFF00FFFF);
		check(f.applyShadingFilter(s, Color.YELLOW), rgb(200, 100, 0), rgb(10, 20, 0));
		check(f.applyBlackFilter(bmp(2, A, Color.WHITE)), Color.BLACK, Color.WHITE);
		// A tint of 120 turns red into green and green into blue.
		check(f.applyTintEffect(bmp(2, Color.RED, Color.GREEN), 120), Color.GREEN, Color.BLUE);
		check(f.applyHueFilter(bmp(2, Color.RED, Color.GREEN), 2), Color.RED, Color.BLUE);
	}

	@Test
	public void convolutionsUseTheirKernels() {
		int n = rgb(90, 90, 90);
		// A 3x3 grid: the centre is 100, the top-left corner is 82 and the rest are 90.
		Bitmap s = bmp(3, rgb(82, 82, 82), n, n, n, rgb(100, 100, 100), n, n, n, n);
		// (4 * 100 + 90 * 11 + 82) / 16 = 92; corner (0,0) with clamped edges: 1378 / 16 -> 86
		int[] blur = px(f.applyGaussianBlurEffect(s));
		assertEquals(rgb(92, 92, 92), blur[4]);
		assertEquals(rgb(86, 86, 86), blur[0]);
		// 9 * 100 - 7 * 90 - 82 = 188
		assertEquals(rgb(188, 188, 188), px(f.applyMeanRemovalEffect(s))[4]);
	}

	@Test
	public void sourceUntouchedAndSizeKept() {
		int[] src = new int[40 * 30];
		for (int i = 0; i < src.length; i++) {
			// Channels vary with i, so any change to the source pixels would show.
			src[i] = rgb(i % 256, (i * 7) % 256, 255 - i % 256);
		}
		Bitmap s = bmp(40, src);
		List<UnaryOperator<Bitmap>> all = Arrays.asList(f::applyBlackFilter,
				b -> f.applyBoostEffect(b, 2, 30), b -> f.applyBrightnessEffect(b, 80),
				b -> f.applyColorFilterEffect(b, 255, 0, 0), b -> f.applyDecreaseColorDepthEffect(b, 32),
				b -> f.applyContrastEffect(b, 70), f::applyFleaEffect, f::applyGaussianBlurEffect,
				b -> f.applyGammaEffect(b, 1.8, 1.8, 1.8), f::applyGreyscaleEffect,
				b -> f.applyHueFilter(b, 2), f::applyInvertEffect, f::applyMeanRemovalEffect,
				b -> f.applyRoundCornerEffect(b, 10), b -> f.applySepiaToningEffect(b, 10, 1, 1, 1),
				b -> f.applyShadingFilter(b, Color.GREEN), b -> f.applyTintEffect(b, 100),
				b -> f.applyWaterMarkEffect(b, "W", 5, 25, Color.GREEN, 255, 24, true));
		for (UnaryOperator<Bitmap> filter : all) {
			Bitmap out = filter.apply(s);
			// Each filter must return a new bitmap; returning the source itself would pass the
			// other checks.
			assertNotSame(s, out);
			assertEquals(40, out.getWidth());
			assertEquals(30, out.getHeight());
			// The source is compared after every filter, so a filter that writes into its input
			// fails at its own step.
			assertTrue(Arrays.equals(src, px(s)));
		}
		Bitmap round = f.applyRoundCornerEffect(s, 10);
		// Radius 10 clears the corner to transparent but leaves the centre pixel as it was.
		assertEquals(0, Color.alpha(round.getPixel(0, 0)));
		assertEquals(s.getPixel(20, 15), round.getPixel(20, 15));
		Bitmap marked = f.applyWaterMarkEffect(s, "W", 5, 25, Color.GREEN, 255, 24, true);
		assertTrue(!Arrays.equals(src, px(marked)));
		// Empty text leaves every pixel as it is in the source.
		check(f.applyWaterMarkEffect(s, "", 5, 25, Color.GREEN, 255, 24, false), src);
	}
}
