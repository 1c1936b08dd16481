package unnamed;

/**
 * The "yes, clear" answer of ClearDataDialog.
 */
public interface OnClearDataListener {
  void onClearData();
}
