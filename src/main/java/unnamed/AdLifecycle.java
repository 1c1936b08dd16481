/*
 * Declares visibility toggling and loading as operations every subclass must implement.
 */
package unnamed;

/**
 * 广告生命周期
 */
public abstract class AdLifecycle {

    AdLifecycle() {
    }

    abstract void setVisible(boolean visible);

    abstract void load();
}
