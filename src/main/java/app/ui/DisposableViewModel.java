package app.ui;

import androidx.lifecycle.ViewModel;

public abstract class DisposableViewModel extends ViewModel {

	public final ja.b_2 disposables = new ja.b_2();

	@Override
	public void onCleared() {
		ja.b_2 disposables = this.disposables;
		// Clears the tracked resources unless the container is already disposed.
		clear: {
			// The unlocked read skips the lock in the common case; b is checked again under the
			// lock.
			if (!disposables.b) {
				ua.b_2<ja.c_2> resources;
				synchronized (disposables) {
					if (disposables.b) {
						break clear;
					}
					// a is taken and set to null under the lock, so only one caller gets the list;
					// c runs after the lock is released.
					resources = disposables.a;
					disposables.a = null;
				}
				ja.b_2.c(resources);
			}
		}
		super.onCleared();
	}
}
