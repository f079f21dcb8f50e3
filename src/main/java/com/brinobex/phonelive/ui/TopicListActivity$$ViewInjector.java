/*
 * Binds the two views that TopicListActivity marks with @InjectView: inject looks up each required
 * view by id in the source and casts it into the target's field, and reset sets both fields back
 * to null.
 */
package com.brinobex.phonelive.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.brinobex.phonelive.R;

public class TopicListActivity$$ViewInjector<T extends TopicListActivity> implements ButterKnife.Injector<T> {

  /**
   * Each view is looked up first and then cast to the field's type; the quoted field name only
   * appears in ButterKnife's error message when the id is absent.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sl_topic_title, "field 'mSfTopicTitle'");
    target.mSfTopicTitle = finder.castView(view, R.id.sl_topic_title, "field 'mSfTopicTitle'");
    view = finder.findRequiredView(source, R.id.gv_topic_title, "field 'mGvTopicTitle'");
    target.mGvTopicTitle = finder.castView(view, R.id.gv_topic_title, "field 'mGvTopicTitle'");
  }

  @Override public void reset(T target) {
    target.mSfTopicTitle = null;
    target.mGvTopicTitle = null;
  }
}
