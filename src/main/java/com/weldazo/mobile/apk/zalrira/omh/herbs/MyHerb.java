/*
 * Shows a herb submission form in a full-screen window with the shared custom title bar. The form
 * has two drop-downs with fixed choices, one for state and one for herb type. Their selection
 * listeners do nothing, so a choice can only be read back from the spinners themselves. The
 * title-bar controls used on other screens are hidden here.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.beardedhen.androidbootstrap.FontAwesomeText;

public class MyHerb extends Activity{

	LinearLayout menu_button;
	ImageView share;
	FontAwesomeText add_bookmark,refresh;
	Spinner state_spinner,type_spinner;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,LayoutParams.FLAG_FULLSCREEN);
		// Must run before setContentView; when it returns false the custom title layout is not
		// applied.
		boolean customTitleSupported =requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.submit_herb);
		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.titlebar1);
		}
		initWidget();
	}
	/**
	 * Spinner.setDropDownWidth needs API level 16, which the NewApi lint check would otherwise
	 * flag.
	 */
	@SuppressLint("NewApi")
	void initWidget(){
		Resources resources = getResources();
		// Drop-down width of 200dp converted to pixels
		int px = (int) (200*(resources.getDisplayMetrics().densityDpi / 160f));
		state_spinner = (Spinner)findViewById(R.id.herb_state);
		// Index 0 holds the prompt text, so it is the initial selection rather than a real state.
		ArrayAdapter<String> state_adapter = new ArrayAdapter<String>(this,R.layout.spinnertext,new String[]{"Select State","Andhra Pradesh","Uttar Pradesh","Delhi","madhya Pradesh","Uttarakhand","West Bengal"});
		state_adapter.setDropDownViewResource(R.layout.centertext);
		state_spinner.setDropDownWidth(px);
		state_spinner.setAdapter(state_adapter);
		state_spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
		}
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			}
        });
		type_spinner = (Spinner)findViewById(R.id.herb_type);
		// As with the state list, index 0 holds the prompt text.
		ArrayAdapter<String> type_adapter = new ArrayAdapter<String>(this,R.layout.spinnertext,new String[]{"Select Type","Medicinal","Cooking","Preservative"});
		type_adapter.setDropDownViewResource(R.layout.centertext);
		type_spinner.setDropDownWidth(px);
		type_spinner.setAdapter(type_adapter);
		type_spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
		}
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			}
        });
		// Hides the shared title-bar controls; none of them gets a click listener on this screen.
		menu_button = (LinearLayout)findViewById(R.id.menubutton);
		menu_button.setVisibility(View.GONE);
		add_bookmark = (FontAwesomeText)findViewById(R.id.add_bookmark);
		add_bookmark.setVisibility(View.GONE);
		share = (ImageView)findViewById(R.id.share_icon_tit);
		share.setVisibility(View.GONE);
		refresh = (FontAwesomeText)findViewById(R.id.refresh);
		refresh.setVisibility(View.GONE);
		
		
	}
}
