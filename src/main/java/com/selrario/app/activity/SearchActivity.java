/*
 * Search screen that runs a query from typed text, a saved history entry or a hot-key label, and
 * shows the results in tabbed pages. initParams inflates the layout and shows or hides the history
 * controls based on the keys stored through appHelper. initViews creates the presenter, requests
 * hot keys, which come back through onHotKeysLoaded, and wires the history list and the keyboard
 * search action. Every entry path stores the term in keyword and calls search, which swaps the
 * history panel for the results panel, builds the tab fragments on first use and has the current
 * page's fragment search. Changing tabs later re-runs the stored keyword on the newly selected
 * fragment.
 */
package com.selrario.app.activity;

import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.adapter.SearchHistoryAdapter;
import com.selrario.app.adapter.TabPagerAdapter;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.SearchHotKey;
import com.selrario.app.bean.TabInfo;
import com.selrario.app.contract.SearchHotKeyCallback;
import com.selrario.app.fragment.childFragment.SearchResultFragment;
import com.selrario.app.presenter.SearchPresenter;
import com.selrario.app.utils.ScreenUtils;
import com.selrario.app.utils.TabLayoutHelper;
import com.selrario.app.view.LabelsView;
import com.selrario.app.view.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchHotKeyCallback {

    /**
     * Built once by initResultTabs, with one fragment per tab title and the index matching the
     * pager position; null until the first search.
     */
    List<Fragment> fragments;

    /*搜索界面*/
    private List<String> historyList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.label_search)
    LabelsView labelSearch;
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.rcv_search_history)
    RecyclerView rcvSearchHistory;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;

    /*tab_layout和page_view*/
    @BindView(R.id.tab_search)
    TabLayout tabSearch;
    @BindView(R.id.vp_search)
    ViewPager vpSearch;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.tv_search_nodata)
    TextView tvSearchNodata;
    @BindView(R.id.tv_search_clear)
    TextView tvSearchClear;

    /**
     * Stays null until a search runs, which keeps onPageSelected from searching before any term
     * exists.
     */
    private String keyword;  //关键字

    private SearchPresenter presenter;

    @Override
    protected void initParams() {

        setContentView(R.layout.activity_search);

        etSearch.requestFocus();  //获取焦点
        llSearchHistory.setVisibility(View.VISIBLE);
        llSearchResult.setVisibility(View.GONE);

        // A null or empty history shows the no-data text and hides the clear action; any stored
        // key reverses that.
        historyList = appHelper.getSearchKeys();
        if ((historyList != null) && (historyList.size() > 0)) {
            tvSearchNodata.setVisibility(View.GONE);
            tvSearchClear.setVisibility(View.VISIBLE);
        }else {
            tvSearchClear.setVisibility(View.GONE);
            tvSearchNodata.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvSearchHistory.setLayoutManager(manager);
        rcvSearchHistory.addItemDecoration(new ListDividerDecoration(context,
                LinearLayoutManager.VERTICAL, 1, R.color.dfdfdf));

    }

    @Override
    protected void initViews() {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(ContextCompat.getColor(context, R.color.white));
        }

        // The presenter has to exist before loadHotKeys and before any search, because search and
        // the page listener both call presenter.getSearchType.
        presenter = new SearchPresenter(context, this);

        presenter.loadHotKeys();

        SearchHistoryAdapter historyAdapter = new SearchHistoryAdapter(context, historyList);
        rcvSearchHistory.setAdapter(historyAdapter);

        // Tapping a history entry searches it directly and does not save it again, unlike a typed
        // search.
        historyAdapter.setListener(new SearchHistoryAdapter.HistoryClickListener() {
            @Override
            public void onHistoryClick(String keyword) {
                SearchActivity.this.keyword = keyword;
                etSearch.setText(keyword);
                search(keyword);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Any IME search action is consumed by returning true, even when the box is empty,
                // so blank input does nothing; other actions return false and fall through to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        keyword = etSearch.getText().toString();
                        // Typed terms are saved to history before searching; history and hot-key
                        // taps skip this step.
                        appHelper.saveSearchKey(etSearch.getText().toString());
                        search(etSearch.getText().toString());
                    }
                    flag = true;
                }
                return flag;
            }
        });

    }

    @OnClick({R.id.iv_search_back, R.id.tv_search, R.id.tv_search_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.tv_search:
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    keyword = etSearch.getText().toString();
                    appHelper.saveSearchKey(etSearch.getText().toString());
                    search(etSearch.getText().toString());
                }
                break;
            case R.id.tv_search_clear:
                // The visibility check turns a tap on the hidden clear action into a no-op, for
                // example after history was already cleared or while results are shown.
                if (tvSearchClear.getVisibility() == View.VISIBLE) {
                    // Removes the stored history under "search_key" and hides the list; the
                    // adapter's data is left unchanged.
                    appHelper.remove2("search_key");
                    rcvSearchHistory.setVisibility(View.GONE);
                    tvSearchNodata.setVisibility(View.VISIBLE);
                    tvSearchClear.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 首次调用时创建搜索结果的标签页，并回到第一页
     */
    private void initResultTabs() {
        // The length of the tabs array sets the fragment count, the adapter titles and the
        // offscreen page limit.
        String[] tabs = context.getResources().getStringArray(R.array.search_tab);
        List<TabInfo> tabInfoList = new ArrayList<>();
        // The tabs, fragments and adapter are built only on the first search; later calls only
        // return to page 0, and tabInfoList stays empty then.
        if (fragments == null) {
            fragments = new ArrayList<>();
            for (int i = 0; i < tabs.length; i++) {
                TabInfo tabInfo = new TabInfo();
                tabInfo.setTabName(tabs[i]);
                tabInfoList.add(tabInfo);
                SearchResultFragment resultFragment = SearchResultFragment.newInstance(presenter.getSearchType(i));
                fragments.add(resultFragment);
            }

            TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                    fragments, tabs);
            vpSearch.setAdapter(pagerAdapter);
            // A limit equal to the tab count keeps every result page's fragment alive; with 3
            // tabs, all 3 stay retained while swiping.
            vpSearch.setOffscreenPageLimit(tabs.length);
            tabSearch.setupWithViewPager(vpSearch);
            TabLayoutHelper.setupTabs(tabInfoList, tabSearch, 15, 14);
        }
        // Every new search starts on the first tab.
        vpSearch.setCurrentItem(0);
    }

    private void search(String title) {

        ScreenUtils.hideKeyboard(this);
        llSearchHistory.setVisibility(View.GONE);
        llSearchResult.setVisibility(View.VISIBLE);
        tvSearchClear.setVisibility(View.GONE);
        tvSearchNodata.setVisibility(View.GONE);

        initResultTabs();

        // After initResultTabs the current item is 0, so the first tab's fragment receives the
        // query with the type the presenter maps to index 0.
        SearchResultFragment resultFragment = (SearchResultFragment) fragments.get(vpSearch.getCurrentItem());
        resultFragment.search(title, presenter.getSearchType(vpSearch.getCurrentItem()));
        // Removing before adding keeps a single registration of the listener, however many
        // searches run.
        vpSearch.removeOnPageChangeListener(pageChangeListener);
        vpSearch.addOnPageChangeListener(pageChangeListener);

    }

    /**
     * Re-runs the stored keyword on whichever tab becomes selected, using that tab's search type;
     * fragments is non-null here because the listener is added only after initResultTabs.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if (keyword!=null) {
                SearchResultFragment resultFragment = (SearchResultFragment) fragments.get(position);
                resultFragment.search(keyword, presenter.getSearchType(position));
            }
        }
    };

    @Override
    public void onHotKeysLoaded(List<SearchHotKey> list) {
        // Collects only each hot key's word, in list order, for the label view.
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            labels.add(list.get(i).getWord());
        }
        // The cast holds because labels was created as an ArrayList.
        labelSearch.setLabels((ArrayList<String>) labels);
        // Label taps search the word without saving it to history.
        labelSearch.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View v, String word, int position) {
                keyword = word;
                etSearch.setText(word);
                search(word);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the bound pager field has already been cleared.
        if (vpSearch != null) {
            vpSearch.removeOnPageChangeListener(pageChangeListener);
        }
    }
}
