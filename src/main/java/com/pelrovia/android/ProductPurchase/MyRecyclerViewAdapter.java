/*
 * Binds each ProductDetails of mData to a product_row view and routes taps on a row back to the
 * screen. The + and - buttons go to the onClick listener with an increment flag, and the product
 * area goes to the kit-details listener. setFilter swaps mData, and every click resolves its
 * position against whichever list is current.
 */
package com.pelrovia.android.ProductPurchase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrovia.android.R;

import java.util.ArrayList;

/**
 * A row per product: name, sales cost, PV, BV, stock, the ordered quantity, and + and - buttons.
 * Tapping the product opens its details.
 */
public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    private ArrayList<ProductDetails> mData;
    private final onClick mClickListener;
    private final OnItemClickKitDetails mKitDetailsListener;

    public MyRecyclerViewAdapter(Context context, ArrayList<ProductDetails> data, onClick clickListener,
                                 onItemClickProduct productListener, OnItemClickKitDetails kitDetailsListener) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mClickListener = clickListener;
        mKitDetailsListener = kitDetailsListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.product_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductDetails product = mData.get(position);
        holder.name.setText(product.getProduct_Name());
        // Costs use two decimals and PV prints as given, so a cost of 99.5 with PV "12" shows "Rs.
        // 99.50  PV 12 ...".
        holder.details.setText(String.format("Rs. %.2f  PV %s  BV %.2f  Stock %d",
                product.getSales_Cost(), product.getPoint_Value(), product.getBusiness_Value(), product.getProd_Stock()));
        // The quantity comes from the product's ordered quantity and is set only here, so a + or -
        // shows only after the holder is bound again.
        holder.quantity.setText(String.valueOf(product.getProd_Ordered_Qty()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Shows the given rows. The list is taken as it is, so the caller's full list stays intact.
     */
    public void setFilter(ArrayList<ProductDetails> data) {
        mData = data;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView name, details, quantity;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.row_name);
            details = itemView.findViewById(R.id.row_details);
            quantity = itemView.findViewById(R.id.row_qty);
            // Both buttons and the product area share this holder as listener; onClick tells them
            // apart by view id.
            itemView.findViewById(R.id.row_plus).setOnClickListener(this);
            itemView.findViewById(R.id.row_minus).setOnClickListener(this);
            itemView.findViewById(R.id.row_product).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is within the current mData, so after setFilter it indexes the filtered
            // rows, not the full list.
            int position = getAdapterPosition();
            String productId = mData.get(position).getProduct_Id();
            if (view.getId() == R.id.row_product) {
                mKitDetailsListener.kitItemClick(position, productId);
            } else {
                // Any view other than the product area lands here; only row_plus gives increment
                // true, so row_minus gives false.
                mClickListener.onItemClick(productId, position, view.getId() == R.id.row_plus);
            }
        }
    }
}
