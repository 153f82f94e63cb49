/*
 * Shows one paged list of content for a famous person, either works, news, live or vod, chosen by
 * the "type" intent extra, with the id from "famousId". initParams sets the layout and reads both
 * extras, and initViews then builds the presenter, configures the list for the type and requests
 * the first page. Pull-to-refresh reloads with isRefresh true, while RecyclerLoadMore requests the
 * next page with false. The presenter answers through the MixedContentCallback methods, each
 * appending to its own adapter and settling the footer, or through onListLoadFailed. Only the
 * adapter for listType is created, so the presenter must answer with the callback that matches the
 * request.
 */
package com.selrario.app.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.adapter.FamousWorksAdapter;
import com.selrario.app.adapter.LiveAdapter;
import com.selrario.app.adapter.NewsAdapter;
import com.selrario.app.adapter.VideoAdapter;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.FamousWorks;
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.bean.NewsInfo;
import com.selrario.app.bean.VodInfo;
import com.selrario.app.contract.MixedContentCallback;
import com.selrario.app.presenter.WorksListPresenter;
import com.selrario.app.utils.RecyclerLoadMore;
import com.selrario.app.view.ListDividerDecoration;
import com.selrario.app.view.SpringFooter;
import com.selrario.app.view.SpringHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

/**
 * 名家更多（新闻、作品）
 */

public class FamousMoreActivity extends BaseActivity implements MixedContentCallback {

  @BindView(R.id.tv_famore_title)
  TextView tvFamoreTitle;
  @BindView(R.id.rcv_famore)
  RecyclerView rcvFamore;
  @BindView(R.id.sv_famore)
  SpringView svFamore;
  @BindView(R.id.iv_child_nodata)
  ImageView ivChildNodata;
  @BindView(R.id.ll_nodata)
  LinearLayout llNodata;

  /**
   * One of "famous_works", "famous_news", "famous_live" or "famous_vod". It drives the adapter
   * switch, the request switch and isNewsType.
   */
  private String listType;
  /**
   * Passed unchanged to every presenter load call.
   */
  private String famousId;
  private NewsAdapter newsAdapter;
  private VideoAdapter vodAdapter;
  private LiveAdapter liveAdapter;
  private FamousWorksAdapter worksAdapter;
  private WorksListPresenter presenter;
  /**
   * hasMore starts true, and each loaded callback overwrites it with the presenter's value.
   * isNewsType is true only for the news list.
   */
  private boolean hasMore = true, isNewsType;

  @Override
  protected void initParams() {
    setContentView(R.layout.activity_famous_more);

    // 获取名家作品或新闻
    listType = getIntent().getStringExtra("type");
    // Both extras are read before initViews, because setupAdapter and requestData switch on
    // listType.
    famousId = getIntent().getStringExtra("famousId");
  }

  @Override
  protected void initViews() {
    // The activity passes itself as the callback, so results come back through the on...Loaded
    // methods below.
    presenter = new WorksListPresenter(context, this);
    // The adapter is set up before the first request, so the callback that appends to it finds it
    // created.
    setupAdapter();
    // The first load is a refresh, so the adapter starts from the returned page.
    requestData(true);

    // Only onRefresh reloads, and it always reloads as a refresh. onLoadmore is left empty.
    svFamore.setListener(new SpringView.OnFreshListener() {
      @Override
      public void onRefresh() {
        requestData(true);
      }

      @Override
      public void onLoadmore() {

      }
    });
    // Only the header is set here. A footer is added later when the data ends or a load fails.
    svFamore.setHeader(new SpringHeader(context));

    // 如果是新闻列表
    if (TextUtils.equals(listType, "famous_news")) {
      isNewsType = true;
    } else {
      isNewsType = false;
    }

    // 加载更多
    new RecyclerLoadMore(context, rcvFamore, hasMore, isNewsType).setOnLoadMoreListener(
      new RecyclerLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
          requestData(false);
        }
      });
  }

  /**
   * 根据列表类型设置Adapter、标题
   */
  private void setupAdapter() {
    // A two-column vertical grid, shared by works, live and vod. News uses its own linear layout
    // instead.
    GridLayoutManager layoutManager = new GridLayoutManager(context, 2, GridLayoutManager
      .VERTICAL, false);

    // A switch on a null String throws NullPointerException, so the "type" extra must be present.
    // An unknown type leaves the title, layout and adapter unset.
    switch (listType) {
      case "famous_works":
        tvFamoreTitle.setText(getString(R.string.famous_works));
        rcvFamore.setLayoutManager(layoutManager);
        rcvFamore.setHasFixedSize(true);
        worksAdapter = new FamousWorksAdapter(context);
        rcvFamore.setAdapter(worksAdapter);
        break;

      case "famous_news":
        tvFamoreTitle.setText(getString(R.string.famous_news));
        // 设置新闻布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcvFamore.setLayoutManager(linearLayoutManager);
        // Only the news list gets divider lines between its rows.
        rcvFamore.addItemDecoration(new ListDividerDecoration(context,LinearLayoutManager.VERTICAL,1,R.color.dfdfdf));
        newsAdapter = new NewsAdapter(context,true);
        rcvFamore.setAdapter(newsAdapter);
        break;

      case "famous_live":
        tvFamoreTitle.setText(getString(R.string.famous_live));
        rcvFamore.setLayoutManager(layoutManager);
        rcvFamore.setHasFixedSize(true);
        liveAdapter = new LiveAdapter(context);
        rcvFamore.setAdapter(liveAdapter);
        break;

      case "famous_vod":
        tvFamoreTitle.setText(getString(R.string.famous_vod));
        rcvFamore.setLayoutManager(layoutManager);
        rcvFamore.setHasFixedSize(true);
        vodAdapter = new VideoAdapter(context);
        rcvFamore.setAdapter(vodAdapter);
        break;
    }
  }

  /**
   * 获取名家更多（作品、新闻等）数据
   */
  private void requestData(boolean isRefresh) {
    // isRefresh is passed through to the presenter, and its callbacks hand it back to the adapter
    // append methods.
    switch (listType) {
      case "famous_news":
        presenter.loadNews(isRefresh, famousId);
        break;

      case "famous_vod":
        presenter.loadVod(isRefresh, famousId);
        break;

      case "famous_live":
        presenter.loadLive(isRefresh, famousId);
        break;

      case "famous_works":
        presenter.loadFamousWorks(isRefresh, famousId);
        break;
    }
  }

  @OnClick(R.id.iv_famore_back)
  public void onClick(View view) {
    // Only the back icon is bound to this handler.
    switch (view.getId()) {
      case R.id.iv_famore_back:
        finish();
        break;
    }
  }

  @Override
  public void onNewsLoaded(boolean isRefresh, List<NewsInfo> newsInfoList, boolean hasMore) {
    // The callback's hasMore is stored in the field, and updateFooter uses the argument directly.
    this.hasMore = hasMore;
    // Every loaded callback hides the no-data view first. Only onListLoadFailed shows it again.
    llNodata.setVisibility(View.GONE);
    newsAdapter.appendNews(isRefresh, newsInfoList);
    // Ends both the pull-to-refresh header and any footer loading state.
    svFamore.onFinishFreshAndLoad();

    // The footer is installed only when this was the last page.
    updateFooter(hasMore);
  }

  @Override
  public void onVodsLoaded(boolean isRefresh, List<VodInfo> vodInfoList, boolean hasMore) {
    this.hasMore = hasMore;
    llNodata.setVisibility(View.GONE);
    vodAdapter.appendVideos(isRefresh, vodInfoList);
    svFamore.onFinishFreshAndLoad();
    updateFooter(hasMore);
  }

  @Override
  public void onLivesLoaded(boolean isRefresh, List<LiveInfo> liveInfoList, boolean hasMore) {
    this.hasMore = hasMore;
    llNodata.setVisibility(View.GONE);
    liveAdapter.addLives(isRefresh, liveInfoList);
    svFamore.onFinishFreshAndLoad();
    updateFooter(hasMore);
  }

  @Override
  public void onFamousWorksLoaded(boolean isRefresh, List<FamousWorks> worksList, boolean hasMore) {
    this.hasMore = hasMore;
    llNodata.setVisibility(View.GONE);
    worksAdapter.addWorks(isRefresh, worksList);
    svFamore.onFinishFreshAndLoad();
    updateFooter(hasMore);
  }

  @Override
  public void onListLoadFailed() {
    // 关闭下拉刷新
    svFamore.onFinishFreshAndLoad();
    // 上拉加载更多结束
    svFamore.setFooter(new SpringFooter(context));

    // True if any created adapter is empty. Since only the adapter for listType exists, this
    // checks the current list. A failure while items are shown leaves them in place with no
    // no-data view.
    if ((newsAdapter != null && newsAdapter.getItemCount() == 0) || (vodAdapter != null && vodAdapter.getItemCount() == 0)
      || (liveAdapter != null && liveAdapter.getItemCount() == 0) || (worksAdapter != null && worksAdapter.getItemCount() == 0)) {
      // 列表为空时显示暂无数据
      llNodata.setVisibility(View.VISIBLE);
      // 随机改变暂无数据的图片
      int x = (int) (Math.random() * (5) + 1);
      // Looks up the drawable "nodata1" through "nodata5" by name in this package. getIdentifier
      // returns 0 when the name is absent.
      int resId = getResources().getIdentifier("nodata" + x, "drawable",
        getPackageName());
      ivChildNodata.setImageResource(resId);
    }
  }

  /**
   * 更新Footer
   */
  private void updateFooter(boolean hasMore) {
    // With more pages left, the footer is left as it was. It is never removed here.
    if (!hasMore) {
      svFamore.setFooter(new SpringFooter(context));
    }
  }
}
