package photo.perfecttfghjd;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.Random;

/**
 * The image effects of the photo editor. Every filter reads the pixels of the bitmap it is given
 * and returns a new ARGB_8888 bitmap of the same size; the source bitmap is never changed.
 * Computed channel values are rounded to the nearest integer and clamped to 0..255, and alpha is
 * kept as it was unless a filter says otherwise.
 */
public class FiltersImg {

	/** Pixels whose grey level is below this become black in {@link #applyBlackFilter}. */
	static final int BLACK_THRESHOLD = 128;
	/** On average one pixel in this many turns white in {@link #applyFleaEffect}. */
	static final int FLEA_ONE_IN = 20;

	private static final int[] GAUSSIAN_KERNEL = { 1, 2, 1, 2, 4, 2, 1, 2, 1 };
	private static final int[] MEAN_REMOVAL_KERNEL = { -1, -1, -1, -1, 9, -1, -1, -1, -1 };

	// Pixels darker than BLACK_THRESHOLD (by the grey level of applyGreyscaleEffect) become black.
	public Bitmap applyBlackFilter(Bitmap src) {
		int[] px = pixels(src);
		for (int i = 0; i < px.length; i++) {
			if (grey(px[i]) < BLACK_THRESHOLD) {
				px[i] &= 0xFF000000;
			}
		}
		return withPixels(src, px);
	}

	// Multiplies one channel (type 1 red, 2 green, 3 blue) by 1 + percent / 100; another type copies.
	public Bitmap applyBoostEffect(Bitmap src, int type, float percent) {
		double f = 1 + percent / 100.0;
		int[] same = new int[256], boosted = new int[256];
		for (int c = 0; c < 256; c++) {
			same[c] = c;
			boosted[c] = clamp(c * f);
		}
		return mapChannels(src, type == 1 ? boosted : same, type == 2 ? boosted : same,
				type == 3 ? boosted : same);
	}

	// Adds value to red, green and blue.
	public Bitmap applyBrightnessEffect(Bitmap src, int value) {
		int[] t = new int[256];
		for (int c = 0; c < 256; c++) {
			t[c] = clamp(c + value);
		}
		return mapChannels(src, t, t, t);
	}

	// Scales red by red / 255, green by green / 255 and blue by blue / 255.
	public Bitmap applyColorFilterEffect(Bitmap src, double red, double green, double blue) {
		int[] r = new int[256], g = new int[256], b = new int[256];
		for (int c = 0; c < 256; c++) {
			r[c] = clamp(c * red / 255);
			g[c] = clamp(c * green / 255);
			b[c] = clamp(c * blue / 255);
		}
		return mapChannels(src, r, g, b);
	}

	// Rounds each channel to a multiple of bitOffset (minus one, so the top step reaches 255).
	public Bitmap applyDecreaseColorDepthEffect(Bitmap src, int bitOffset) {
		int off = Math.max(1, bitOffset);
		int[] t = new int[256];
		for (int c = 0; c < 256; c++) {
			int v = c + off / 2;
			t[c] = clamp(v - v % off - 1);
		}
		return mapChannels(src, t, t, t);
	}

	// Stretches each channel away from mid grey 128 by ((100 + value) / 100)^2.
	public Bitmap applyContrastEffect(Bitmap src, double value) {
		double f = Math.pow((100 + value) / 100, 2);
		int[] t = new int[256];
		for (int c = 0; c < 256; c++) {
			t[c] = clamp((c - 128) * f + 128);
		}
		return mapChannels(src, t, t, t);
	}

	/** Turns random pixels white (about one in FLEA_ONE_IN); unseeded, so each run differs. */
	public Bitmap applyFleaEffect(Bitmap src) {
		Random random = new Random();
		int[] px = pixels(src);
		for (int i = 0; i < px.length; i++) {
			if (random.nextInt(FLEA_ONE_IN) == 0) {
				px[i] |= 0x00FFFFFF;
			}
		}
		return withPixels(src, px);
	}

	// 3x3 Gaussian blur, kernel {1,2,1},{2,4,2},{1,2,1} / 16.
	public Bitmap applyGaussianBlurEffect(Bitmap src) {
		return convolve(src, GAUSSIAN_KERNEL, 16);
	}

	// Gamma correction per channel: 255 * (c / 255)^(1 / gamma).
	public Bitmap applyGammaEffect(Bitmap src, double red, double green, double blue) {
		return mapChannels(src, gamma(red), gamma(green), gamma(blue));
	}

	// Every channel set to the grey level 0.3 r + 0.59 g + 0.11 b.
	public Bitmap applyGreyscaleEffect(Bitmap src) {
		int[] px = pixels(src);
		for (int i = 0; i < px.length; i++) {
			int g = grey(px[i]);
			px[i] = Color.argb(Color.alpha(px[i]), g, g, g);
		}
		return withPixels(src, px);
	}

	/** Multiplies each pixel's hue angle by level (modulo 360), keeping saturation and value. */
	public Bitmap applyHueFilter(Bitmap src, int level) {
		return mapHue(src, level, 0);
	}

	// 255 - c for red, green and blue.
	public Bitmap applyInvertEffect(Bitmap src) {
		int[] px = pixels(src);
		for (int i = 0; i < px.length; i++) {
			px[i] ^= 0x00FFFFFF;
		}
		return withPixels(src, px);
	}

	// 3x3 sharpening, kernel {-1,-1,-1},{-1,9,-1},{-1,-1,-1}.
	public Bitmap applyMeanRemovalEffect(Bitmap src) {
		return convolve(src, MEAN_REMOVAL_KERNEL, 1);
	}

	// The bitmap clipped to a rounded rectangle of corner radius round; the corners are transparent.
	public Bitmap applyRoundCornerEffect(Bitmap src, float round) {
		Bitmap out = blank(src);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(out).drawRoundRect(new RectF(0, 0, out.getWidth(), out.getHeight()), round,
				round, paint);
		return out;
	}

	// Grey level plus depth * red, depth * green and depth * blue in the three channels.
	public Bitmap applySepiaToningEffect(Bitmap src, int depth, double red, double green,
			double blue) {
		int[] px = pixels(src);
		for (int i = 0; i < px.length; i++) {
			int g = grey(px[i]);
			px[i] = argb(Color.alpha(px[i]), g + depth * red, g + depth * green, g + depth * blue);
		}
		return withPixels(src, px);
	}

	// Each pixel ANDed with shadingColor in red, green and blue; alpha kept.
	public Bitmap applyShadingFilter(Bitmap src, int shadingColor) {
		int[] px = pixels(src);
		for (int i = 0; i < px.length; i++) {
			px[i] &= shadingColor | 0xFF000000;
		}
		return withPixels(src, px);
	}

	// Rotates each pixel's hue by degree degrees.
	public Bitmap applyTintEffect(Bitmap src, int degree) {
		return mapHue(src, 1, degree);
	}

	/** The bitmap with text drawn at baseline (x, y) in color, alpha, size, underlined or not. */
	public Bitmap applyWaterMarkEffect(Bitmap src, String watermark, int x, int y, int color,
			int alpha, int size, boolean underline) {
		Bitmap out = blank(src);
		Canvas canvas = new Canvas(out);
		canvas.drawBitmap(src, 0, 0, null);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		paint.setAlpha(alpha);
		paint.setTextSize(size);
		paint.setUnderlineText(underline);
		canvas.drawText(watermark == null ? "" : watermark, x, y, paint);
		return out;
	}

	// ----------------------------------------------------------------------------- helpers

	/** An empty ARGB_8888 bitmap with the size and density of src. */
	private static Bitmap blank(Bitmap src) {
		Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		out.setDensity(src.getDensity());
		return out;
	}

	private static int[] pixels(Bitmap src) {
		int w = src.getWidth(), h = src.getHeight();
		int[] px = new int[w * h];
		src.getPixels(px, 0, w, 0, 0, w, h);
		return px;
	}

	private static Bitmap withPixels(Bitmap src, int[] px) {
		Bitmap out = blank(src);
		out.setPixels(px, 0, out.getWidth(), 0, 0, out.getWidth(), out.getHeight());
		return out;
	}

	/** Maps red, green and blue each through its own table of the 256 channel values. */
	private static Bitmap mapChannels(Bitmap src, int[] r, int[] g, int[] b) {
		int[] px = pixels(src);
		for (int i = 0; i < px.length; i++) {
			int p = px[i];
			px[i] = (p & 0xFF000000) | r[(p >> 16) & 0xFF] << 16 | g[(p >> 8) & 0xFF] << 8
					| b[p & 0xFF];
		}
		return withPixels(src, px);
	}

	/** Sets each pixel's hue angle (degrees) to hue * factor + offset, keeping the rest. */
	private static Bitmap mapHue(Bitmap src, int factor, int offset) {
		float[] hsv = new float[3];
		int[] px = pixels(src);
		for (int i = 0; i < px.length; i++) {
			Color.colorToHSV(px[i], hsv);
			double h = ((double) hsv[0] * factor + offset) % 360;
			hsv[0] = (float) (h < 0 ? h + 360 : h);
			px[i] = Color.HSVToColor(Color.alpha(px[i]), hsv);
		}
		return withPixels(src, px);
	}

	/** The table 255 * (c / 255)^(1 / gamma) of the 256 channel values. */
	private static int[] gamma(double gamma) {
		int[] t = new int[256];
		for (int c = 0; c < 256; c++) {
			t[c] = clamp(255 * Math.pow(c / 255.0, 1 / gamma));
		}
		return t;
	}

	/**
	 * 3x3 convolution of red, green and blue, divided by divisor; pixels outside the edge take
	 * the value of the nearest edge pixel. Alpha is the centre pixel's.
	 */
	private static Bitmap convolve(Bitmap src, int[] kernel, int divisor) {
		int w = src.getWidth(), h = src.getHeight();
		int[] in = pixels(src), out = new int[in.length];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int r = 0, g = 0, b = 0;
				for (int k = 0; k < 9; k++) {
					int sx = Math.min(w - 1, Math.max(0, x + k % 3 - 1));
					int sy = Math.min(h - 1, Math.max(0, y + k / 3 - 1));
					int p = in[sy * w + sx];
					r += kernel[k] * Color.red(p);
					g += kernel[k] * Color.green(p);
					b += kernel[k] * Color.blue(p);
				}
				out[y * w + x] = argb(Color.alpha(in[y * w + x]), (double) r / divisor,
						(double) g / divisor, (double) b / divisor);
			}
		}
		return withPixels(src, out);
	}

	/** Grey level 0.3 r + 0.59 g + 0.11 b, rounded. */
	private static int grey(int p) {
		return clamp(0.3 * Color.red(p) + 0.59 * Color.green(p) + 0.11 * Color.blue(p));
	}

	private static int argb(int a, double r, double g, double b) {
		return Color.argb(a, clamp(r), clamp(g), clamp(b));
	}

	private static int clamp(double v) {
		return (int) Math.max(0, Math.min(255, Math.round(v)));
	}
}
