package photo.perfecttfghjd;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** The font grid of the text dialog: each cell shows a sample in its font from assets. */
public class ListAdapter extends BaseAdapter {
	private Context context;
	private String[] fonts;

	public ListAdapter(Context context, String[] fonts) {
		this.context = context;
		this.fonts = fonts;
	}

	@Override
	public int getCount() {
		return fonts.length;
	}

	@Override
	public Object getItem(int position) {
		return fonts[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView sample = convertView == null ? new TextView(context) : (TextView) convertView;
		sample.setText("Text");
		sample.setTextSize(24);
		sample.setPadding(10, 10, 10, 10);
		sample.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
		return sample;
	}
}
