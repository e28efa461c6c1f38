/*
 * Combines one experience card with its list of project entries, both read-only through getters.
 */
package com.evsavel.partshelper.bean.marketing;

import java.util.ArrayList;

public class ExperienceCardDetailObject {


	private ExperienceCardObject card;
	private ArrayList<ExperienceCardProjectObject> cardItems;

	public ExperienceCardObject getCard() {
		return card;
	}

	public ArrayList<ExperienceCardProjectObject> getCardItems() {
		return cardItems;
	}
}
