// SKELETON: to be replaced by a small working colour picker (stand-in for the outside library).
package marutiapp.ambilwarna;

import android.content.Context;

public class AmbilWarnaDialog {
	public interface OnAmbilWarnaListener {
		void onCancel(AmbilWarnaDialog dialog);

		void onOk(AmbilWarnaDialog dialog, int color);
	}

	public AmbilWarnaDialog(Context context, int color, OnAmbilWarnaListener listener) {
	}

	public void show() {
	}
}
