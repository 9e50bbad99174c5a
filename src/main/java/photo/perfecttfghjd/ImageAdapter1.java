package photo.perfecttfghjd;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The frame grid of frame_select: one cell per collage layout, its thumbnail with its name under
 * it. name and imgid are parallel arrays.
 */
public class ImageAdapter1 extends ArrayAdapter<Integer> {
	private String[] name;

	public ImageAdapter1(Context context, String[] name, Integer[] imgid) {
		super(context, 0, imgid);
		this.name = name;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout cell = new LinearLayout(getContext());
		cell.setOrientation(LinearLayout.VERTICAL);
		cell.setGravity(Gravity.CENTER);
		cell.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 200));
		ImageView image = new ImageView(getContext());
		image.setImageResource(getItem(position));
		TextView text = new TextView(getContext());
		text.setText(name[position]);
		cell.addView(image);
		cell.addView(text);
		return cell;
	}
}
