/*
 * Shows a text line built from a tabs string passed in through the arguments Bundle. getInstance
 * stores the value under "tabs", the setArguments override copies it into the field, and initView
 * writes it into textView.
 */
package com.caltelio.repository;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.caltelio.view.fragment.BaseFragment;
import com.evriren.frame.zswlinternal.R;

		public class Add_Fragment extends BaseFragment {
			@BindView(R.id.textView)
			TextView textView;
			private String tabs;

			@Override
			protected int generateContentViewID() {
				return R.layout.fragment_add;
			}

			@Override
			public void initView() {
				textView.setText("新增Fragment("+tabs+")");
			}

			@Override
			public void requestData() {

			}

			public static Add_Fragment getInstance(String tabs) {
				Bundle bundle = new Bundle();
				bundle.putString("tabs", tabs);

				Add_Fragment fra = new Add_Fragment();
				fra.setArguments(bundle);

				return fra;
			}

			@Override
			public void setArguments(Bundle args) {
				super.setArguments(args);
				// Copying the value here sets tabs before initView reads it, provided the fragment
				// was made through getInstance.
				tabs = args.getString("tabs");
			}
		}
