/*
 * Describes one project entry on an experience card, with item, card and sort ids, a count, a
 * price, a name and a creation time, each settable and readable.
 */
package com.evsavel.partshelper.bean.marketing;

public class ExperienceCardProjectObject {

	private String itemId;
	private String sortId;
	private String cardId;
	/**
	 * count and Price are Strings, so totals need parsing; setName and setPrice write the
	 * capitalized fields Name and Price.
	 */
	private String count;
	private String createTime;
	/**
	 * id is a separate field from itemId and cardId, and each has its own setter.
	 */
	private String id;
	private String Name;
	private String Price;

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public void setSortId(String sortId) {
		this.sortId = sortId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getItemId() {
		return itemId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getPrice() {
		return Price;
	}

	public String getSortId() {
		return sortId;
	}

	public String getCardId() {
		return cardId;
	}

	public String getCount() {
		return count;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return Name;
	}
}
