package photo.perfecttfghjd;

import android.graphics.Bitmap;

// SKELETON: to be replaced with the real filters.
public class FiltersImg {
	public Bitmap applyBlackFilter(Bitmap src) { return src; }
	public Bitmap applyBoostEffect(Bitmap src, int type, float percent) { return src; }
	public Bitmap applyBrightnessEffect(Bitmap src, int value) { return src; }
	public Bitmap applyColorFilterEffect(Bitmap src, double red, double green, double blue) { return src; }
	public Bitmap applyDecreaseColorDepthEffect(Bitmap src, int bitOffset) { return src; }
	public Bitmap applyContrastEffect(Bitmap src, double value) { return src; }
	public Bitmap applyFleaEffect(Bitmap src) { return src; }
	public Bitmap applyGaussianBlurEffect(Bitmap src) { return src; }
	public Bitmap applyGammaEffect(Bitmap src, double red, double green, double blue) { return src; }
	public Bitmap applyGreyscaleEffect(Bitmap src) { return src; }
	public Bitmap applyHueFilter(Bitmap src, int level) { return src; }
	public Bitmap applyInvertEffect(Bitmap src) { return src; }
	public Bitmap applyMeanRemovalEffect(Bitmap src) { return src; }
	public Bitmap applyRoundCornerEffect(Bitmap src, float round) { return src; }
	public Bitmap applySepiaToningEffect(Bitmap src, int depth, double red, double green, double blue) { return src; }
	public Bitmap applyShadingFilter(Bitmap src, int shadingColor) { return src; }
	public Bitmap applyTintEffect(Bitmap src, int degree) { return src; }
	public Bitmap applyWaterMarkEffect(Bitmap src, String watermark, int x, int y, int color, int alpha, int size, boolean underline) { return src; }
}
