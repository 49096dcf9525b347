/*
 * Base screen that sets the subclass layout, binds views, sets the status bar color, then calls
 * initView and requestData in that order.
 */
package com.caltelio.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.evriren.frame.zswlinternal.R;

public abstract class BaseActivity extends FragmentActivity {

	private Unbinder bind;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(generateContentLayoutId());
		// Binding must follow setContentView so the annotated views exist; it also runs before
		// initView, so subclasses can use bound fields there.
		bind = ButterKnife.bind(this);
      StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.new_base_color));
		initView();
		// requestData runs right after initView, so any state a subclass's request needs must be
		// set up in initView.
		requestData();
	}


	public abstract int generateContentLayoutId() ;

	public abstract void initView();

	public abstract void requestData();
}
