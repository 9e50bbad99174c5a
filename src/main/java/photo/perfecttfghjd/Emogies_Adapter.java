package photo.perfecttfghjd;

import android.content.Context;

/** The sticker strip of the editor. */
public class Emogies_Adapter extends ImageAdapter_BG {
	public Emogies_Adapter(Context context, int[] images) {
		super(context, images);
	}
}
