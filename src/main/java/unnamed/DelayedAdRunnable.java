/*
 * Posts an AdRunnable wrapping itself, delayed until the config's absolute show time; for example,
 * a showTime 3000 ms after now gives a 3000 ms delay.
 */
package unnamed;

import android.os.Handler;

/**
 * 广告容器显示延时
 */
class DelayedAdRunnable implements Runnable {
    final AdContainer owner;
    final AdConfig config;

    DelayedAdRunnable(AdContainer owner, AdConfig config) {
        this.owner = owner;
        this.config = config;
    }

    @Override
    public void run() {
        // The no-argument Handler binds to the current thread's Looper, so run must execute on a
        // thread that has one.
        new Handler().postDelayed(new AdRunnable(this), config.getShowTime() - System.currentTimeMillis());
    }
}
