/*
 * Holds one shared EmptyRunnable whose run does nothing. It can be passed wherever a non-null
 * Runnable is required, and toString names it in logs.
 */
package app.util.empty;

public final class Runnables {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    public static final class EmptyRunnable implements Runnable {
        @Override // java.lang.Runnable
        public final void run() {
        }

        @Override
        public final String toString() {
            return "EmptyRunnable";
        }
    }
}
