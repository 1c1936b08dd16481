// Stand-in for MaterialSearchBar (com.mancj:MaterialSearchBar), which no registry serves: a small
// search bar with the members the history screens call.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search field with a close button. Typing goes to the text watchers, the keyboard's search
 * action confirms the text, focusing the field opens the search and close ends it.
 */
public class MaterialSearchBar extends LinearLayout {

  /** Told when the search opens or closes, when it is confirmed and when a bar button is hit. */
  public interface OnSearchActionListener {
    void onSearchStateChanged(boolean enabled);

    void onSearchConfirmed(CharSequence text);

    /**
     * This stub never calls it; the library reports its navigation, speech and back buttons here.
     */
    void onButtonClicked(int buttonCode);
  }

  private final EditText searchEdit;
  private OnSearchActionListener listener;

  public MaterialSearchBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    searchEdit = new EditText(context);
    searchEdit.setSingleLine(true);
    searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    // The hint is fixed; the library reads it, with its other settings, from the layout's
    // attributes.
    searchEdit.setHint("Search");
    searchEdit.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus && listener != null) {
        listener.onSearchStateChanged(true);
      }
    });
    searchEdit.setOnEditorActionListener((view, actionId, event) -> {
      if (actionId != EditorInfo.IME_ACTION_SEARCH) {
        return false;
      }
      if (listener != null) {
        listener.onSearchConfirmed(searchEdit.getText());
      }
      return true;
    });
    addView(searchEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

    TextView close = new TextView(context);
    close.setText("\u2715");
    close.setPadding(24, 24, 24, 24);
    close.setOnClickListener(view -> closeSearch());
    addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public void addTextChangeListener(TextWatcher watcher) {
    searchEdit.addTextChangedListener(watcher);
  }

  public void setOnSearchActionListener(OnSearchActionListener listener) {
    this.listener = listener;
  }

  /** Clears the field and tells the listener that the search is closed. */
  private void closeSearch() {
    searchEdit.setText("");
    searchEdit.clearFocus();
    if (listener != null) {
      listener.onSearchStateChanged(false);
    }
  }
}
