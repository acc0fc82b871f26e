/*
 * Adapts a list of strings, each holding HTML markup, to rows of a list view. Each row is inflated
 * from one layout, and its child views are kept in a holder stored in the row's tag, so recycled
 * rows skip the lookups.
 */
package bravalix.dictionary.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import bravalix.dictionary.R;

import java.util.List;

public class MeaningsAdapter extends ArrayAdapter<String> {

	private final LayoutInflater mInflater;

	public MeaningsAdapter(Context context, int resourceId, int textViewResourceId, List<String> objects) {
		super(context, resourceId, textViewResourceId, objects);
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    
		String itemObj = getItem(position);
		ViewHolder holder;
		
		// A null convertView means there is no row to reuse, so a new one is inflated and its
		// holder attached. Otherwise the holder set earlier is read back from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.meaning_list_item, parent, false);
			holder = new ViewHolder();
			holder.listText = (TextView) convertView.findViewById(R.id.item_name);
			holder.listLayout = (LinearLayout) convertView.findViewById(R.id.listlayout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The text is rendered as HTML, so the stored strings may carry markup.
		holder.listText.setText(Html.fromHtml(itemObj));
	    holder.listText.setBackgroundColor(Color.parseColor("#969696"));
		holder.listLayout.setBackgroundColor(Color.parseColor("#969696"));
		return convertView;
	}

	public static class ViewHolder {
		public LinearLayout listLayout;
		public TextView listText;
	}
}
