package elroro.android.boatnavi_20200103;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Pairs an image resource with a label at the same index. The count comes from icons, so
 * labels must be at least as long.
 */
class ADPT_SYM_FIGR extends BaseAdapter{
	Context	 context;
	int[	 ] icons;
	String[] labels;
	LayoutInflater inflter;

	public ADPT_SYM_FIGR( Context applicationContext	,
					 int[		 ]	 ex_icons		,
					 String[ ]	ex_labels	)
	{
		context			 = applicationContext;
		icons				 = ex_icons;
		labels	 = ex_labels;
		inflter			 = (LayoutInflater.from( applicationContext ));
	}

	@Override
	public int getCount() {
	   return icons.length;
	}

	@Override
	public Object getItem(int i) {
	   // No item object or id is provided, so selections must be read by position.
	   return null;
	}

	@Override
	public long getItemId(int i) {
	   return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
	   // A new row is inflated on every call, and the recycled view is ignored.
	   view = inflter.inflate(R.layout.spn_cst_items, null);
	   ImageView	 icon	 = (ImageView) view.findViewById(R.id.imageView);
	   TextView	 names = (TextView) view.findViewById(R.id.textView);
	   icon		 .setImageResource(icons[i]);
	   names	 .setText(labels[i]);
	   return view;
	}

}
