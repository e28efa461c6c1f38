/*
 * Describes one selectable music entry with an id, an audio value, a name and a sort key, plus a
 * local play flag.
 */
package com.evsavel.partshelper.bean.marketing;

public class ExperenceMusicObject {


	private String id;
	private String music;
	private String name;
	private String sortID;
	/**
	 * Starts false; setPlay and isPlay are its only writer and reader.
	 */
	private boolean isPlay = false;

	public void setPlay(boolean play) {
		isPlay = play;
	}

	public boolean isPlay() {
		return isPlay;
	}

	public String getId() {
		return id;
	}

	public String getMusic() {
		return music;
	}

	public String getName() {
		return name;
	}

	public String getSortID() {
		return sortID;
	}
}
