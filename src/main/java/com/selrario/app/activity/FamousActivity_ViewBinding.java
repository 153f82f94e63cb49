/*
 * Binds FamousActivity's view fields and click handlers to views found under a root view, and
 * undoes that binding in unbind. The constructor looks up eight fields and seven click targets by
 * resource id. Each click target is kept in a field of its own so that unbind can remove its
 * listener later. Every listener forwards to the single target.onClick, which tells the views
 * apart by id. The binding must be unbound once only, because a second call to unbind throws.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;

public class FamousActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared by unbind, where a null value marks the bindings as already
   * cleared.
   */
  private FamousActivity target;

  /**
   * Like the other six View fields, this holds a clicked view only so that unbind can detach its
   * listener.
   */
  private View collectView;

  private View backView;

  private View introduceView;

  private View worksMoreView;

  private View newsMoreView;

  private View vodMoreView;

  private View liveMoreView;

  @UiThread
  public FamousActivity_ViewBinding(FamousActivity target) {
    // The window's decor view is used as the root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamousActivity_ViewBinding(final FamousActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the tree or the view has another
    // type, and the quoted text names the field in that error.
    target.ivFamousHead = Utils.findRequiredViewAsType(source, R.id.iv_famous_head, "field 'ivFamousHead'", ImageView.class);
    target.tvFamousName = Utils.findRequiredViewAsType(source, R.id.tv_famous_name, "field 'tvFamousName'", TextView.class);
    // This view is both a field and a click target, so it is fetched untyped once, cast for the
    // field, and kept untyped for its listener.
    view = Utils.findRequiredView(source, R.id.iv_famous_collect, "field 'ivFamousCollect' and method 'onClick'");
    target.ivFamousCollect = Utils.castView(view, R.id.iv_famous_collect, "field 'ivFamousCollect'", ImageView.class);
    collectView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives too soon after the
    // previous one, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rcvFamousWorks = Utils.findRequiredViewAsType(source, R.id.rcv_famous_works, "field 'rcvFamousWorks'", RecyclerView.class);
    target.rcvFamousNews = Utils.findRequiredViewAsType(source, R.id.rcv_famous_news, "field 'rcvFamousNews'", RecyclerView.class);
    target.rcvFamousVod = Utils.findRequiredViewAsType(source, R.id.rcv_famous_vod, "field 'rcvFamousVod'", RecyclerView.class);
    target.rcvFamousLive = Utils.findRequiredViewAsType(source, R.id.rcv_famous_live, "field 'rcvFamousLive'", RecyclerView.class);
    target.tvFamousDesc = Utils.findRequiredViewAsType(source, R.id.tv_famous_desc, "field 'tvFamousDesc'", TextView.class);
    // The back icon gets no field, only a click listener, and the next four views are bound the
    // same way.
    view = Utils.findRequiredView(source, R.id.iv_famous_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_famous_introduce, "method 'onClick'");
    introduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_famous_works_more, "method 'onClick'");
    worksMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_famous_news_more, "method 'onClick'");
    newsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_famous_vod_more, "method 'onClick'");
    vodMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_famous_live_more, "method 'onClick'");
    liveMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousActivity target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are cleared on the activity so it holds no references to the views after
    // unbinding.
    target.ivFamousHead = null;
    target.tvFamousName = null;
    target.ivFamousCollect = null;
    target.rcvFamousWorks = null;
    target.rcvFamousNews = null;
    target.rcvFamousVod = null;
    target.rcvFamousLive = null;
    target.tvFamousDesc = null;

    // Each listener is removed because the anonymous listener captures target and would keep the
    // activity reachable from the view.
    collectView.setOnClickListener(null);
    collectView = null;
    backView.setOnClickListener(null);
    backView = null;
    introduceView.setOnClickListener(null);
    introduceView = null;
    worksMoreView.setOnClickListener(null);
    worksMoreView = null;
    newsMoreView.setOnClickListener(null);
    newsMoreView = null;
    vodMoreView.setOnClickListener(null);
    vodMoreView = null;
    liveMoreView.setOnClickListener(null);
    liveMoreView = null;
  }
}
