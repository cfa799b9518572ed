/*
 * Vertical LinearLayout holding a ZoomDialog's content; after the base class handles a
 * configuration change it calls the dialog's onConfigChanged, so the dialog learns of changes
 * through its own view.
 */
package app.dialog2;

import android.content.res.Configuration;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

public final class DialogContentLayout extends LinearLayout {

		@Override
		public final void onConfigurationChanged(Configuration arg0) {
			super.onConfigurationChanged(arg0);
			dialog.onConfigChanged();
		}

		public DialogContentLayout(FragmentActivity context, ZoomDialog dialog){
			super(context);
			setOrientation(LinearLayout.VERTICAL);
			this.dialog = dialog;
		}
        
        public ZoomDialog dialog;
	}
