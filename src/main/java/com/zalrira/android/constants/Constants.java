/*
 * Holds shared constants for the app: section labels, key names for passing values around,
 * user-facing messages, an analytics account identifier and two integer codes.
 */
package com.zalrira.android.constants;

public interface Constants {
	
	public String NEWS = "News";
	public String GALLERY = "Gallery";
	public String ACTIVITY = "Activity";
	public String MORE= "more";
	public String BACK= "Back";
	public String MODERN_AYURVEDA_ANALYTIC_ACCOUNT = "UA-XXXXXXXX-X";
	
	public String APPLICATION_ERROR = "Some temporary issue occurred, Please try later";
	public String NEWS_WELCOME = "newsWelcome";
	public String NEWS_BODY = "newsBody";

	
	public String POSITION = "position";
	public String TAB_INDEX = "tabIndex";
	public String WELCOME_FLAG = "welcomeFlag";
	
	
	public int ERROR_MSG = 0;
	public String NO_INTERNET_CONNECTION_MSG = "No network connection available. Please try again.";

	/**
	 * Interface fields are implicitly public, static and final, so every implementer and caller
	 * sees these same fixed values.
	 */
	public int EXIT_CODE = 101;
	public String WORLD = "World";
	public String NATION = "Nation";
	public String BUSINESS = "Business";


}
