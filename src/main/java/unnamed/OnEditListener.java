package unnamed;

/**
 * The edit action of EditQRDialog.
 */
public interface OnEditListener {
  void onClickEdit();
}
