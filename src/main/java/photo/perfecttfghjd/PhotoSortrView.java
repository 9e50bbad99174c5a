package photo.perfecttfghjd;

import android.content.Context;
import android.view.View;

/** The type of SetPhoto's photoSorter field, which nothing creates or uses. */
public class PhotoSortrView extends View {
	public PhotoSortrView(Context context) {
		super(context);
	}
}
