/*
 * A two-button confirmation dialog that cannot be cancelled with the back key. The constructor
 * inflates the layout, installs it, looks up both buttons and routes their clicks to onClick.
 * After that, the chainable setters fill in the title, the HTML message and the button labels. The
 * left button only closes the dialog. The right button calls the registered listener with this
 * dialog and then closes it, so setListener has to be called before the user can press it.
 */
package com.symevia.environmentmonitor.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.symevia.environmentmonitor.R;

public class DoubleConfirmDialog  extends Dialog implements android.view.View.OnClickListener,DialogInterface.OnDismissListener{
	private Context      mContext;
	private TextView 	mTitle,mMsg;
	private Button 		mCancleBut,mDetermineBut;
	private View 		mView;

	private CallBackDialogListener listener;

	/**
	 * Does the same as the constructor, but lets a caller chain the whole setup in one expression,
	 * for example builder(ctx).setTitle(t).setListener(l).show().
	 */
	public static DoubleConfirmDialog builder(Context context){
		return new DoubleConfirmDialog(context);
	}

	/**
	 * Each setter writes straight to a view found during construction and returns this, so setters
	 * can run in any order, before or after show().
	 */
	public DoubleConfirmDialog setLeftButName(String text){
		mCancleBut.setText(text);
		return this;
	}
	public DoubleConfirmDialog setRightButName(String text){
		mDetermineBut.setText(text);
		return  this;
	}
	/**
	 * The content is parsed as HTML, so markup such as <b> renders as formatting and a literal '<'
	 * has to be escaped.
	 */
	public DoubleConfirmDialog setContent(String content){
		mMsg.setText(Html.fromHtml(content));
		return this;
	}
	public DoubleConfirmDialog setTitle(String text){
		mTitle.setText(text);
		return this;
	}

	public DoubleConfirmDialog setListener(CallBackDialogListener listener){
		this.listener = listener;
		return this;
	}
	public DoubleConfirmDialog(Context context) {
		super(context, R.style.custom_dialog);
		// The layout is inflated with no parent, so the root's layout parameters are not applied,
		// and the dialog's style controls the window.
		mView 		= 	LayoutInflater.from(context).inflate(R.layout.login_out_dialog, null);
		mContext 	= 	context;
		init();
	}
	private void init() {
		setContentView(mView);
		// With this set, only the two buttons close the dialog.
		setCancelable(false);
		findViewByIds();
		setListener();
	}
	private void findViewByIds(){
		mTitle = mView.findViewById(R.id.title);
		mMsg  = mView.findViewById(R.id.msg);
		mCancleBut = mView.findViewById(R.id.cancleBut);
		mDetermineBut = mView.findViewById(R.id.determineBut);
	}
	private void setListener() {
		mCancleBut.setOnClickListener(this);
		mDetermineBut.setOnClickListener(this);
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancleBut:
			dismiss();
			break;
			case R.id.determineBut:
			// The listener gets the dialog while it is still showing, and dismiss runs only after
			// the listener returns.
			listener.determineOnClick(this);
			dismiss();
			break;
		}
	}

	public interface CallBackDialogListener{
		void determineOnClick(DoubleConfirmDialog dialog);
	}
}
