/*
 * Adapts Word objects to list rows that show each word's text rendered as HTML, with light and
 * dark grey backgrounds alternating by position. Row views are inflated once and their children
 * cached in a holder kept in the view's tag. SearchWordActivity reads that tag back on a click to
 * recolor the selected row.
 */
package bravalix.dictionary.activity.adapter;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bravalix.dictionary.R;
import bravalix.dictionary.common.IAppConstants;
import bravalix.dictionary.common.bo.Word;

import java.util.List;

public class SynonymWordsAdapter extends ArrayAdapter<Word> implements IAppConstants {

	private final LayoutInflater mInflater;
	/**
	 * Kept so getView can resolve the color resources for each row.
	 */
	private Context context;
	private List<Word> words;

	public SynonymWordsAdapter(Context context, int resourceId, int textViewResourceId, List<Word> objects) {
		super(context, resourceId, textViewResourceId, objects);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		words = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Word itemObj = getItem(position);
		ViewHolder holder;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.synonym_list_item, parent, false);
			holder = new ViewHolder();
			holder.listText = (TextView) convertView.findViewById(R.id.item_name);
			holder.listLayout = (RelativeLayout) convertView.findViewById(R.id.relativelistlayout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A row whose text equals the NO_SYNONYM placeholder gets centered text.
		if (itemObj.getText().equals(NO_SYNONYM)) {
			holder.listText.setGravity(Gravity.CENTER);
		}
		holder.listText.setText(Html.fromHtml(itemObj.getText()));
		// Even positions get light grey and odd positions dark grey, so rows 0 and 2 are light and
		// rows 1 and 3 are dark. Both the text and its layout are painted, so the whole row shows
		// one color.
		if (position % 2 == 0) {
			holder.listText.setBackgroundColor(context.getResources().getColor(R.color.list_light_grey));
			holder.listLayout.setBackgroundColor(context.getResources().getColor(R.color.list_light_grey));
		} else {
			holder.listText.setBackgroundColor(context.getResources().getColor(R.color.list_dark_grey));
			holder.listLayout.setBackgroundColor(context.getResources().getColor(R.color.list_dark_grey));
		}
		return convertView;
	}

	public static class ViewHolder {
		public RelativeLayout listLayout;
		public TextView listText;
	}
}
