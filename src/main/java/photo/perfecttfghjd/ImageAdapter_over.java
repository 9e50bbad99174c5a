package photo.perfecttfghjd;

import android.content.Context;

/** The overlay strip of the editor. */
public class ImageAdapter_over extends ImageAdapter_BG {
	public ImageAdapter_over(Context context, int[] images) {
		super(context, images);
	}
}
