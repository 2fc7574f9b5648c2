/*
 * Displays the sort-choice layout as a plain Activity, with no data, listeners or BaseActivity
 * behaviour.
 */
package com.braredex.flight.activitys;

import android.app.Activity;
import android.os.Bundle;

import com.braredex.flight.R;

public class JiPiaoSortChooseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jpsort_choose);

	}

}
