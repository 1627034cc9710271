/*
 * Holds a single static hook that does nothing and keeps no state.
 */
package era.com.statusdownloader;

/**
 * Hook that screens call after finish(); nothing more happens on closing.
 */
public final class ScreenCloseHandler {
    public static void onScreenClosed() {
    }
}
