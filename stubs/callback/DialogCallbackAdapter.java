// Stand-in for the office-document engine (not served here): the action a ZoomDialog reports to;
// it hands out the control it was made with.
package callback;

import java.util.Vector;

import controller.Control;
import controller.Controllable;

public class DialogCallbackAdapter implements Controllable {
    private final Control control;

    public DialogCallbackAdapter(Control control) {
        this.control = control;
    }

    @Override
    public Control getControl() {
        return control;
    }

    @Override
    public void onUpdate(Vector<?> updated) {
    }
}
