package com.galretia.fdadrugsfree;

/** Rows of drug name and (company). */
public class LabelSearchAdapter extends DrugSearchAdapter {

	public LabelSearchAdapter(SearchParams sp) {
		super(sp, 2); // company
	}
}
