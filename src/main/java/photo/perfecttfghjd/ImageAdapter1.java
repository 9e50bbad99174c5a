package photo.perfecttfghjd;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The frame grid of frame_select: one cell per collage layout, its thumbnail with its name under
 * it. name and imgid are parallel arrays.
 */
public class ImageAdapter1 extends BaseAdapter {
	private Context context;
	private String[] name;
	private Integer[] imgid;

	public ImageAdapter1(Context context, String[] name, Integer[] imgid) {
		this.context = context;
		this.name = name;
		this.imgid = imgid;
	}

	@Override
	public int getCount() {
		return imgid.length;
	}

	@Override
	public Object getItem(int position) {
		return imgid[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout cell = new LinearLayout(context);
		cell.setOrientation(LinearLayout.VERTICAL);
		cell.setGravity(Gravity.CENTER);
		cell.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 200));
		ImageView image = new ImageView(context);
		image.setImageResource(imgid[position]);
		TextView text = new TextView(context);
		text.setText(name[position]);
		cell.addView(image);
		cell.addView(text);
		return cell;
	}
}
