package com.galretia.fdadrugsfree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** Rows of products: form | dosage, drug name | company, TE code | status, as far as it has them. */
public class GroupViewAdapter extends BaseAdapter {
	final Context mCtx;
	final Product[] mProducts;

	public GroupViewAdapter(Context ctx, Product[] products) {
		mCtx = ctx;
		mProducts = products;
	}

	@Override
	public int getCount() {
		return mProducts.length;
	}

	@Override
	public Object getItem(int position) {
		return mProducts[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(mCtx).inflate(R.layout.generic_drug_result_item, parent, false);
		Product p = mProducts[position];
		setLine(view, R.id.txt1, p.form, p.dosage);
		setLine(view, R.id.txt2, p.company == null ? null : p.drugname, p.company);
		setLine(view, R.id.txt3, p.TECode, p.status);
		return view;
	}

	/** Shows the values that are there, joined by " | "; a line with none is hidden. */
	private static void setLine(View row, int id, String first, String second) {
		String text = first == null ? second : second == null ? first : first + " | " + second;
		TextView txt = (TextView) row.findViewById(id);
		txt.setText(text);
		txt.setVisibility(text == null ? View.GONE : View.VISIBLE);
	}
}
