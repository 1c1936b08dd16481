package unnamed;

import android.content.Context;

public interface ContentProcessorFactory {
    /**
     * Builds the ActionItem for the given content string within the context.
     */
    ActionItem createProcessor(Context context, String content);
}
