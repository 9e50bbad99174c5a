// SKELETON: to be replaced by a small working crop screen (stand-in for the outside library).
package marutiapp.cropimage;

import android.app.Activity;

public class CropImage extends Activity {
}
