package com.galretia.fdadrugsfree;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The queries of the bundled database (db/drug.sql). A search binds mFilteredTxt to a prefix
 * pattern, a substring pattern and a row limit, or mGetAllTxt to the row limit alone.
 */
public class SearchParams {
	Context mContext;
	SQLiteDatabase mDataBase;
	String mFilteredTxt;
	String mGetAllTxt;

	/** Rows whose filter matches the substring pattern, the prefix matches of key first. */
	private SearchParams(Context ctx, String select, String filter, String group, String key) {
		mContext = ctx;
		mDataBase = new DBHelper(ctx).openDataBase();
		mGetAllTxt = select + group + " ORDER BY " + key + ", _id LIMIT ?1";
		mFilteredTxt = select + " WHERE " + filter + group
				+ " ORDER BY " + key + " NOT LIKE ?1, " + key + ", _id LIMIT ?3";
	}

	/** Columns: 0 name id, 1 drug name, 2 ingredient id, 3 ingredient, 4 _id, 5 product count. */
	public static SearchParams getDrugSearchParams(Context ctx) {
		return new SearchParams(ctx, "SELECT nameid, drugname, ingredid, ingred, min(id) AS _id, count(*)"
				+ " FROM products", "drugname LIKE ?2", " GROUP BY nameid, ingredid", "drugname");
	}

	/**
	 * Columns: 0 ingredient id, 1 form id, 2 dosage id, 3 TE code, 4 TE count, 5 ingredient,
	 * 6 dosage, 7 form, 8 the drug names of the group, 9 _id.
	 */
	public static SearchParams getGenericSearchParams(Context ctx) {
		return new SearchParams(ctx, "SELECT * FROM (SELECT ingredid, formid, dosageid, te, count(*),"
				+ " ingred, dosage, form, group_concat(DISTINCT drugname) AS names, min(id) AS _id"
				+ " FROM products WHERE te IS NOT NULL GROUP BY ingredid, formid, dosageid, te)",
				"ingred LIKE ?2 OR names LIKE ?2", "", "ingred");
	}

	/** Columns: 0 _id, 1 drug name, 2 company, 3 label URL. */
	public static SearchParams getLabelSearchParams(Context ctx) {
		return new SearchParams(ctx, "SELECT min(id) AS _id, drugname, company, max(label) FROM products",
				"drugname LIKE ?2", " GROUP BY nameid, company", "drugname");
	}

	static final String PRODUCTS = "SELECT * FROM products WHERE ";

	/** All products of a drug name and ingredient. */
	public static Product[] getProducts(Context ctx, String activeingred, String drugname,
			int nameid, int activeingredid) {
		return query(ctx, PRODUCTS + "nameid = ? AND ingredid = ? ORDER BY formid, dosageid, id",
				nameid, activeingredid);
	}

	/** The products of a drug in one dosage and form. */
	public static Product[] getProductsByDosage(Context ctx, int nameid, int activeingredid,
			int dosageid, int formid, String drugname, String activeingred) {
		return query(ctx, PRODUCTS + "nameid = ? AND ingredid = ? AND dosageid = ? AND formid = ?"
				+ " ORDER BY id", nameid, activeingredid, dosageid, formid);
	}

	/** The therapeutic equivalents: one ingredient, form, dosage and TE code, any drug name. */
	public static Product[] getTEProducts(Context ctx, int activeingredid, int formid, int dosageid,
			String TECode, String activeingred, String dosage, String form, int TECount) {
		return query(ctx, PRODUCTS + "ingredid = ? AND formid = ? AND dosageid = ? AND te = ?"
				+ " ORDER BY id", activeingredid, formid, dosageid, TECode);
	}

	/** One product a dosage and form of the drug, with no company, TE code or status. */
	public static Product[] getGroupedProducts(Context ctx, String activeingred, String drugname,
			int nameid, int activeingredid) {
		return query(ctx, "SELECT min(id), nameid, drugname, ingredid, ingred, dosageid, dosage,"
				+ " formid, form, NULL, NULL, NULL, NULL, 0 FROM products"
				+ " WHERE nameid = ? AND ingredid = ? GROUP BY formid, dosageid", nameid, activeingredid);
	}

	private static Product[] query(Context ctx, String sql, Object... args) {
		String[] params = new String[args.length];
		for (int i = 0; i < args.length; i++)
			params[i] = String.valueOf(args[i]);
		SQLiteDatabase db = new DBHelper(ctx).openDataBase();
		Cursor c = db.rawQuery(sql, params);
		Product[] products = new Product[c.getCount()];
		for (int i = 0; c.moveToNext(); i++)
			products[i] = new Product(c);
		c.close();
		db.close();
		return products;
	}
}
