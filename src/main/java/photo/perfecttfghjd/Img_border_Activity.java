package photo.perfecttfghjd;

import android.content.Context;

/** The border strip of the editor (an adapter, despite its name). */
public class Img_border_Activity extends ImageAdapter_BG {
	public Img_border_Activity(Context context, int[] images) {
		super(context, images);
	}
}
