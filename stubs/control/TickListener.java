// Stand-in for the office-document engine (not served here): what a DelayedTicker calls on each
// tick.
package control;

public interface TickListener {
    void onTick();
}
