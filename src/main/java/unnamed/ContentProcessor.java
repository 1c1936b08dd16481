/*
 * A single-method contract that turns a content string into an ActionItem.
 */
package unnamed;

import android.content.Context;

public interface ContentProcessor {
    /**
     * Builds the ActionItem for the given content string within the context.
     */
    ActionItem createActionItem(Context context, String content);
}
