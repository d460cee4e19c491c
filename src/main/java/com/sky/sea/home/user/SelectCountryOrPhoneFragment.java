/*
 * Shows a searchable, letter-grouped list of countries and returns the one the user picks to the
 * calling activity. On creation it reads the intent's "type" into selectType, which picks the data
 * source and how search matches. loadCountries fills the list from CountryCache or SharedPrefs, or
 * calls fetchCountries when that yields nothing. The list moves through three fields: countries
 * (all), filteredCountries (matching the search text) and indexedItems (wrapped, lettered and
 * sorted for the adapter). Clicking a row marks it selected and enables the title bar's confirm
 * text, which finishes the activity with the chosen country.
 */
package com.sky.sea.home.user;

import common.lib.core.utils.SharedPrefs;
import toolkit.android.common.util.network.NetworkUtils;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pointsculture.finovel.R;
import com.sky.sea.adapter.azlist.AZTitleDecoration;
import com.sky.sea.adapter.azlist.ItemAdapter;
import com.sky.sea.base.BaseFragment;
import com.sky.sea.net.request.ListOfAvailableCountriesRequest;
import com.sky.sea.net.response.ListOfAvailableCountriesResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.DialogUtils;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import app.common.core.ui.support.IndexItem;
import app.common.core.ui.support.IndexItemComparator;
import app.common.core.ui.support.SimpleTextWatcher;
import app.common.core.util.ClickFilter;
import app.core.base.util.CountryCache;
import com.jalvilia.util.FragmentHelper;
import app.common.core.util.PinyinUtils;
import com.jalvilia.util.ToastUtils;

public class SelectCountryOrPhoneFragment extends BaseFragment implements View.OnClickListener {

    public TitleBar titleBar;
    public ItemAdapter adapter;
    /**
     * Last row the user clicked; stays null until a click, and the confirm handler does nothing
     * while it is null.
     */
    public ListOfAvailableCountriesResponse selectedCountry;
    @ViewInject(R.id.et_search_country)
    public EditText searchEditText;
    @ViewInject(R.id.recycler_list)
    public RecyclerView recyclerView;
    /**
     * Full country list; loadCountries and fetchCountries may replace it with a different list
     * object, not just refill it.
     */
    public List<ListOfAvailableCountriesResponse> countries = new ArrayList<>();
    public List<ListOfAvailableCountriesResponse> filteredCountries = new ArrayList<>();
    /**
     * Sorted rows given to the ItemAdapter; it is changed in place and followed by
     * notifyDataSetChanged rather than handed over as a new list.
     */
    public List<IndexItem<ListOfAvailableCountriesResponse>> indexedItems = new ArrayList<>();
    /**
     * Stays empty unless the intent has a "type" extra; "phone_select" and "phone_select_all" add
     * the region code to search matching, and only "phone_select" reads from CountryCache.
     */
    public String selectType = "";

    @Override
    public View createRootView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.select_country_phone_fragment_layout, null);
        ViewUtils.inject(this, rootView);
        if (getCurrentActivity().getIntent().hasExtra("type")) {
            selectType = getCurrentActivity().getIntent().getStringExtra("type");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getCurrentActivity()));
        recyclerView.addItemDecoration(new AZTitleDecoration(new AZTitleDecoration.DecorationAttributes(getCurrentActivity())));

        // loadCountries runs before initTitleBar, but its row-click listener only touches titleBar
        // when a user clicks, by which time initTitleBar has run.
        loadCountries();
        initTitleBar();
        initSearch();
        return rootView;
    }

    @Override
    @OnClick(2131362469)
    public void onClick(View v) {
        int id = v.getId();
        // Returns early when ClickFilter reports a fast click for this view id.
        if (ClickFilter.isFastClick(id)) {
            return;
        }
        switch (id) {
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void initTitleBar() {

        titleBar = new TitleBar(rootView);
        titleBar.backButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Pops back within content_frame first; only when FragmentHelper reports nothing
                // to go back to is the whole activity closed.
                if (!FragmentHelper.goBack((FragmentActivity) getCurrentActivity(), R.id.content_frame)) {
                    getCurrentActivity().finish();
                }
            }
        });
        titleBar.backButton.setImageResource(R.drawable.back);
        titleBar.backButton.setVisibility(View.VISIBLE);
        titleBar.titleText.setText(R.string.login);
        titleBar.rightText.setText(R.string.finsh_OK_Offer);
        titleBar.rightText.setTextColor(ContextCompat.getColor(getCurrentActivity(), R.color.article_list_gray));
        titleBar.rightText.setVisibility(View.VISIBLE);
        // Confirm starts disabled and grey; the row-click listener enables it and recolours it
        // once a country is chosen.
        titleBar.rightText.setEnabled(false);
        titleBar.rightText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (selectedCountry != null) {
                    Intent intent = new Intent();
                    intent.putExtra("SelectCountry", selectedCountry);
                    // The caller receives result code 13 with the chosen country under the
                    // "SelectCountry" extra.
                    getCurrentActivity().setResult(13, intent);
                    getCurrentActivity().finish();
                }
            }
        });
    }

    public final void initSearch() {
        SpannableString ss = new SpannableString(getString(R.string.please_search_country));
        // Hint text is 14 dip, since the second argument makes the size device-independent.
        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(14, true);
        ss.setSpan(textSize, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        searchEditText.setHint(new SpannedString(ss));
        searchEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so the list is re-filtered and re-sorted per keystroke.
                filterCountries(s.toString());
            }
        });
    }

    /**
     * Matches case-insensitively against the model's toString(); in the phone modes the region
     * code is appended, so for a name "China" with code "86" the text "China(86)" matches both
     * "chi" and "86".
     */
    public final void filterCountries(String keyword) {
        // Does nothing while no countries are loaded, for example before fetchCountries succeeds,
        // so typing early filters nothing.
        if (countries.isEmpty()) return;
        filteredCountries.clear();
        // A blank or whitespace-only keyword restores the full list.
        if (keyword.trim().equals("")) {
            filteredCountries.addAll(countries);
        } else {
            for (ListOfAvailableCountriesResponse model : countries) {
                String name = model.toString();
                if (selectType.equals("phone_select") || selectType.equals("phone_select_all")) {
                    name = name + "(" + model.getMobileRegionCode() + ")";
                }
                if (name != null && name.toLowerCase().contains(keyword.toLowerCase())) {
                    filteredCountries.add(model);
                }
            }
        }
        // adapter is null only before loadCountries has created it; then there is nothing to
        // redraw.
        if (adapter != null) {
            indexedItems.clear();
            indexedItems.addAll(buildIndexedItems(filteredCountries));
            Collections.sort(indexedItems, new IndexItemComparator());
            adapter.notifyDataSetChanged();
        }
    }

    public final void loadCountries() {
        if (selectType.equals("phone_select")) {
            countries = CountryCache.getCachedCountries();
        } else {
            // Reads the JSON cached under "ListOfAvailableCountriesResponse" by a past successful
            // fetch.
            countries = ListOfAvailableCountriesResponse.getclazz2(SharedPrefs.getString("ListOfAvailableCountriesResponse", ""));
        }
        if (countries != null && countries.size() > 0) {

            filteredCountries.clear();
            filteredCountries.addAll(countries);

            indexedItems.addAll(buildIndexedItems(filteredCountries));
            Collections.sort(indexedItems, new IndexItemComparator());
        } else {
            // Replaces a null result with an empty list so later isEmpty and clear calls work; the
            // network fetch then fills it.
            countries = new ArrayList<>();
            fetchCountries();
        }

        // The adapter is created even when the list is still empty, so fetchCountries can later
        // fill indexedItems and just notify it.
        adapter = new ItemAdapter(indexedItems, selectType);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListOfAvailableCountriesResponse countriesResponse, int position) {

                // Keeps selection single: the clicked row is marked and every other row cleared;
                // clicking a row already selected skips the redraw but still stores it as the
                // selection.
                if (!countriesResponse.isIsselect()) {
                    indexedItems.get(position).getData().setIsselect(true);
                    for (int i = 0; i < indexedItems.size(); i++) {
                        if (i != position) {
                            indexedItems.get(i).getData().setIsselect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    titleBar.rightText.setEnabled(true);
                    titleBar.rightText.setTextColor(ContextCompat.getColor(getCurrentActivity(), R.color.invite_code));
                }
                selectedCountry = countriesResponse;
            }
        });
    }

    /**
     * Gives each country the first letter of PinyinUtils.toPinyin(name), upper-cased; if that
     * yields "brazil" the letter is "B", and any first character outside A–Z becomes "#". A null
     * list returns null.
     */
    public final List<IndexItem<ListOfAvailableCountriesResponse>> buildIndexedItems(List<ListOfAvailableCountriesResponse> countries) {
        if (countries == null) return null;
        List<IndexItem<ListOfAvailableCountriesResponse>> indexList = new ArrayList<>();
        for (ListOfAvailableCountriesResponse country : countries) {
            IndexItem<ListOfAvailableCountriesResponse> indexItem = new IndexItem<>();
            indexItem.setData(country);
            String index = PinyinUtils.toPinyin(country.getCountryName()).substring(0, 1).toUpperCase();
            if (index.matches("[A-Z]")) {
                indexItem.setSortLetter(index.toUpperCase());
            } else {
                indexItem.setSortLetter("#");
            }
            indexList.add(indexItem);
        }
        return indexList;
    }

    public final void fetchCountries() {
        // With no connection it shows a toast, dismisses the loading dialog and sends no request.
        if (!NetworkUtils.isConnected(getCurrentActivity())) {
            ToastUtils.show(getCurrentActivity(), R.string.net_no_networks_found);
            DialogUtils.dismiss();
            return;
        }
        ListOfAvailableCountriesRequest request = new ListOfAvailableCountriesRequest();
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                {
                    DialogUtils.dismiss();
                    ToastUtils.show(getCurrentActivity(), R.string.net_request_failure);
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                DialogUtils.dismiss();
                ApiResponse response = ApiResponse.parse(responseInfo.result);
                // An unparsable response is ignored; the dialog has already been dismissed.
                if (response == null) return;

                // message is "<flag>|<text>"; flag "1" means the text is shown to the user
                String[] retMsg = response.getMessage().split("\\|");
                if (retMsg.length > 1) {
                    if ("1".equals(retMsg[0])) {
                        ToastUtils.showMessage(getCurrentActivity(), "" + retMsg[1]);
                    }
                }
                // Only code 1000 updates the list; other codes show at most the flagged message
                // above.
                if (response.getCode() == 1000) {
                    List<ListOfAvailableCountriesResponse> list = ListOfAvailableCountriesResponse.getclazz2(response.getData());
                    // An empty or unparsable data list is neither cached nor shown.
                    if (list == null || list.size() <= 0) return;

                    // Caches the raw JSON so later non-phone openings load from SharedPrefs
                    // without a request.
                    SharedPrefs.putString("ListOfAvailableCountriesResponse", response.getData());
                    if (selectType.equals("phone_select")) {
                        countries.clear();
                        // In phone_select mode the list is replaced by CountryCache.filter's
                        // result rather than refilled.
                        countries = CountryCache.filter(list);
                    } else {
                        countries.clear();
                        countries.addAll(list);
                    }
                    filteredCountries.clear();
                    filteredCountries.addAll(countries);

                    // Appends without clearing; indexedItems is still empty here because
                    // fetchCountries only runs when loadCountries found nothing, and
                    // filterCountries exits early on an empty list.
                    indexedItems.addAll(buildIndexedItems(filteredCountries));
                    Collections.sort(indexedItems, new IndexItemComparator());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

}
