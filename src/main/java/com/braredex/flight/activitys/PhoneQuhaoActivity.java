/*
 * Shows a pickable list of country dialing codes. initData reads the list from a JSON asset with
 * Gson. initView hands it to MyAdapter.setData, which sorts it by localized name, counts runs of
 * entries sharing a first letter, then puts six pinned entries and a "hot" group on top. Row
 * headers and the side letter index both use those run counts: a group's start row is the sum of
 * all earlier counts. Tapping a row posts a QuHaoEvent carrying that entry on the event bus and
 * closes the screen.
 */
package com.braredex.flight.activitys;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;
import com.braredex.flight.events.QuHaoEvent;
import com.braredex.flight.model.QuHaoData;
import com.braredex.flight.utils.StringUtils;
import com.braredex.flight.views.MyHotLetterListView;
import com.braredex.flight.views.OnTouchingLetterChangedListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PhoneQuhaoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.listView)
    ListView listView;
    MyAdapter myAdapter;
    /**
     * Filled by initData. It stays null if opening or reading the asset throws IOException, and
     * initView then fails at quHaoData.list.
     */
    public QuHaoData quHaoData;
    public ArrayList<String> firstLetter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_quhao);
    }

    @Override
    public void firstRequest(int loadMode) {

    }

    @Override
    public void initData() {
        firstLetter = new ArrayList<>();

        InputStream is = null;
        byte[] buffer;
        String temp;
        try {
            is = getAssets().open("country_quhao.json", 0);
            // The buffer is sized from available() and filled by a single read. new String(buffer)
            // decodes the bytes with the platform default charset.
            int length = is.available();
            buffer = new byte[length];
            is.read(buffer);
            temp = new String(buffer);
            Reader reader = new StringReader(temp);
            Gson gson = new Gson();
            quHaoData = gson.fromJson(reader, QuHaoData.class);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not parsing succeeded, so the asset stream is released on both
            // paths.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public String getTitleString() {
        return getString(R.string.select_quhao);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QuHaoEvent quHaoEvent = new QuHaoEvent();
                // The position indexes quhaoList directly, so rows 0 to 5 are the pinned entries
                // that setData inserted.
                quHaoEvent.listEntity = myAdapter.quhaoList.get(position);
                // This overwrites the Chinese name on the shared list entry itself. Receivers that
                // read country_name_cn then get the English name, and that entry keeps the change
                // for later taps.
                if (!mApplication.isZh()) {
                    quHaoEvent.listEntity.country_name_cn = quHaoEvent.listEntity.country_name_en;
                }
                mEventBus.post(quHaoEvent);
                finish();
            }
        });
        myAdapter = new MyAdapter();
        // setData sorts quHaoData.list in place and inserts the pinned rows into that same list
        // object.
        myAdapter.setData(quHaoData.list);
        listView.setAdapter(myAdapter);

        // A label with no matching group in firstLetterNum (for example "#" when no name maps to
        // it) leaves the list where it is.
        String[] letters = {"#", getString(R.string.hot), "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        cityLetterListView.setLetters(letters);
        cityLetterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
    }

    private class LetterListViewListener implements OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(final String s) {
            // If several groups share a label, the last match wins, because the loop does not stop
            // early.
            int num = -1;
            for (int i = 0; i < myAdapter.firstLetterNum.size(); i++) {
                MyAdapter.FirstLetterData first = myAdapter.firstLetterNum.get(i);
                if (first.firstLetter.equals(s)) {
                    num = i;
                }
            }

            if (num >= 0) {
                int allNum = 0;
                // Example: with groups hot=6, A=3 and B=5, touching "B" gives num 2 and allNum
                // 6+3=9, so row 9, the first B row, is selected.
                for (int j = 0; j < num; j++) {
                    allNum += myAdapter.firstLetterNum.get(j).firstLetterNum;
                }
                listView.setSelection(allNum);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Bind(R.id.cityLetterListView)
    MyHotLetterListView cityLetterListView;

    /**
     * setData must run before the adapter is attached, because getCount and getView read quhaoList
     * and firstLetterNum.
     */
    class MyAdapter extends BaseAdapter {

        public List<QuHaoData.ListEntity> quhaoList;
        public ArrayList<FirstLetterData> firstLetterNum;

        @Override
        public int getCount() {
            return quhaoList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A new row view is inflated only when no recycled view is offered; recycled rows
            // reuse the holder stored in their tag.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.me_city_list_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (mApplication.isZh()) {
                viewHolder.name.setText(quhaoList.get(position).country_name_cn + "(" + quhaoList.get(position).country_code + ")");
            } else {
                viewHolder.name.setText(quhaoList.get(position).country_name_en + "(" + quhaoList.get(position).country_code + ")");
            }
            viewHolder.dingweiTxt.setVisibility(View.GONE);
            int temp = -0;
            // The header is hidden first because a recycled row may still show one. The loop walks
            // group start rows (0, 6, 9…) and shows the label only when position equals one of
            // them.
            viewHolder.alpha.setVisibility(View.GONE);
            for (FirstLetterData first : firstLetterNum) {
                if (position == temp) {
                    viewHolder.alpha.setText(first.firstLetter);
                    viewHolder.alpha.setVisibility(View.VISIBLE);
                    break;
                }
                temp += first.firstLetterNum;
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.alpha)
            TextView alpha;
            @Bind(R.id.name)
            TextView name;
            @Bind(R.id.dingwei_txt)
            TextView dingweiTxt;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        public void setData(List<QuHaoData.ListEntity> data) {
            quhaoList = data;
            firstLetterNum = new ArrayList<>();
            // Entries are ordered with a Collator for the current language. A new Collator
            // instance is obtained on every comparison.
            Collections.sort(quhaoList, new Comparator<QuHaoData.ListEntity>() {
                @Override
                public int compare(QuHaoData.ListEntity lhs, QuHaoData.ListEntity rhs) {
                    if (mApplication.isZh()) {
                        return Collator.getInstance(java.util.Locale.CHINESE).compare(lhs.country_name_cn, rhs.country_name_cn);
                    }
                    return Collator.getInstance(java.util.Locale.ENGLISH).compare(lhs.country_name_en, rhs.country_name_en);
                }
            });
            // This is seeded with '1', so the first entry starts a new group unless its letter
            // also comes out as '1'.
            Character firstLetterTemp = '1';
            Character firstLetter;
            for (QuHaoData.ListEntity listEntity : quhaoList) {
                if (mApplication.isZh()) {
                    firstLetter = StringUtils.getFirstLetter(listEntity.country_name_cn.substring(0, 1)).charAt(0);
                } else {
                    // The English initial is lowercased here and uppercased again when stored as
                    // the label.
                    firstLetter = listEntity.country_name_en.substring(0, 1).toLowerCase().charAt(0);
                }
                // Only consecutive entries are counted together. A letter that reappears after a
                // different one starts a second group with the same label.
                if (!firstLetterTemp.equals(firstLetter)) {
                    firstLetterNum.add(new FirstLetterData(String.valueOf(firstLetter).toUpperCase(), 1));
                    firstLetterTemp = firstLetter;
                } else {
                    firstLetterNum.get(firstLetterNum.size() - 1).firstLetterNum++;
                }
            }
            // popular countries pinned to the top under the "hot" section
            quhaoList.add(0, new QuHaoData.ListEntity(100127, "+64", "New Zealand", "新西兰", "NZ"));
            // Each insert at index 0 pushes earlier ones down, so the rows end up in reverse order
            // of these calls, with the last call's entry at row 0.
            quhaoList.add(0, new QuHaoData.ListEntity(100037, "+1", "Canada", "加拿大", "CA"));
            quhaoList.add(0, new QuHaoData.ListEntity(100016, "+61", "Australia", "澳大利亚", "AU"));
            quhaoList.add(0, new QuHaoData.ListEntity(100187, "+44", "United Kiongdom", "英国", "GB"));
            quhaoList.add(0, new QuHaoData.ListEntity(100188, "+1", "United States of America", "美国", "US"));
            quhaoList.add(0, new QuHaoData.ListEntity(100042, "+86", "China", "中国", "CN"));
            // The count 6 must equal the number of entries inserted just above, or headers and
            // index jumps shift. It is added after the letter loop, so the pinned rows are not
            // counted in any letter group.
            firstLetterNum.add(0, new FirstLetterData(getString(R.string.hot), 6));
        }

        /**
         * A group is a section label and the number of consecutive rows under it; rows are assumed
         * to follow group order without gaps.
         */
        class FirstLetterData {
            String firstLetter;
            int firstLetterNum;

            public FirstLetterData(String firstLetter, int firstLetterNum) {
                this.firstLetter = firstLetter;
                this.firstLetterNum = firstLetterNum;
            }
        }
    }

}
