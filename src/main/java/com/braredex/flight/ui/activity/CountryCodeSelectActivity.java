/*
 * Loads the country list from a bundled JSON asset and sorts it by the Chinese names. It then
 * feeds the list to an adapter that shows either the full list in sections or the search matches.
 * initData fills and sorts countries, and initViews builds the rows from it. initViews also makes
 * the letter index jump to banner rows and makes the search field refilter. The adapter keeps rows
 * and their banners in two parallel lists, and a tap hands the row's entity to select, which posts
 * it and closes.
 */
package com.braredex.flight.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.braredex.flight.data.CountryCodeData;
import com.braredex.flight.holder.CountryCodeEntityAltHolder;
import com.braredex.flight.ui.view.ClearEditText;
import com.braredex.flight.ui.view.HotLetterListView;
import com.braredex.flight.util.PinyinUtils;
import com.google.gson.Gson;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Screen for picking a phone country code: the hot countries first, then every country from the
 * asset country_quhao.json in pinyin order, with a letter index and a search field. The chosen
 * entry is posted as a CountryCodeEntityAltHolder, and the screen closes.
 */
public class CountryCodeSelectActivity extends BaseActivity {
    @BindView(R.id.country_code_search)
    ClearEditText countryCodeSearch;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.countryLetterListView)
    HotLetterListView countryLetterListView;
    @BindView(R.id.activity_country_code_select)
    LinearLayout activityCountryCodeSelect;

    /**
     * Country abbreviations for the hot section, in this order. Each is compared with the entity's
     * ab field, and one absent from the data simply adds no row.
     */
    private static final String[] HOT_COUNTRIES = {"CN", "HK", "MO", "TW", "US", "GB", "JP", "CA", "AU"};

    /**
     * Starts empty and is replaced only when the asset parses to a non-null list. After a read
     * failure or an empty parse it stays empty, so the screen shows no rows.
     */
    public List<CountryCodeData.ListEntity> countries = new ArrayList<>();
    private final CountryAdapter adapter = new CountryAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_code_select);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.select_quhao);
    }

    @Override
    public void loadData(int page) {
    }

    @Override
    public void initData() {
        // Try-with-resources closes the reader whether parsing succeeds or not. An IOException is
        // only logged and leaves countries unchanged.
        try (Reader reader = new InputStreamReader(getAssets().open("country_quhao.json"), Charset.forName("UTF-8"))) {
            CountryCodeData data = new Gson().fromJson(reader, CountryCodeData.class);
            if (data != null && data.list != null) {
                countries = data.list;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The sort has to come before show builds rows, because a banner only marks where a run of
        // equal initials starts and so needs those entries next to each other.
        final Collator collator = Collator.getInstance(Locale.CHINESE);
        Collections.sort(countries, new Comparator<CountryCodeData.ListEntity>() {
            @Override
            public int compare(CountryCodeData.ListEntity o1, CountryCodeData.ListEntity o2) {
                return collator.compare(o1.country_name_cn, o2.country_name_cn);
            }
        });
    }

    @Override
    public void initViews() {
        // Builds the unfiltered rows from countries as they are at this call, so initData must
        // already have loaded and sorted them.
        adapter.show(null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header views, so the click position indexes rows directly.
                select(adapter.rows.get(position));
            }
        });

        // Slot 0 holds the same hot string that show puts on the first hot row, and slots 1 to 26
        // hold A to Z. This lets a touched entry be looked up as banner text.
        String[] letters = new String[27];
        letters[0] = getString(R.string.hot);
        for (int i = 0; i < 26; i++) {
            letters[i + 1] = String.valueOf((char) ('A' + i));
        }
        countryLetterListView.setLetters(letters);
        countryLetterListView.setOnTouchingLetterChangedListener(new HotLetterListView.LetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // sectionStart gives -1 for a letter that no banner carries, and for every letter
                // while searching, when all banners are null. In that case the list stays where it
                // is.
                int position = adapter.sectionStart(letter);
                if (position >= 0) {
                    listView.setSelection(position);
                }
            }
        });

        countryCodeSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty: it restores the full sectioned list and
                // shows the index again. Any other key shows unbannered matches and hides the
                // index, which would have nothing to jump to.
                String key = s.toString().trim();
                adapter.show(TextUtils.isEmpty(key) ? null : key);
                countryLetterListView.setVisibility(TextUtils.isEmpty(key) ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * The entity from countries itself goes into the holder, and it is posted before the screen
     * finishes.
     */
    void select(CountryCodeData.ListEntity entity) {
        CountryCodeEntityAltHolder holder = new CountryCodeEntityAltHolder();
        holder.countryCode = entity;
        eventBus.post(holder);
        finish();
    }

    /**
     * The Chinese name and dialing code are matched as substrings of the raw key, and the English
     * name case-insensitively. The abbreviation only matches the upper-cased key exactly. Example:
     * key "us" becomes "US", which equals an ab of "US" and is also searched for inside each
     * upper-cased English name.
     */
    static boolean matches(CountryCodeData.ListEntity entity, String key) {
        String upper = key.toUpperCase(Locale.ROOT);
        return (entity.country_name_cn != null && entity.country_name_cn.contains(key))
                || (entity.country_name_en != null && entity.country_name_en.toUpperCase(Locale.ROOT).contains(upper))
                || (entity.country_code != null && entity.country_code.contains(key))
                || upper.equals(entity.ab);
    }

    /**
     * Rows are the hot countries under the "hot" banner, then all countries under their pinyin
     * initial; while searching, only the matches, without banners.
     */
    class CountryAdapter extends BaseAdapter {
        /**
         * banners.get(i) is the header text above rows.get(i), or null for none. show always adds
         * to both lists together, so their sizes stay equal.
         */
        final List<CountryCodeData.ListEntity> rows = new ArrayList<>();
        final List<String> banners = new ArrayList<>();

        void show(String key) {
            rows.clear();
            banners.clear();
            // A null key means the full list, and callers pass null rather than an empty string.
            if (key == null) {
                for (String ab : HOT_COUNTRIES) {
                    for (CountryCodeData.ListEntity entity : countries) {
                        // The break takes only the first entity with this ab, so each hot code
                        // adds at most one row. Hot countries then appear a second time in the
                        // full list below.
                        if (ab.equals(entity.ab)) {
                            rows.add(entity);
                            // Only the first hot row found gets the hot banner, which is what slot
                            // 0 of the index looks up.
                            banners.add(banners.isEmpty() ? getString(R.string.hot) : null);
                            break;
                        }
                    }
                }
                String previous = null;
                for (CountryCodeData.ListEntity entity : countries) {
                    String initial = PinyinUtils.getInitial(entity.country_name_cn);
                    rows.add(entity);
                    // A banner opens each run of equal initials. Example: sorted initials A, A, B
                    // give banners A, null, B. Unsorted data could open the same letter several
                    // times, and indexOf would find only the first.
                    banners.add(initial.equals(previous) ? null : initial);
                    previous = initial;
                }
            } else {
                for (CountryCodeData.ListEntity entity : countries) {
                    if (matches(entity, key)) {
                        rows.add(entity);
                        // Search rows carry no banners, so the letter index finds nothing while
                        // filtering.
                        banners.add(null);
                    }
                }
            }
            notifyDataSetChanged();
        }

        /** The row where the banner with this letter is, or -1. */
        int sectionStart(String letter) {
            // The first occurrence wins. The hot string appears once, and each letter once when
            // countries is sorted.
            return banners.indexOf(letter);
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public CountryCodeData.ListEntity getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view keeps its last banner state, so the visibility and text below are
            // set on every call.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.me_city_list_item, null);
            }
            TextView alpha = (TextView) convertView.findViewById(R.id.alpha);
            TextView name = (TextView) convertView.findViewById(R.id.name);
            CountryCodeData.ListEntity entity = rows.get(position);
            name.setText(entity.country_name_cn + " " + entity.country_name_en + " " + entity.country_code);
            String banner = banners.get(position);
            alpha.setVisibility(banner == null ? View.GONE : View.VISIBLE);
            alpha.setText(banner);
            return convertView;
        }
    }
}
