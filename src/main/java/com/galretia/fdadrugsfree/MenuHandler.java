package com.galretia.fdadrugsfree;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

/**
 * The options menu shared by the app's screens. Item id i opens FORMS[i - 1]; ids 1, 2 and 3 are
 * also what legend rows 0, 1 and 5 run.
 */
public class MenuHandler {

	static final Class<?>[] FORMS = {DrugSearchForm.class, GenericSearchForm.class,
			LabelSearchForm.class, InfoForm.class, LabelViewerForm.class};
	static final String[] TITLES = {"Drug Search", "Generic / TE Search", "Label Search",
			"About", "Labels"};

	public static boolean createMenu(Activity act, Menu menu) {
		for (int i = 0; i < FORMS.length; i++)
			menu.add(Menu.NONE, i + 1, i, TITLES[i]);
		return true;
	}

	/** Opens the screen of the given item id; an unknown id returns false. */
	public static boolean doAction(Activity act, int id) {
		if (id < 1 || id > FORMS.length)
			return false;
		act.startActivity(new Intent(act, FORMS[id - 1]));
		return true;
	}
}
