/*
 * Receives checked-state changes for hidden, locked and selected.
 */
package app.ui;

public interface ToggleCallbacks {
    void setHidden(boolean isChecked);
    void setLocked(boolean isChecked);
    void setSelected(boolean isChecked);
}
