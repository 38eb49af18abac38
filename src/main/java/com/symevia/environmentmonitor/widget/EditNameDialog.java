/*
 * A name-entry dialog that cannot be cancelled with the back key. Its edit field can be pre-filled
 * through setContent, and the chainable setters work as in the two-button confirmation dialog. On
 * confirm, the text is trimmed. An empty result shows a short toast and leaves the dialog open.
 * Any other value goes to the listener as a plain string, and then the dialog closes.
 */
package com.symevia.environmentmonitor.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.utils.ToastUtil;

public class EditNameDialog extends Dialog implements View.OnClickListener,DialogInterface.OnDismissListener{
	private Context      mContext;
	private TextView 	mTitle;
	private EditText    edtName;
	private Button 		mCancleBut,mDetermineBut;
	private View 		mView;

	private EditNameDialog.CallBackDialogListener listener;

	public static EditNameDialog builder(Context context){
		return new EditNameDialog(context);
	}

	public EditNameDialog setLeftButName(String text){
		mCancleBut.setText(text);
		return this;
	}
	public EditNameDialog setRightButName(String text){
		mDetermineBut.setText(text);
		return  this;
	}
	/**
	 * Pre-fills the editable field rather than a label, and parses HTML first, so "a&amp;b"
	 * appears as "a&b".
	 */
	public EditNameDialog setContent(String content){
		edtName.setText(Html.fromHtml(content));
		return this;
	}
	public EditNameDialog setTitle(String text){
		mTitle.setText(text);
		return this;
	}

	public EditNameDialog setListener(EditNameDialog.CallBackDialogListener listener){
		this.listener = listener;
		return this;
	}
	public EditNameDialog(Context context) {
		super(context, R.style.custom_dialog);
		mView 		= 	LayoutInflater.from(context).inflate(R.layout.login_edit_name_dialog, null);
		mContext 	= 	context;
		init();
	}
	private void init() {
		setContentView(mView);
		setCancelable(false);
		findViewByIds();
		setListener();
	}
	private void findViewByIds(){
		mTitle = mView.findViewById(R.id.title);
		edtName = mView.findViewById(R.id.edt_name);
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
				// The text is trimmed first, so input of only spaces counts as empty, and "  Lab 1
				// " reaches the listener as "Lab 1".
				String name = edtName.getText().toString().trim();
				if(TextUtils.isEmpty(name)){
					// The dialog is not dismissed here, so the user can correct the name in place.
					ToastUtil.showMessageShortTime(mContext,"设备名称不能为空!");
				}else{
					// The listener runs before dismiss, so it still sees the dialog as showing.
					listener.determineOnClick(name);
					dismiss();
				}
				break;
		}
	}

	public interface CallBackDialogListener{
		void determineOnClick(String name);
	}
}
