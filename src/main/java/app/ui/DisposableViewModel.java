package app.ui;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class DisposableViewModel extends ViewModel {

	public final CompositeDisposable disposables = new CompositeDisposable();

	@Override
	public void onCleared() {
		// Clears the tracked resources unless the container is already disposed.
		disposables.clear();
		super.onCleared();
	}
}
