/*
 * Lets the user pick a country from data in the country_quhao.json asset, either by scrolling an
 * alphabetized list with a letter index or by typing into a search overlay. initData parses the
 * asset into countryData. initViews then keeps the entries with a non-empty ab and hands them to
 * CountryAdapter, which sorts them by Chinese collation, groups them into LetterSection runs and
 * fills a header grid of fixed hot countries. The letter index scrolls the list using those
 * section counts, and each keystroke in the search field re-parses the asset and filters it by
 * English or Chinese name. However an entry is chosen, it is wrapped in a CountryCodeEntityHolder,
 * posted on eventBus, and the activity finishes.
 */
package com.braredex.flight.ui.activity;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.widget.Space;
import android.support.v7.widget.GridLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.holder.CountryCodeEntityHolder;
import com.braredex.flight.data.CountryCodeData;
import com.braredex.flight.ui.view.ClearEditText;
import com.braredex.flight.ui.view.HotLetterListView;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.PinyinUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class NationalitySelectActivity extends BaseActivity {
    @BindView(R.id.search_result_content)
    LinearLayout searchResultContent;
    @BindView(R.id.search_hint)
    TextView searchHint;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.nationality_search)
    ClearEditText nationalitySearch;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.nationalityLetterListView)
    HotLetterListView nationalityLetterListView;
    @BindView(R.id.activity_country_code_select)
    RelativeLayout activityCountryCodeSelect;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;


    /**
     * Shared by initViews, the letter listener and the row click handler; its entities list is the
     * sorted order that list positions refer to.
     */
    CountryAdapter adapter;
    //读取国家数据的json文件
    public CountryCodeData countryData;
    public ArrayList<String> countryNames;

    /**
     * Holds the header's views; addHotCountries writes into it, so it must exist before
     * adapter.setData runs.
     */
    HeadViewHolder headHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nationality_select);
        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is set.
        ButterKnife.bind(this);
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search overlay, and leaves the activity only when the overlay
        // is already hidden.
        if (searchLayout.getVisibility() == View.VISIBLE) {
            searchLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Closing the overlay clears the field, which fires onTextChanged with empty text and so
     * empties the shown results; opening it moves focus into the field.
     */
    void toggleSearch() {
        boolean isSearch = (searchLayout.getVisibility() == View.VISIBLE);
        if (isSearch) {
            nationalitySearch.setText("");
        } else {
            nationalitySearch.requestFocus();
        }
        searchLayout.setVisibility(isSearch ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.search_hint, R.id.cancel, R.id.search_layout})
    public void onClick(View view) {
        // The hint and the overlay itself both toggle search, so a tap on the overlay closes it;
        // cancel leaves without posting any choice.
        switch (view.getId()) {
            case R.id.search_hint:
                toggleSearch();
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.search_layout:
                toggleSearch();
                break;
        }
    }


    /**
     * 读取asset目录下的assetName文件
     */
    private String readAsset(String assetName) {
        // Lines are joined without separators. On an IOException, whatever was read so far is
        // returned, which can be an empty string.
        StringBuilder s = new StringBuilder();
        try {
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(getAssets().open(assetName)));

            String line;
            while ((line = bufReader.readLine()) != null)
                s.append(line);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return s.toString();

    }

    @Override
    public void loadData(int pageIndex) {
    }

    @Override
    public void initData() {
        countryNames = new ArrayList<>();

        InputStream is = null;
        try {
            is = this.getAssets().open("country_quhao.json", AssetManager.ACCESS_UNKNOWN);

            // The whole asset is read into one buffer sized by available(); on an IOException the
            // trace is printed and countryData is left unassigned.
            byte[] buf = new byte[is.available()];
            is.read(buf);
            // new String(buf) decodes with the platform default charset.
            String json = new String(buf);

            StringReader reader = new StringReader(json);

            countryData = new Gson().fromJson(reader, CountryCodeData.class);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream whether parsing finished or an exception was
            // caught.
            if (is != null)
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public void initViews() {
        // Uses countryData, so initData must already have filled it. headHolder is created before
        // adapter.setData, which fills its grid, and the header is added before setAdapter.
        View headView = View.inflate(activity, R.layout.item_head_select_nationality, null);
        headHolder = new HeadViewHolder(headView);
        listView.addHeaderView(headView);
        adapter = new CountryAdapter();
        int size = countryData.list.size();
        ArrayList<CountryCodeData.ListEntity> entities = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            CountryCodeData.ListEntity listEntity = countryData.list.get(i);
            // Entries with an empty ab are left out, the same rule the search applies, so the list
            // and the results cover the same set.
            if (!TextUtils.isEmpty(listEntity.ab)) {
                entities.add(listEntity);
            }
        }
        adapter.setData(entities);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view, so a row at position p maps to
                // adapter.entities.get(p - 1); tapping the first country row gives position 1 and
                // index 0.
                if (position > 0) {
                    CountryCodeEntityHolder holder = new CountryCodeEntityHolder();
                    holder.countryCode = adapter.entities.get(position - 1);
                    eventBus.post(holder);
                    finish();
                }
            }
        });

        // Index order is "#", then the hot-country label, then A to Z; the listener treats the hot
        // label specially and looks every other letter up among the sections.
        String[] letters = {"#", getString(R.string.hot_city_short), "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K"
                , "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",};
        nationalityLetterListView.setLetters(letters);
        nationalityLetterListView.setOnTouchingLetterChangedListener(new LetterListener());

        nationalitySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change reloads and reparses the asset instead of reading countryData.
                if (!TextUtils.isEmpty(s)) {
                    String json = readAsset("country_quhao.json");
                    // Keeps the text from the first "[" through the first "]", which is then
                    // parsed as a JSON array one element at a time.
                    json = json.substring(json.indexOf("["), json.indexOf("]") + 1);
                    ArrayList<CountryCodeData.ListEntity> entities = new ArrayList<>();
                    Gson gson = new Gson();
                    ArrayList<JsonObject> objects = new ArrayList<>();
                    JsonArray array = new JsonParser().parse(json).getAsJsonArray();
                    for (JsonElement element : array) {
                        CountryCodeData.ListEntity entity = gson.fromJson(element.toString(), CountryCodeData.ListEntity.class);
                        if (!TextUtils.isEmpty(entity.ab)) {
                            entities.add(entity);
                        }
                    }

                    ArrayList<CountryCodeData.ListEntity> searchResults = new ArrayList<>();
                    int size = entities.size();
                    for (int i = 0; i < size; i++) {
                        CountryCodeData.ListEntity entity = entities.get(i);
                        // English names match without regard to case by upper-casing both sides,
                        // while the Chinese name must contain the text as typed; for example,
                        // "chi" matches an English name "China".
                        if (entity.country_name_en.toUpperCase().contains(s.toString().toUpperCase()) || entity
                                .country_name_cn.contains(s)) {
                            searchResults.add(entity);
                        }
                    }
                    showSearchResults(searchResults);
                } else {
                    // Empty text shows no results, which removes the rows of the previous query.
                    showSearchResults(Collections.<CountryCodeData.ListEntity>emptyList());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    void showSearchResults(List<CountryCodeData.ListEntity> resultData) {
        // Rebuilds the result column on every call. Each row reuses the list row layout with its
        // banner hidden, and a click posts the entity just as a list row does.
        searchResultContent.removeAllViews();
        int size = ListUtils.getSize(resultData);
        for (int i = 0; i < size; i++) {
            View itemView = View.inflate(activity, R.layout.me_city_list_item, null);
            final ViewHolder holder = new ViewHolder(itemView);
            final CountryCodeData.ListEntity entity = resultData.get(i);
            holder.alpha.setVisibility(View.GONE);
            holder.name.setText(entity.country_name_cn + " " + entity.country_name_en);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CountryCodeEntityHolder holder = new CountryCodeEntityHolder();
                    holder.countryCode = entity;
                    eventBus.post(holder);
                    finish();
                }
            });
            searchResultContent.addView(itemView);
        }
    }

    /**
     * Maps an index letter to a list position. The hot label scrolls to the header at 0; any other
     * letter scrolls to the first row of its section, found by summing the counts of earlier
     * sections and adding one for the header.
     */
    private class LetterListener implements HotLetterListView.LetterChangedListener {

        @Override
        public void onLetterChanged(String letter) {
            if (getResources().getString(R.string.hot_city_short).equals(letter)) {
                listView.setSelection(0);
            } else {
                int index = -1;
                // The loop does not stop at a match, so the last section with that letter wins.
                for (int i = 0; i < adapter.sections.size(); i++) {
                    if (adapter.sections.get(i).letter.equals(letter)) {
                        index = i;
                    }
                }

                // A letter with no matching section leaves the list where it is.
                if (index >= 0) {
                    int selecton = 0;
                    for (int i = 0; i < index; i++) {
                        selecton += adapter.sections.get(i).count;
                    }
                    // For example, sections A:2, B:3, C:1 and letter "C" give index 2 and selecton
                    // 5, so the list moves to position 6 because the header sits at 0.
                    listView.setSelection(selecton + 1);
                }

            }
        }
    }

    /**
     * Both getView and the letter listener treat sections as consecutive slices of entities, so
     * the two must stay in step.
     */
    class CountryAdapter extends BaseAdapter {
        public List<CountryCodeData.ListEntity> entities;
        public ArrayList<LetterSection> sections;

        public void setData(List<CountryCodeData.ListEntity> users) {
            // Sorting below works in place, so entities and the caller's list are the same sorted
            // list.
            this.entities = users;
            sections = new ArrayList<>();

            Collections.sort(entities, new Comparator<CountryCodeData.ListEntity>() {
                @Override
                public int compare(CountryCodeData.ListEntity o1, CountryCodeData.ListEntity o2) {
                    // Collator for Locale.CHINESE orders the Chinese names; names with the same
                    // initial must end up next to each other for the run counting below to give
                    // one section per letter.
                    Comparator cmp = Collator.getInstance(Locale.CHINESE);
                    return cmp.compare(o1.country_name_cn, o2.country_name_cn);
                }
            });

            //按首字母分组计数
            Character pre = '1'; // temp value
            // As long as the first initial is not the placeholder '1', the first entity opens a
            // section; each later entity either starts a new run or adds one to the last. Initials
            // A, A, B give sections A:2 and B:1.
            for (CountryCodeData.ListEntity value : entities) {
                // The section key is the first character of the pinyin initial of the name's first
                // character, stored upper-cased.
                Character now = PinyinUtils.getInitial(value.country_name_cn.substring(0, 1)).charAt(0);
                if (!pre.equals(now)) { // 1st time or new letter
                    sections.add(new LetterSection(String.valueOf(now).toUpperCase(), 1));
                } else {
//                pre equals  now
                    sections.get(sections.size() - 1).count++;
                }
                pre = now;
            }
            // Each entry is inserted at index 0, so the list ends up in the reverse of the order
            // of these lines and the last one added comes first.
            ArrayList<CountryCodeData.ListEntity> hotCountries = new ArrayList<>();
            hotCountries.add(0, new CountryCodeData.ListEntity(100016, "+61", "Australia", "澳大利亚", "AU"));
            hotCountries.add(0, new CountryCodeData.ListEntity(100037, "+1", "Canada", "加拿大", "CA"));
            hotCountries.add(0, new CountryCodeData.ListEntity(100088, "+81", "Japan", "日本", "JP"));
            hotCountries.add(0, new CountryCodeData.ListEntity(100187, "+44", "United Kiongdom", "英国", "GB"));
            hotCountries.add(0, new CountryCodeData.ListEntity(100188, "+1", "United States of America", "美国", "US"));
            hotCountries.add(0, new CountryCodeData.ListEntity(100042, "+853", "China Macau", "中国澳门", "MO"));
            hotCountries.add(0, new CountryCodeData.ListEntity(100042, "+852", "China Hong Kong", "中国香港", "HK"));
            hotCountries.add(0, new CountryCodeData.ListEntity(100042, "+886", "China Taiwan", "中国台湾", "TW"));
            hotCountries.add(0, new CountryCodeData.ListEntity(100042, "+86", "China", "中国", "CN"));

            addHotCountries(hotCountries);
        }

        void addHotCountries(List<CountryCodeData.ListEntity> hotCountries) {
            // A non-empty list shows the hint and fills the grid; otherwise both are hidden.
            if (!ListUtils.isEmpty(hotCountries)) {
                headHolder.hotNationalityLayout.setVisibility(View.VISIBLE);
                headHolder.hotHint.setVisibility(View.VISIBLE);
                // Clearing first keeps a repeated setData from stacking a second set of cells.
                headHolder.hotNationalityLayout.removeAllViews();
                // Three Spaces with undefined row and column and weight 1 take the grid's first
                // three child slots, which is why hot cells are read at i + 3.
                for (int i = 0; i < 3; i++) {
                    Space space = new Space(activity);
                    headHolder.hotNationalityLayout.addView(space, new GridLayout.LayoutParams(GridLayout.spec
                            (Integer.MIN_VALUE,
                            1f), GridLayout.spec(Integer.MIN_VALUE, 1f)));
                }

                for (int i = 0; i < hotCountries.size(); i++) {
                    final CountryCodeData.ListEntity entity = hotCountries.get(i);
                    // With the grid passed as root, the inflated item is attached to it and the
                    // grid itself is returned, so the new cell is fetched by child index; the item
                    // layout's root must be a TextView.
                    View v = View.inflate(activity, R.layout.item_head_flight_city_item_layout, headHolder
                            .hotNationalityLayout);
                    // For example, the first hot country (i = 0) is child 3, after the three
                    // Spaces.
                    TextView textView = (TextView) headHolder.hotNationalityLayout.getChildAt(i + 3);
                    textView.setText(entity.country_name_cn);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CountryCodeEntityHolder holder = new CountryCodeEntityHolder();
                            holder.countryCode = entity;
                            eventBus.post(holder);
                            finish();
                        }
                    });
                }
            } else {
                headHolder.hotNationalityLayout.setVisibility(View.GONE);
                headHolder.hotHint.setVisibility(View.GONE);
            }
        }

        @Override
        public int getCount() {
            // The header is not counted here; the ListView adds it separately.
            return entities.size();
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
            ViewHolder holder;
            // Rows are recycled through the tag, so every field set here must be reset for each
            // position, which is why the banner is hidden before it may be shown again.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.me_city_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.name.setText(entities.get(position).country_name_cn +
                    " " +
                    entities.get(position).country_name_en);

            holder.alpha.setVisibility(View.GONE);

            //显示首字母横幅
            int total = 0;
            // The banner shows only at the first position of a section; with sections A:2 and B:1,
            // positions 0 and 2 show A and B, and position 1 shows none.
            for (LetterSection section : sections) {
                if (position == total) {
                    holder.alpha.setText(section.letter);
                    holder.alpha.setVisibility(View.VISIBLE);
                    break;
                }
                total += section.count;
            }

            return convertView;
        }

        /**
         * A run of count consecutive entities whose names share one initial letter.
         */
        class LetterSection {
            int count;
            String letter;

            public LetterSection(String letter, int count) {
                this.count = count;
                this.letter = letter;
            }
        }

    }

    /**
     * Bound to the header inflated in initViews; it is static because it uses nothing from the
     * activity.
     */
    static class HeadViewHolder {
        @BindView(R.id.hot_hint)
        TextView hotHint;
        @BindView(R.id.hot_nationality_layout)
        GridLayout hotNationalityLayout;

        HeadViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Used by both list rows and search result rows, which are inflated from the same row layout.
     */
    class ViewHolder {
        @BindView(R.id.alpha)
        TextView alpha;
        @BindView(R.id.name)
        TextView name;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
