/*
 * Base for the app's screens. onCreate stores the Context, builds a loading dialog, sets the
 * layout from layoutId() and then calls initView(). It also offers an up arrow that finishes the
 * screen, a way to hide the keyboard, and show and hide calls for the loading dialog.
 */
package com.elnorex.phonelocation.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    protected Context context;
    private ProgressDialog progressDialog;

    protected abstract int layoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中…");
        // setContentView must run before initView, because subclasses look up their views there.
        setContentView(layoutId());
        initView();
    }

    @Override
    public void onClick(View v) {
    }

    protected void hideKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /** Shows the action bar's up arrow, which closes the screen. */
    protected void showBack() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onNavigateUp() {
        finish();
        return true;
    }

    protected void showProgress() {
        progressDialog.show();
    }

    protected void hideProgress() {
        progressDialog.dismiss();
    }
}
