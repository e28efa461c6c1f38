/*
 * Holds summary figures for a guest activity: write-off count and rate, enrolment count, sign-in
 * count and rate, and a source value.
 */
package com.evsavel.partshelper.bean.marketing;

public class GuestDetailCountObject {

	private String writeOffs;              //核销次数
	/**
	 * Rates arrive as Strings like the counts, so any calculation or formatting needs parsing by
	 * the caller.
	 */
	private String writeOffRate;           //核销比率
	private String numberOfEnrolment;      //报名数量
	private String signInNum;              //签到人数
	private String mostSources;            //来源
	private String signInRate;             //签到比率

	public String getWriteOffs() {
		return writeOffs;
	}

	public String getWriteOffRate() {
		return writeOffRate;
	}

	public String getNumberOfEnrolment() {
		return numberOfEnrolment;
	}

	public String getSignInNum() {
		return signInNum;
	}

	public String getMostSources() {
		return mostSources;
	}

	public String getSignInRate() {
		return signInRate;
	}
}
