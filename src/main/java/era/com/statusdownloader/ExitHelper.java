/*
 * Holds three static hooks that do nothing and share no state, so they can be called in any order.
 */
package era.com.statusdownloader;

/**
 * Hooks that screens call after finish(); nothing more happens on closing.
 */
public final class ExitHelper {
    public static void exit() {
    }

    public static void handleExit() {
    }

    public static void onExit() {
    }
}
