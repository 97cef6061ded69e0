/*
 * Application class that sets up comScore and opens two database helpers once per process,
 * exposing them as static fields that activities such as GalForHerbs read.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import android.app.Application;

import com.comscore.analytics.comScore;
import com.landevia.preg.db.DBAdapter;
import com.landevia.preg.db.DbForHrebs;

import java.sql.SQLException;

public class Herb extends Application {

	public static DBAdapter dba;
	public static DbForHrebs	db;

	@Override
	public void onCreate() {
		super.onCreate();

		comScore.setAppContext(getApplicationContext());

		db=new DbForHrebs(getApplicationContext());
		try {
			// An SQLException is only logged, which leaves the helper unopened while the app keeps
			// running.
			db.open();
		} catch (SQLException e) {

			e.printStackTrace();
		}
		dba = new DBAdapter(getApplicationContext());
		try {
			dba.open();
		} catch (SQLException e) {

			e.printStackTrace();
		}

	}

}
