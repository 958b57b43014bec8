/*
 * Shows one product from the list reply that ProductPurchase_Manager keeps. It reads the
 * "kitposition" extra, looks the product up in that shared list, and writes its name into the
 * toolbar title and its figures into one text view. The back arrow is the only click handler, and
 * it closes the screen.
 */
package com.pelrovia.android.ProductPurchase;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelrovia.android.R;

/**
 * Details of one product. "kitposition" indexes the product list that ProductPurchase_Manager
 * holds from the last list reply.
 */
public class KitDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kit_details);

        Toolbar toolbar = findViewById(R.id.toolbar_kit);
        ImageView BackButton = toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setOnClickListener(this);
        setSupportActionBar(toolbar);

        // A missing extra gives 0, so the first product is shown; the index must still fit the
        // manager's current list or get fails.
        int position = getIntent().getIntExtra("kitposition", 0);
        ProductDetails product = ProductPurchase_Manager.getInstance().getmProductPurchaseResponceList().getProductDetails().get(position);
        ((TextView) toolbar.findViewById(R.id.App_Title)).setText(product.getProduct_Name());
        ((TextView) findViewById(R.id.kit_details)).setText(String.format(
                "Product Id: %s\nSales Cost: %.2f\nPV: %s\nBV: %.2f\nStock: %d", product.getProduct_Id(),
                product.getSales_Cost(), product.getPoint_Value(), product.getBusiness_Value(), product.getProd_Stock()));
    }

    @Override
    public void onClick(View view) {
        finish();
        // The slide-right transition is set right after finish so the closing screen leaves with
        // it.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
