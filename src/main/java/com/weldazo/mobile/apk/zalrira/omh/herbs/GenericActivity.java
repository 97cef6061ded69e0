/*
 * Base activity that offers a one-button alert dialog.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class GenericActivity extends Activity {

	protected void showDialog(String msg, Context context) {

		AlertDialog.Builder alertBox = new AlertDialog.Builder(context);

		alertBox.setIcon(R.drawable.omh_logo);

		alertBox.setMessage(msg);

		alertBox.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Ok finishes the whole activity, not just the dialog, so dismissing the dialog
				// also leaves the screen.
				finish();
				
			}
		});
		
		alertBox.show();

	}

}
