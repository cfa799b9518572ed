package app.ui;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class DisposableViewModel extends ViewModel {

	public final CompositeDisposable disposables = new CompositeDisposable();

	/** Posted true when an interstitial shows over this screen. */
	public final androidx.lifecycle.MutableLiveData<Boolean> adShown = new androidx.lifecycle.MutableLiveData<>();

	@Override
	public void onCleared() {
		// Clears the tracked resources unless the container is already disposed.
		disposables.clear();
		super.onCleared();
	}
}
