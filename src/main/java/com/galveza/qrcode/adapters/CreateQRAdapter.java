/*
 * Shows a list of QRModel entries, each row being an icon loaded with Glide and a name, and
 * reports a tapped row to a QRModelListener. The adapter keeps the list it was given rather than a
 * copy, so changes to it appear only after the caller notifies the adapter. setListener has to be
 * called before the first tap, because onItemClick calls the listener without a null check.
 */
package com.galveza.qrcode.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galveza.qrcode.R;
import com.galveza.qrcode.models.QRModel;

import java.util.ArrayList;

import unnamed.QRModelListener;

public class CreateQRAdapter extends RecyclerView.Adapter<CreateQRAdapter.ViewHolder> {
  private ArrayList<QRModel> models;
  private Context context;
  private QRModelListener listener;

  public CreateQRAdapter(Context context, ArrayList<QRModel> models) {
    this.context = context;
    this.models = models;
  }

  public void setListener(QRModelListener listener){
    this.listener = listener;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bj, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    QRModel qrModel = models.get(position);
    Glide.with(context).load(qrModel.getIconQR()).into(holder.ivIconCreateQr);
    holder.tvNameCreateQr.setText(qrModel.getNameQR());
    // The position captured here is the one at bind time, and that is what the listener receives.
    holder.itemView.setOnClickListener(view -> onItemClick(qrModel, position, view));
  }

  private void onItemClick(QRModel qrModel, int position, View view) {
    listener.onModelAction(qrModel, position);
  }

  @Override
  public int getItemCount() {
    return models.size();
  }

  /**
   * This is an inner, non-static class, so each holder keeps a reference to its adapter.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.de)
    ImageView ivIconCreateQr;

    @BindView(R.id.ki)
    TextView tvNameCreateQr;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
