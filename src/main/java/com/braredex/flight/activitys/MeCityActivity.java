/*
 * Shows a city picker: a sectioned list of cities read from a bundled SQLite file, led by a fixed
 * first row and a row of hot-city buttons, with a letter bar, a search box and a floating letter
 * overlay. initView loads all cities into mCityNames and wraps them in ListAdapter, which also
 * rebuilds the shared alphaIndexer and sections that the letter bar reads, then hooks up the
 * listeners. Typing queries the database again through findByKey and shows the matches in a second
 * list. Choosing a city from any list posts a SelectZHCityEvent with its name and finishes the
 * activity.
 */
package com.braredex.flight.activitys;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;
import com.braredex.flight.SharedPreferencesUtils;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.SelectZHCityEvent;
import com.braredex.flight.events.ShouChangEvent;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.bean.CityModel;
import com.braredex.flight.utils.DBManager;
import com.braredex.flight.views.ClearEditText;
import com.braredex.flight.views.MyHotLetterListView;
import com.braredex.flight.views.OnTouchingLetterChangedListener;
import com.braredex.flight.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MeCityActivity extends BaseActivity implements View.OnClickListener {

	@Bind(R.id.backBtn)
	ImageButton backBtn;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.previewBtn)
	TextView previewBtn;


	@Bind(R.id.city_in)
	ClearEditText cityIn;
	@Bind(R.id.city_list)
	ListView cityList;
	@Bind(R.id.cityLetterListView)
	MyHotLetterListView cityLetterListView;
	@Bind(R.id.ch_city_base)
	RelativeLayout chCityBase;
	@Bind(R.id.ch_city_list)
	ListView chCityList;

	@Bind(R.id.zzFrameLayout)
	ZZFrameLayout zzFrameLayout;

	/**
	 * Holds the current search results. The chCityList click listener reads names from this field,
	 * so it has to be replaced whenever the results list gets a new adapter.
	 */
	private ArrayAdapter<String> arrayAdapter;
	private TextView zimuType;
	/**
	 * Maps each section label to the first adapter position of its run. Every ListAdapter
	 * constructor rebuilds it, and the letter bar listener reads it.
	 */
	private HashMap<String, Integer> alphaIndexer;
	/**
	 * Indexed by adapter position; holds a label only at the first row of each section and null
	 * elsewhere.
	 */
	private String[] sections;
	private Handler handlerSerach;
	private ListAdapter adapter;
	private OverlayThread overlayThread; // 隐藏首字母对话框
	private RelativeLayout overlay; // 首字母对话框
	private WindowManager windowManager; // 显示首字母对话框
	private WindowManager.LayoutParams mWL;//windowManger的参数
	/**
	 * The same object that getCityNames returns, so it is also mCityNames; hot-city clicks read
	 * the button names from its entry 1.
	 */
	private ArrayList<CityModel> list;
	private ArrayList<CityModel> mCityNames; //所有城市的数据

	private SQLiteDatabase database;
	private DBManager dbManager;
	private String city = "";

	public static final String KEYSTARING = "keyStaring";//模糊匹配的值
	public static final int SERACHID = 0;

	private SQLiteDatabase mDb;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_city);
		// Empty string when nothing is saved under "city"; on a ShouChangEvent this value is
		// written into row 0.
		city = (String) SharedPreferencesUtils.getParam(mApplication, "city", "");
		if (TextUtils.isEmpty(city)) {
			mApplication.getCurrentCity();
		}
	}

	@Override
	public String getTitleString() {
		return getString(R.string.choose_city);
	}


	@Override
	public void initView() {
		ButterKnife.bind(this);
		//=================================热门城市搜索的查找的控件================================//




		chCityList.setVisibility(View.GONE);

		// Must run before setAdapter below and before the handler or the text watcher use
		// mCityNames.
		mCityNames = getCityNames(); //得到所有的城市
		arrayAdapter = new ArrayAdapter<String>(this, R.layout.select_ch_city_sraech_item,R.id.text, new String[0]);
		chCityList.setAdapter(new ArrayAdapter<String>(this, R.layout.select_ch_city_sraech_item,R.id.text, new String[0]));
		chCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				SelectZHCityEvent mEvent = new SelectZHCityEvent();

				// Reads the field, not the adapter set on the list, so it depends on the text
				// watcher storing each adapter it installs.
				mEvent.mCity = arrayAdapter.getItem(position);
				mEventBus.post(mEvent);
				finish();
			}
		});
		//========================================================================================//
		alphaIndexer = new HashMap<>();

		// Keeps the cities of mCityNames whose section label contains the key from the message
		// bundle and shows them in the main list. Any other what value is ignored.
		handlerSerach = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case SERACHID: {
						Bundle bundle = msg.getData();
						String keyStaring = bundle.getString(KEYSTARING);
						List<CityModel> list = new ArrayList<CityModel>();
						for (int i = 0; i < mCityNames.size(); i++) {
							if (mCityNames.get(i).nameSort.contains(keyStaring)) {
								list.add(mCityNames.get(i));
							}
						}
						setAdapter(list);
					}
					break;

					default:
						break;
				}
			}
		};

		cityLetterListView
				.setOnTouchingLetterChangedListener(new LetterListViewListener());
		overlayThread = new OverlayThread();
		initOverlay();
		// Creating the adapter here also builds alphaIndexer and sections, which the letter bar
		// needs before it can jump.
		setAdapter(mCityNames);
		cityList.setOnItemClickListener(new CityListOnItemClick());


		/**
		 * 根据键盘里值的获得进行模糊匹配,重新设置adapter
		 */
		cityIn.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
										  int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
									  int arg3) {
				String key = arg0.toString();
				// An empty box hides the result list instead of querying, which also keeps
				// findByKey from getting an empty key.
				if (!TextUtils.isEmpty(key)) {
					chCityList.setVisibility(View.VISIBLE);

					ArrayList<CityModel> list = findByKey(arg0.toString());

					ArrayList<String> listStr = new ArrayList<String>();
					for (CityModel model : list) {
						listStr.add((String) model.mObject);
					}
					MMLog.v("" + listStr.size());
					arrayAdapter = new ArrayAdapter<String>(MeCityActivity.this.mContext,R.layout.select_ch_city_sraech_item,R.id.text,listStr);
					chCityList.setAdapter(arrayAdapter);
				} else {
					chCityList.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public void onClick(View arg0) {

	}



	/**
	 * A null list leaves the current adapter in place. Each call builds a new ListAdapter, so the
	 * letter index always matches the list being shown.
	 */
	private void setAdapter(List<CityModel> list) {
		if (list != null) {
			adapter = new ListAdapter(this, list);
			cityList.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Builds the list in a fixed shape that the adapter relies on. Entry 0 is 北京 with label #,
	 * entry 1 holds the eleven hot-city names under 热门, and every database row follows in NameSort
	 * order, labelled by the upper-cased first character of its second column. If the database
	 * step throws, the list keeps the two fixed entries plus any rows already read.
	 */
	private ArrayList<CityModel> getCityNames() {
		list = new ArrayList<CityModel>();
		list.add(new CityModel("北京", "#"));

		ArrayList<String> hotCitys = new ArrayList<String>();
		hotCitys.add("北京");
		hotCitys.add("成都");
		hotCitys.add("广州");
		hotCitys.add("杭州");
		hotCitys.add("南京");
		hotCitys.add("上海");
		hotCitys.add("深圳");
		hotCitys.add("天津");
		hotCitys.add("武汉");
		hotCitys.add("西安");
		hotCitys.add("重庆");

		list.add(new CityModel(hotCitys, "热门"));
		dbManager = new DBManager(this);
		dbManager.openDateBase();
		try {
			database = SQLiteDatabase.openOrCreateDatabase(DBManager.DB_PATH + "/china_city_name.db", null);
			Cursor cursor = database.rawQuery("SELECT * FROM T_city order by NameSort asc", null);
			while (cursor.moveToNext()) {
				CityModel zHCity = new CityModel(cursor.getString(0), cursor.getString(1).substring(0, 1).toUpperCase());
				list.add(zHCity);
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// If openOrCreateDatabase throws, database is still null here. If the query succeeds, the
		// database was already closed inside try, so this close is skipped.
		if (database != null && database.isOpen()) {
			database.close();
		}
		return list;
	}

	// 判断首字符是否为英文字母
	public static boolean isZiMu(String key) {
		// Only ASCII letters count, so a full-width letter or a Chinese character returns false.
		// An empty string throws from charAt.
		int ch = key.charAt(0);
		if (ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z') {

			return true;
		}
		return false;

	}

	/**
	 * Needs a non-empty key. A key starting with a letter is matched anywhere inside NameSort, and
	 * any other key anywhere inside CityName; for example "bj" becomes the bound pattern %bj%
	 * against NameSort. A % or _ in the key still acts as a LIKE wildcard. Any error is printed
	 * and the rows read so far are returned, and finally closes the cursor and database in both
	 * cases.
	 */
	private ArrayList<CityModel> findByKey(String keyStr) {
		SQLiteDatabase database = null;
		DBManager dbManager = new DBManager(MeCityActivity.this);
		dbManager.openDateBase();
		ArrayList<CityModel> list = new ArrayList<CityModel>();
		Cursor cursor = null;
		try {
			database = SQLiteDatabase.openOrCreateDatabase(DBManager.DB_PATH + "/china_city_name.db", null);
			if (isZiMu(keyStr.substring(0, 1))) {
				cursor = database.rawQuery("SELECT * FROM T_city  where NameSort like ? order by NameSort asc", new String[]{"%" + keyStr + "%"});
			} else {
				cursor = database.rawQuery("SELECT * FROM T_city  where CityName like ? order by NameSort asc", new String[]{"%" + keyStr + "%"});
			}
			while (cursor.moveToNext()) {
				CityModel zHCity = new CityModel(cursor.getString(0), cursor.getString(1).substring(0, 1).toUpperCase());
				list.add(zHCity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (database != null) {
				database.close();
			}
		}

		return list;
	}
	//==========================================================================================//

	private class ListAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private List<CityModel> list;

		public ListAdapter(Context context, List<CityModel> list) {
			this.inflater = LayoutInflater.from(context);
			this.list = list;


			// Writes the activity's shared index, replacing the one from any earlier adapter.
			alphaIndexer = new HashMap<String, Integer>();
			sections = new String[list.size()];

			// Records the first position of each run of equal labels. For labels #, 热门, A, A, B at
			// positions 0 to 4 this gives #→0, 热门→1, A→2, B→4, and sections stays null at 3.
			// Position 0 is compared with a single space, so it starts a run unless its label is a
			// space.
			for (int i = 0; i < list.size(); i++) {
				String currentStr = list.get(i).nameSort;
				String previewStr = (i - 1) >= 0 ? list.get(i - 1).nameSort : " ";
				if (!previewStr.equals(currentStr)) {
					String name = list.get(i).nameSort;
					alphaIndexer.put(name, i);
					sections[i] = name;
				}
			}
		}

		public void setList(List<CityModel> list) {
			this.list = list;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Position 1 is the hot-city grid and gets its own type. getView only tells type 1 apart
		 * from everything else, so positions 0 and 2 onward share the holder layout.
		 */
		@Override
		public int getItemViewType(int position) {
			if (position == 0) {
				return 0;
			}
			if (position == 1) {
				return 1;
			}


			return 2;
		}


		@Override
		public int getViewTypeCount() {
			return 3;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup arg2) {
			// The hot row is inflated anew on every call and never reuses convertView. It expects
			// list entry 1 to hold an ArrayList of at least eleven names, one per button; fewer
			// would throw IndexOutOfBoundsException.
			if (getItemViewType(position) == 1) {
				convertView = inflater.inflate(R.layout.me_city_list_item_hot, null);
				// 设置字母
				TextView alpha = (TextView) convertView
						.findViewById(R.id.alpha);
				// 当前字母

				String currentStr = list.get(position).nameSort;
				String previewStr = (position - 1) >= 0 ? list.get(position - 1)
						.nameSort : " ";
				if (!previewStr.equals(currentStr)) {
					alpha.setVisibility(View.VISIBLE);
					alpha.setText(currentStr);
				} else {
					alpha.setVisibility(View.GONE);
				}
				Button hotCity0 = (Button) convertView.findViewById(R.id.hotCity0);
				Button hotCity1 = (Button) convertView.findViewById(R.id.hotCity1);
				Button hotCity2 = (Button) convertView.findViewById(R.id.hotCity2);
				Button hotCity3 = (Button) convertView.findViewById(R.id.hotCity3);
				Button hotCity4 = (Button) convertView.findViewById(R.id.hotCity4);
				Button hotCity5 = (Button) convertView.findViewById(R.id.hotCity5);
				Button hotCity6 = (Button) convertView.findViewById(R.id.hotCity6);
				Button hotCity7 = (Button) convertView.findViewById(R.id.hotCity7);
				Button hotCity8 = (Button) convertView.findViewById(R.id.hotCity8);
				Button hotCity9 = (Button) convertView.findViewById(R.id.hotCity9);
				Button hotCity10 = (Button) convertView.findViewById(R.id.hotCity10);


				// Always reads entry 1, matching the only position that reaches this branch.
				CityModel city = list.get(1);
				ArrayList<String> hotCitys = (ArrayList<String>) city.mObject;

				hotCity0.setText(hotCitys.get(0));
				hotCity1.setText(hotCitys.get(1));
				hotCity2.setText(hotCitys.get(2));
				hotCity3.setText(hotCitys.get(3));
				hotCity4.setText(hotCitys.get(4));
				hotCity5.setText(hotCitys.get(5));
				hotCity6.setText(hotCitys.get(6));
				hotCity7.setText(hotCitys.get(7));
				hotCity8.setText(hotCitys.get(8));
				hotCity9.setText(hotCitys.get(9));
				hotCity10.setText(hotCitys.get(10));


				// A click looks the name up again by index in the activity's list field rather
				// than reading the button text.
				hotCity0.setOnClickListener(new MyOnClickListener(0));
				hotCity1.setOnClickListener(new MyOnClickListener(1));
				hotCity2.setOnClickListener(new MyOnClickListener(2));
				hotCity3.setOnClickListener(new MyOnClickListener(3));
				hotCity4.setOnClickListener(new MyOnClickListener(4));
				hotCity5.setOnClickListener(new MyOnClickListener(5));
				hotCity6.setOnClickListener(new MyOnClickListener(6));
				hotCity7.setOnClickListener(new MyOnClickListener(7));
				hotCity8.setOnClickListener(new MyOnClickListener(8));
				hotCity9.setOnClickListener(new MyOnClickListener(9));
				hotCity10.setOnClickListener(new MyOnClickListener(10));

			} else {
				ViewHolder holder;
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.me_city_list_item, null);
					holder = new ViewHolder();
					// 设置字母
					holder.alpha = (TextView) convertView
							.findViewById(R.id.alpha);
					// 设置姓名
					holder.name = (TextView) convertView.findViewById(R.id.name);
					holder.dingwei_txt = (TextView) convertView.findViewById(R.id.dingwei_txt);
					convertView.setTag(holder);

				} else {
					holder = (ViewHolder) convertView.getTag();
				}

				// 设置数据
				if (position == 0) {
					// Row 0 alone shows dingwei_txt. The else branch hides it again because a
					// recycled view can carry it over.
					holder.name.setText((String) list.get(position).mObject);
					holder.dingwei_txt.setVisibility(View.VISIBLE);
				} else {
					holder.name.setText((String) list.get(position).mObject);
					holder.dingwei_txt.setVisibility(View.GONE);
				}

				// 当前字母
				String currentStr = list.get(position).nameSort;
				// 前面一个字母
				String previewStr = (position - 1) >= 0 ? list.get(position - 1)
						.nameSort : " ";
				// Row 0 never shows a header, and later rows show one only where the label
				// changes. With labels 热门, A, A at positions 1 to 3, position 2 shows A and
				// position 3 hides it.
				if (!previewStr.equals(currentStr) && position != 0) {
					holder.alpha.setVisibility(View.VISIBLE);
					holder.alpha.setText(currentStr);
				} else {
					holder.alpha.setVisibility(View.GONE);
				}
				// Set on every bind, because a recycled view must report the position it now
				// shows, not the one it was created for.
				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						SelectZHCityEvent mEvent = new SelectZHCityEvent();
						mEvent.mCity = (String) list.get(position).mObject;
						mEventBus.post(mEvent);
						finish();
					}
				});
			}
			return convertView;
		}

		private class ViewHolder {
			TextView alpha, name, dingwei_txt;
		}
	}

	private class ViewHolder {
		public TextView name;
	}

	/**
	 * Posted with a delay to hide the letter overlay after scrubbing stops.
	 */
	private class OverlayThread implements Runnable {


		@Override
		public void run() {
			overlay.setVisibility(View.GONE);
		}
	}

	private class LetterListViewListener implements
			OnTouchingLetterChangedListener {

		@Override
		public void onTouchingLetterChanged(final String s) {
			// A letter that no row uses is ignored, so nothing scrolls and the overlay stays as it
			// is.
			if (alphaIndexer.get(s) != null) {
				int position = alphaIndexer.get(s);
				cityList.setSelection(position);

				zimuType.setText(sections[position]);
				overlay.setVisibility(View.VISIBLE);
				// Removing the pending hide first restarts the 1.5 s timer on each new letter. The
				// overlay then vanishes 1.5 s after the last change rather than after the first.
				handler.removeCallbacks(overlayThread);
				// 延迟1.5秒后执行，让overlay为不可见
				handler.postDelayed(overlayThread, 1500);
			}
		}

	}

	/**
	 * The window flags keep the overlay from taking touches or focus, so touches still reach the
	 * list beneath it. The view is only created here; onResume attaches it.
	 */
	private void initOverlay() {
		overlay = (RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.city_overlay, null);
		zimuType = (TextView) overlay.findViewById(R.id.zimuType);
		overlay.setVisibility(View.INVISIBLE);
		mWL = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);

		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Attaching here and detaching in onPause keeps the overlay in the window only while the
		// activity is resumed. initOverlay must already have run.
		windowManager.addView(overlay, mWL);
	}

	@Override
	public void onPause() {
		super.onPause();
		windowManager.removeView(overlay);
	}

	class CityListOnItemClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(final AdapterView<?> arg0, View arg1,
								final int position, final long arg3) {
			CityModel item = (CityModel) cityList.getAdapter().getItem(
					position);
		}

	}

	/**
	 * Holds a hot-city index from 0 to 10, matching the button it was attached to.
	 */
	class MyOnClickListener implements View.OnClickListener {

		int postion;

		public MyOnClickListener(int postion) {
			this.postion = postion;
		}

		@Override
		public void onClick(View arg0) {
			SelectZHCityEvent mEvent = new SelectZHCityEvent();
			CityModel city = list.get(1);
			ArrayList<String> hotCitys = (ArrayList<String>) city.mObject;
			mEvent.mCity = hotCitys.get(postion);
			mEventBus.post(mEvent);
			finish();

		}

	}

	@Override
	public void initData() {

	}

	@Override
	public void firstRequest(int mState) {

	}

	@Override
	public void onEventMainThread(IEvent mEvent) {
		if (mEvent instanceof ShouChangEvent) {
			// Entry 0 of mCityNames is the fixed first row, so this replaces its shown name with
			// the stored city and redraws the list.
			CityModel city_de = mCityNames.get(0);
			city_de.mObject = city;
			adapter.notifyDataSetChanged();
		}



	}
}
