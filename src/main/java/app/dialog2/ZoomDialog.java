/*
 * Dialog showing a DialogContentLayout built in the constructor; onCreate installs it and posts
 * onContentReady to the view's message queue, so it runs after onCreate returns. dismiss always
 * calls onDismiss after the base dismissal. onDismiss, onContentReady, onConfigChanged and onClick
 * throw NullPointerException here unless a subclass overrides them.
 */
package app.dialog2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import java.util.Vector;

import callback.DialogCallbackAdapter;
import controller.Controllable;

public class ZoomDialog extends Dialog implements View.OnClickListener {

	public Controllable listener;
    public Vector<Object> items;

    public ZoomDialog(FragmentActivity parent, DialogCallbackAdapter listener, Vector items, int viewId, String title) {
		super(parent);
        
        this.items = items;
		this.listener = listener;

		contentLayout = new DialogContentLayout(parent, this);
		setTitle(title);
	}

	@Override
	public final void dismiss() {
		super.dismiss();
		onDismiss();
	}

	public void onDismiss() {
		throw null;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public final void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		
        setContentView(contentLayout);
		// Posting rather than calling directly lets the content view be attached before
		// onContentReady runs.
		contentLayout.post(new Runnable() {

			@Override
			public final void run() {
				onContentReady();
			}
		});
	}

	public void onContentReady() {
		throw null;
	}
    
	public void onConfigChanged() {
		throw null;
	}

	@Override
	public void onClick(View view) {
		throw null;
	}
    
    public DialogContentLayout contentLayout;
    public Button button;
}
