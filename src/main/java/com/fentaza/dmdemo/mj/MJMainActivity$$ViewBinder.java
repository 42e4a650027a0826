/*
 * Wires MJMainActivity's tab bar for Butter Knife. bind returns an InnerUnbinder whose constructor
 * looks up every annotated view in the source by id and stores it into the activity's fields. The
 * constructor also routes clicks on the five tab containers to the activity's onClick. The
 * unbinder keeps its own references to those five containers, so that unbind can detach their
 * listeners after the activity's fields are nulled. Every lookup is required, so binding must
 * happen after the layout is in place, and unbind may be called only once per bind.
 */
package com.fentaza.dmdemo.mj;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fentaza.dmdemo.R;

/**
 * The type parameter lets the same binder serve MJMainActivity subclasses; bind does all of its
 * work at once, inside the InnerUnbinder constructor.
 */
public class MJMainActivity$$ViewBinder<T extends MJMainActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MJMainActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks it for null to detect a second call.
     */
    protected T target;

    /**
     * These container references exist only so that unbind can clear their click listeners; the
     * activity's own fields for the same views are nulled separately.
     */
    private View llTabberHomeView;

    private View llTabberZixueView;

    private View llTabberKaochangView;

    private View llTabberToolsView;

    private View llTabberMineView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;
      // findRequiredViewAsType fails with the quoted field description if the id is absent or the
      // view is not a LinearLayout, so a layout that drops one of these ids breaks binding as soon
      // as the screen is built.
      target.llTabBar = finder.findRequiredViewAsType(source,
          R.id.ll_tabs_bar, "field 'llTabBar'", LinearLayout.class);
      View view;
      // Each tab container is fetched once and used both as the activity field and as the click
      // target, which is why its description names both the field and the method.
      view = finder.findRequiredView(source, R.id.ll_tabbar_home, "field 'llTabberHome' and method 'onClick'");
      target.llTabberHome = finder.castView(view, R.id.ll_tabbar_home, "field 'llTabberHome'");
      llTabberHomeView = view;
      // The debouncing listener forwards the clicked view to onClick. All five containers share
      // that one handler, and it tells the tabs apart by the view's id.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_tabbar_zixue, "field 'llTabberZixue' and method 'onClick'");
      target.llTabberZixue = finder.castView(view, R.id.ll_tabbar_zixue, "field 'llTabberZixue'");
      llTabberZixueView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_tabbar_kaochang, "field 'llTabberKaochang' and method 'onClick'");
      target.llTabberKaochang = finder.castView(view, R.id.ll_tabbar_kaochang, "field 'llTabberKaochang'");
      llTabberKaochangView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_tabbar_tools, "field 'llTabberTools' and method 'onClick'");
      target.llTabberTools = finder.castView(view, R.id.ll_tabbar_tools, "field 'llTabberTools'");
      llTabberToolsView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_tabbar_mine, "field 'llTabberMine' and method 'onClick'");
      target.llTabberMine = finder.castView(view, R.id.ll_tabbar_mine, "field 'llTabberMine'");
      llTabberMineView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Labels and icons get no listeners; setTab only toggles their selected state.
      target.tvTabberHome = finder.findRequiredViewAsType(source,
          R.id.tv_tabbar_home, "field 'tvTabberHome'", TextView.class);
      target.tvTabberKaochang = finder.findRequiredViewAsType(source,
          R.id.tv_tabbar_kaochang, "field 'tvTabberKaochang'", TextView.class);
      target.tvTabberZixue = finder.findRequiredViewAsType(source,
          R.id.tv_tabbar_zixue, "field 'tvTabberZixue'", TextView.class);
      target.tvTabberTools = finder.findRequiredViewAsType(source,
          R.id.tv_tabbar_tools, "field 'tvTabberTools'", TextView.class);
      target.tvTabberMine = finder.findRequiredViewAsType(source,
          R.id.tv_tabbar_mine, "field 'tvTabberMine'", TextView.class);
      target.ivTabberHome = finder.findRequiredViewAsType(source,
          R.id.iv_tabbar_home, "field 'ivTabberHome'", ImageView.class);
      target.ivTabberZixue = finder.findRequiredViewAsType(source,
          R.id.iv_tabbar_zixue, "field 'ivTabberZixue'", ImageView.class);
      target.ivTabberKaochang = finder.findRequiredViewAsType(source,
          R.id.iv_tabbar_kaochang, "field 'ivTabberKaochang'", ImageView.class);
      target.ivTabberTools = finder.findRequiredViewAsType(source,
          R.id.iv_tabbar_tools, "field 'ivTabberTools'", ImageView.class);
      target.ivTabberMine = finder.findRequiredViewAsType(source,
          R.id.iv_tabbar_mine, "field 'ivTabberMine'", ImageView.class);
    }

    @Override
    public void unbind() {
      // A second call fails here instead of dereferencing the container fields below, which the
      // first call already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.llTabBar = null;
      target.llTabberHome = null;
      target.llTabberZixue = null;
      target.llTabberKaochang = null;
      target.llTabberTools = null;
      target.llTabberMine = null;
      target.tvTabberHome = null;
      target.tvTabberKaochang = null;
      target.tvTabberZixue = null;
      target.tvTabberTools = null;
      target.tvTabberMine = null;
      target.ivTabberHome = null;
      target.ivTabberZixue = null;
      target.ivTabberKaochang = null;
      target.ivTabberTools = null;
      target.ivTabberMine = null;

      // Each listener is cleared before its reference is dropped, so the view no longer calls into
      // the activity.
      llTabberHomeView.setOnClickListener(null);
      llTabberHomeView = null;
      llTabberZixueView.setOnClickListener(null);
      llTabberZixueView = null;
      llTabberKaochangView.setOnClickListener(null);
      llTabberKaochangView = null;
      llTabberToolsView.setOnClickListener(null);
      llTabberToolsView = null;
      llTabberMineView.setOnClickListener(null);
      llTabberMineView = null;
      // Cleared last so that the guard at the top trips on any later call.
      this.target = null;
    }
  }
}
