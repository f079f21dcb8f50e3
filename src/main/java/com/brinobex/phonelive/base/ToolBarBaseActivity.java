/*
 * Subclasses supply the layout and the action-bar choices. onCreate runs their initView before
 * initData, so data loading can use the views initView found. The home arrow closes the screen,
 * and injected view references are released in onDestroy.
 */
package com.brinobex.phonelive.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

/** Base of the app's screens: layout, injected views and action bar, then initView, initData. */
public abstract class ToolBarBaseActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Injection must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.inject(this);
        if (hasActionBar()) {
            getActionBar().setDisplayHomeAsUpEnabled(hasBackButton());
        } else {
            getActionBar().hide();
        }
        initView();
        initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the up arrow that hasBackButton turns on; any other item goes to the platform.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    protected void setActionBarTitle(String title) {
        getActionBar().setTitle(title);
    }

    protected abstract int getLayoutId();

    protected abstract boolean hasActionBar();

    protected abstract boolean hasBackButton();

    public abstract void initView();

    public abstract void initData();
}
