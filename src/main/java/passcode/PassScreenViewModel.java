package passcode;

import app.ui.DisposableViewModel;

/**
 * View model for the passcode screen; the screen keeps its own state, everything else is inherited
 * from DisposableViewModel.
 */
public class PassScreenViewModel extends DisposableViewModel {
    public PassScreenViewModel() {
    }
}
