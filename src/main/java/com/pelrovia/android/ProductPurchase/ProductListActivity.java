/*
 * Shows a franchise's product list for a purchase request and lets the user set quantities within
 * stock and, outside the WR flag, within a redemption or gift voucher balance, then submits the
 * chosen items for checkout. onCreate reads the launching intent's extras and labels the balance
 * row by flag, then getProductList registers with the ProductPurchase_Manager singleton and sends
 * the list request. Its success callback seeds the running totals from quantities already ordered
 * and builds the adapter over mAdapterData. onItemClick keeps those totals, the balance label and
 * the Proceed button in step as quantities change. Proceed sends the ordered items as JSON, and a
 * successful checkout opens PaymentPurchaseActivity.
 */
package com.pelrovia.android.ProductPurchase;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrovia.android.R;
import com.pelrovia.android.Utils.AppPreference;
import com.pelrovia.android.Utils.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class ProductListActivity extends AppCompatActivity implements ProductPurchaseListResponseListener, onClick, View.OnClickListener, ProductPurchaseCheckoutResponseListener,
        onItemClickProduct,SearchView.OnQueryTextListener,OnItemClickKitDetails {

    /**
     * GrandTotal is the cost of ordered units charged against the balance. Outside WR only the
     * list response sets it, while in WR onItemClick also adds or subtracts each unit's cost.
     * totalCount is the seeded unit count and is shown only on load.
     */
    private float GrandTotal = 0, totalCount = 0;
    private ProgressBar mProgressBar;
    private RecyclerView mRecyclerView;

    private MyRecyclerViewAdapter mMyRecyclerViewAdapter;
    /**
     * The full product list the adapter shows, and the record of ordered quantities. onItemClick
     * changes its entries in place, and search passes the adapter a separate filtered list, so
     * this list is never narrowed.
     */
    ArrayList<ProductDetails> mAdapterData = new ArrayList<>();

    private ProductPurchaseResponceList mProductPurchaseResponceList;
    private ProductPurchaseResponceCheckout mProductPurchaseResponceCheckout;

    /**
     * Both are read from AppPreference in getProductList and reused by the checkout request, so
     * checkout relies on the list request having been sent first.
     */
    private String SessionId, username;

    Button bb;
    private EditText ee;
    private TextView totalamt, totpv, totbv;
    private TextView mTxtCartProctcount, txttitleRedemption, txtRedemptionvalue, txtTotalCartAmountvalue;
    /**
     * Holds the sales cost of the last unit added or removed, not a running sum. The WR branches
     * add it to or subtract it from GrandTotal.
     */
    float mTotalCartAmount = 0;
    /**
     * totPv sums integer-parsed Point_Value strings, totBv sums Business_Value, and totPurchaseAmt
     * sums the cost of every ordered unit under every flag.
     */
    int totPv = 0;
    float totBv = 0;
    float totPurchaseAmt = 0;
    /**
     * The balance passed by the caller. It is parsed with Float.parseFloat wherever it is used, so
     * it must be a numeric string whenever those paths run.
     */
    private String value;
    /**
     * flag picks the balance mode: R and GV check adds against the balance label, and WR skips
     * that check. Any other value still takes the non-WR paths.
     */
    private String flag, ReqFor_IbdId;
    private Toolbar toolbar;
    private ImageView BackButton;
    private Button ProceedButton;
    private TextView AppTitleTextView,AppTitleTextView2;
    private String store_franId;
    /**
     * The part of GrandTotal above the balance, e.g. GrandTotal 650 with value 500 gives 150.
     */
    private float mRedemptionAmt;
    /**
     * Shown only while a checkout request is pending and dismissed by the checkout callbacks.
     */
    private ProgressDialog progressDialog;
    private String CodeNo;
    private AppPreference appPreference;
    private String s = "";
    private String TAG = ProductListActivity.class.getSimpleName();

    ArrayList<ProductItemsCart> mProductItemsCart;



    private int SetFlagForPreExistingQuantity = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_product_list_view);
        // Slides this screen in from the left, and the back paths use the mirrored right slide.
        overridePendingTransition(R.anim.trans_left_in,R.anim.trans_left_out);
        ee = findViewById(R.id.ee);
        bb = findViewById(R.id.bb);
        txttitleRedemption = findViewById(R.id.txttitleRedemptionId);
        txtRedemptionvalue = findViewById(R.id.txtRedemptionvalueId);
        txtTotalCartAmountvalue = findViewById(R.id.txtTotalCartAmountvalueid);

        bb.setOnClickListener(this);


         // Created once here and reused for each Proceed.
         progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);

        mRecyclerView = findViewById(R.id.recyclerViewList_Id);
        totalamt = findViewById(R.id.amt_id);
        totpv = findViewById(R.id.totpv);
        totbv = findViewById(R.id.totbv);
        mProgressBar = findViewById(R.id.productList_progressBar);
        mTxtCartProctcount = findViewById(R.id.tcartvalueid);


        toolbar = findViewById(R.id.toolbar_ProdList1);
        BackButton = toolbar.findViewById(R.id.action_bar_back_button);
        ProceedButton = findViewById(R.id.proceed_Button_ID);
        AppTitleTextView = toolbar.findViewById(R.id.App_Title);
        AppTitleTextView2 = toolbar.findViewById(R.id.App_Title2);
        AppTitleTextView2.setVisibility(View.VISIBLE);

        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        BackButton.setOnClickListener(this);
        BackButton.setVisibility(View.VISIBLE);
        ProceedButton.setOnClickListener(this);
        // Proceed starts disabled and is enabled when the load finds saved quantities or when
        // onItemClick sees a positive total.
        ProceedButton.setEnabled(false);
        setSupportActionBar(toolbar);
        // The intent must carry extras. flag and ReqFor_IbdId are dereferenced below without null
        // checks.
        store_franId = getIntent().getExtras().getString("Intent_FranIdKey");
        flag = getIntent().getExtras().getString("flag");
        value = getIntent().getExtras().getString("value");
        ReqFor_IbdId = getIntent().getExtras().getString("ReqFor_IbdId");
        AppTitleTextView2.setText("Req. For IBD. Id.: "+ReqFor_IbdId.toUpperCase());

        // R and GV show the balance under their own label. WR hides the balance row, although
        // onItemClick still writes its text.
        if (flag.equals("R")) {
            txttitleRedemption.setText("Redemp. Amt Bal:");
            txtRedemptionvalue.setText(value);
        }
        else if (flag.equals("WR")) {
            txttitleRedemption.setVisibility(View.GONE);
            txtRedemptionvalue.setVisibility(View.GONE);
        }
        else if (flag.equals("GV")) {
            txttitleRedemption.setText("Gift Voc. Amt Bal:");
            txtRedemptionvalue.setText(value);
        }


        getProductList(store_franId);


    }



    /**
     * Credentials are read from AppPreference here and stored in fields for the later checkout
     * call.
     */
    private void getProductList(String store_branCode) {

        appPreference = new AppPreference(this);
        username = appPreference.getUserName();
        SessionId = appPreference.getUserSessionId();
        CodeNo = appPreference.getCodeNoId();

        AppTitleTextView.setText("Req. To Fran. Id.: "+store_branCode);
        // API call for Product List

        ProductPurchase_Manager.getInstance().registerProductPurchaseListListener(this);
        // The listener is registered before the request so that the response callback reaches this
        // activity. Progress then stays on and Back stays disabled until a callback turns them
        // off.
        ProductPurchase_Manager.getInstance().sendProductPurchaseListRequest(this, username, SessionId, store_branCode,CodeNo,ReqFor_IbdId);
        toggleProgress(true);
    }

    //ProductPurchaseList

    @Override
    public void onProductPurchaseListResponseReceived() {

        // Seeds the totals from items whose Prod_Ordered_Qty is above zero, then fills the list.
        // For example, value "500" and one saved item with quantity 2 at cost 100 give GrandTotal
        // and totPurchaseAmt 200, a balance of 300.00 and a payable of 200.00. With value "150"
        // instead, the payable is the excess 50.00 and a non-WR balance shows -50.00.
        Log.i(TAG, "onProductPurchaseListResponseReceived");
        toggleProgress(false);



        mProductPurchaseResponceList = ProductPurchase_Manager.getInstance().getmProductPurchaseResponceList();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        for (ProductDetails data : mProductPurchaseResponceList.getProductDetails()) {
            Log.d(TAG, "onResponse: " + data.getProduct_Name() + "  " + data.getSales_Cost());


            if(data.getProd_Ordered_Qty() > 0){
                Log.d(TAG, "getProd_Ordered_Qty: " + data.getProd_Ordered_Qty());
                totalCount = totalCount + data.getProd_Ordered_Qty().intValue();
                mTxtCartProctcount.setText(String.valueOf(totalCount));
                // Point_Value is a string parsed as an int, so a non-integer value throws
                // NumberFormatException here and in onItemClick.
                totPv = totPv + data.getProd_Ordered_Qty() * Integer.parseInt(data.getPoint_Value());
                totBv = totBv + data.getProd_Ordered_Qty() * data.getBusiness_Value();
                totpv.setText(String.valueOf(totPv));
                totbv.setText(String.valueOf(totBv));
                GrandTotal = GrandTotal + (data.getProd_Ordered_Qty() * data.getSales_Cost());
                // The saved cart counts in the purchase total and, outside WR, is paid from the
                // balance, so taking a seeded unit off returns no more than was taken.
                totPurchaseAmt = totPurchaseAmt + (data.getProd_Ordered_Qty() * data.getSales_Cost());
                txtTotalCartAmountvalue.setText(String.format("%.2f", totPurchaseAmt));
                // The label is rewritten for each saved item, so its final text reflects the whole
                // seeded total.
                if (!flag.equals("WR")) {
                    txtRedemptionvalue.setText(String.format("%.2f", Float.parseFloat(value) - GrandTotal));
                }
                // The payable is GrandTotal while the balance exceeds it, and only the excess once
                // GrandTotal reaches or passes the balance.
                if (GrandTotal == 0) {
                    totalamt.setText(String.format("%.2f", GrandTotal));
                }
                else {
                    if (Float.parseFloat(value) > GrandTotal) {
                        totalamt.setText(String.format("%.2f", GrandTotal));

                    } else {
                        mRedemptionAmt = GrandTotal - Float.parseFloat(value);
                        totalamt.setText(String.format("%.2f", mRedemptionAmt));

                    }
                }

                ProceedButton.setEnabled(true);
            }

        }

        // The items are appended after the totals loop, so the adapter always starts from the full
        // response list.
        mAdapterData.addAll(mProductPurchaseResponceList.getProductDetails());

        // The activity itself is given to the adapter as the target of its item callbacks.
        mMyRecyclerViewAdapter = new MyRecyclerViewAdapter(getApplicationContext(), mAdapterData, ProductListActivity.this, this, this);
        mRecyclerView.setAdapter(mMyRecyclerViewAdapter);

    }

    /**
     * Shows the server's reason, or a generic message, then closes the screen.
     */
    @Override
    public void onProductPurchaseListResponseFailed() {
        Log.i(TAG, "onProductPurchaseListResponseFailed");
        toggleProgress(false);
            mProductPurchaseResponceList = ProductPurchase_Manager.getInstance().getmProductPurchaseResponceList();
            if (mProductPurchaseResponceList.getReason() != null) {
                Toast.makeText(this, mProductPurchaseResponceList.getReason(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "please try later!!", Toast.LENGTH_LONG).show();
            }
            finish();
    }

    /**
     * Clears the progress state and sends the user to login.
     */
    @Override
    public void onProductPurchaseListSessionOutResponseReceived() {

        Log.i(TAG, "onProductPurchaseListSessionOutResponseReceived");
        toggleProgress(false);
        Utility.LoginRedirect(this);

    }

    /**
     * The message depends on connectivity, and the screen closes either way.
     */
    @Override
    public void onProductPurchaseListErrorresponse() {

        Log.i(TAG, "onProductPurchaseListErrorresponse");
        toggleProgress(false);
        if (Utility.isInternet(this)) {
            Utility.showMessage(this, "please try later");
        } else {
            Utility.showMessage(this, "No Internet Access");
        }
        finish();
    }


    // Raises or lowers the ordered quantity of the given product and refreshes the totals.
    @Override
    public void onItemClick(String productCode, int position, boolean increment) {
        // A zero-stock product ignores both adds and removes, including removes of a seeded
        // quantity. Every early return skips the refresh at the end of the method.
        for (ProductDetails product : mAdapterData) {
            if (product.getProduct_Id().equals(productCode) && product.getProd_Stock() == 0) {
                return;
            }
        }
        if(increment){
            for(int i=0; i<mAdapterData.size(); i++) {
                if(mAdapterData.get(i).getProduct_Id().equals(productCode)) {

                    // Adds stop at the stock level.
                    if(mAdapterData.get(i).getProd_Ordered_Qty() >= mAdapterData.get(i).getProd_Stock()){
                        return;
                    }

                    if(!flag.equals("WR")) {
                        // Outside WR the balance exists only as the label text, which is parsed
                        // back here. For example, a balance of 120.00 lets a unit costing 100
                        // through and leaves 20.00, and the next add is refused with a toast
                        // because 20 is less than 100.
                        if (Float.parseFloat(txtRedemptionvalue.getText().toString().trim()) < 0) {
                            return;
                        } else {

                            if (Float.parseFloat(txtRedemptionvalue.getText().toString().trim()) < mAdapterData.get(i).getSales_Cost()) {
                                Toast.makeText(getApplicationContext(), "Insufficient Redemption/Gift vocher Balance", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                Log.e(TAG, "salescost :" + mAdapterData.get(i).getSales_Cost());
                                mAdapterData.get(i).setProd_Ordered_Qty(mAdapterData.get(i).getProd_Ordered_Qty() + 1);
                                mTotalCartAmount = mAdapterData.get(i).getSales_Cost();
                                // Algo for Redemption---
                                float redemptionBalance = Float.parseFloat(txtRedemptionvalue.getText().toString().trim()) - (mAdapterData.get(i).getSales_Cost());
                                txtRedemptionvalue.setText(String.format("%.2f", redemptionBalance));
                                totalamt.setText(String.format("%.2f", GrandTotal));
                                totPv = totPv + Integer.parseInt(mAdapterData.get(i).getPoint_Value());
                                totBv = totBv + mAdapterData.get(i).getBusiness_Value();
                                Log.e(TAG, "onItemClick1233: bv = " + totBv + "  pv = " + totPv);

                                totalamt.setText("0");
                                totPurchaseAmt = totPurchaseAmt + mAdapterData.get(i).getSales_Cost();
                                txtTotalCartAmountvalue.setText(String.format("%.2f", totPurchaseAmt));
                                Log.e(TAG, "!WR: increament " + String.format("%.2f", totPurchaseAmt));

                            }
                        }
                    } else {
                        // WR adds have no balance check. GrandTotal grows here, and the WR block
                        // after the loop recomputes the payable and the remaining balance.
                        mAdapterData.get(i).setProd_Ordered_Qty(mAdapterData.get(i).getProd_Ordered_Qty() + 1);
                        mTotalCartAmount = (mAdapterData.get(i).getSales_Cost());

                        totPv = totPv + Integer.parseInt(mAdapterData.get(i).getPoint_Value());
                        totBv = totBv + mAdapterData.get(i).getBusiness_Value();
                        Log.e(TAG, "onItemClick1233else: bv = " + totBv + "  pv = " + totPv);


                        totPurchaseAmt = totPurchaseAmt + mAdapterData.get(i).getSales_Cost();
                        txtTotalCartAmountvalue.setText(String.format("%.2f", totPurchaseAmt));
                        GrandTotal = GrandTotal + mTotalCartAmount;
                        Log.e(TAG, "WR: increament " + String.format("%.2f", totPurchaseAmt));
                    }
                    // The list is redrawn inside the loop for each entry that matches productCode.
                    mMyRecyclerViewAdapter.notifyDataSetChanged();
                }
            }

        }else{
            for(int i=0; i<mAdapterData.size(); i++){
                if(mAdapterData.get(i).getProduct_Id().equals(productCode)) {
                    // A quantity of zero cannot go lower.
                    if(mAdapterData.get(i).getProd_Ordered_Qty() == 0){
                        return;
                    }
                    if(!flag.equals("WR")) {
                        mAdapterData.get(i).setProd_Ordered_Qty(mAdapterData.get(i).getProd_Ordered_Qty() - 1);
                        mTotalCartAmount = (mAdapterData.get(i).getSales_Cost());
                        // Removing a unit returns its cost to the label's balance.
                        float redemptionBalance = Float.parseFloat(txtRedemptionvalue.getText().toString().trim()) + (mAdapterData.get(i).getSales_Cost());
                        txtRedemptionvalue.setText(String.valueOf(redemptionBalance));
                        totalamt.setText("0");
                        totPv = totPv - Integer.parseInt(mAdapterData.get(i).getPoint_Value());
                        totBv = totBv - mAdapterData.get(i).getBusiness_Value();
                        Log.e(TAG, "onItemClick: bv = " + totBv + "  pv =" + totPv);

                        totPurchaseAmt = totPurchaseAmt - mAdapterData.get(i).getSales_Cost();
                        // A total below 1 shows as "0" while the float keeps its value, e.g. float
                        // residue near zero left after subtracting every unit.
                        if (totPurchaseAmt < 1) {
                            txtTotalCartAmountvalue.setText("0");
                        } else {
                            txtTotalCartAmountvalue.setText(String.format("%.2f", totPurchaseAmt));
                        }
                        Log.e(TAG, "!WR: decreament " + String.format("%.2f", totPurchaseAmt));

                    }
                    else{
                    mAdapterData.get(i).setProd_Ordered_Qty(mAdapterData.get(i).getProd_Ordered_Qty() - 1);
                    mTotalCartAmount = (mAdapterData.get(i).getSales_Cost());

                    totPv = totPv - Integer.parseInt(mAdapterData.get(i).getPoint_Value());
                    totBv = totBv - mAdapterData.get(i).getBusiness_Value();

                    totPurchaseAmt = totPurchaseAmt - mAdapterData.get(i).getSales_Cost();
                    if (totPurchaseAmt < 1) {
                        txtTotalCartAmountvalue.setText("0");
                    } else {
                        txtTotalCartAmountvalue.setText(String.format("%.2f", totPurchaseAmt));
                    }
                    // Keeps GrandTotal in step with WR removals, mirroring the add branch.
                    GrandTotal = GrandTotal - mTotalCartAmount;
                    Log.e(TAG, "WR: decreament " + String.format("%.2f", totPurchaseAmt));

                }
                    mMyRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        }




        // The cart count is recomputed from every quantity rather than adjusted, so it holds
        // whichever branch ran.
        int cartCount = 0;
        for (int i = 0; i < mAdapterData.size(); i++) {
            ProductDetails data = mAdapterData.get(i);
            cartCount = cartCount + data.getProd_Ordered_Qty();
        }
        mTxtCartProctcount.setText(String.valueOf(cartCount));
        // In WR the balance label comes from value minus GrandTotal. For example, value "500" with
        // GrandTotal 200 shows payable 0 and balance 300.0, and GrandTotal 650 shows payable
        // 150.00 and balance "0". When GrandTotal equals the balance, the else branch shows 0.00
        // and "0".
        if (flag.equals("WR")) {
            if (GrandTotal == 0) {
                totalamt.setText(String.format("%.2f", GrandTotal));
                txtRedemptionvalue.setText(value);
            } else {
                if (Float.parseFloat(value) > GrandTotal) {
                    totalamt.setText(String.valueOf(0));
                    float remainingBalance = Float.parseFloat(value) - GrandTotal;
                    if (remainingBalance <= 0) {
                        txtRedemptionvalue.setText("0");
                    } else {
                        txtRedemptionvalue.setText(String.valueOf(remainingBalance));
                    }
                } else {
                    mRedemptionAmt = GrandTotal - Float.parseFloat(value);
                    totalamt.setText(String.format("%.2f", mRedemptionAmt));
                    float remainingBalance = Float.parseFloat(value) - GrandTotal;
                    if (remainingBalance <= 0) {
                        txtRedemptionvalue.setText("0");
                    } else {
                        txtRedemptionvalue.setText(String.valueOf(remainingBalance));
                    }
                }
            }
        }
        totpv.setText(String.valueOf(totPv));
        totbv.setText(String.valueOf(totBv));

        for (ProductDetails product : mAdapterData) {
            if (product.getProd_Ordered_Qty() != 0) {
                Log.d("Add Products", "size " + mAdapterData.size() + " ItemId " + product.getProduct_Id() + " itemClick: ItemName : " + product.getProduct_Name() + " qty : " + product.getProd_Ordered_Qty());
            }
        }
        // For WR, Proceed follows GrandTotal. Otherwise it follows totPurchaseAmt. Both are
        // compared to the second decimal, so float residue of an emptied cart counts as 0. A
        // negative total leaves the button as it was.
        if (flag.equals("WR")) {
            if (Math.round(GrandTotal * 100) > 0) {
                ProceedButton.setEnabled(true);
            } else if (Math.round(GrandTotal * 100) == 0) {
                ProceedButton.setEnabled(false);
            }
        } else {
            if (Math.round(totPurchaseAmt * 100) > 0) {
                ProceedButton.setEnabled(true);
            } else if (Math.round(totPurchaseAmt * 100) == 0) {
                ProceedButton.setEnabled(false);
            }
        }
    }

    /**
     * Handles the toolbar Back button and Proceed.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.action_bar_back_button) {
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }
        else if (view.getId() == R.id.proceed_Button_ID) {

            // Collects only the items with a positive quantity, each carrying its id, count, PV
            // and BV.
            ArrayList<ProductCheckout> mProductCheckouts = new ArrayList<>();
            progressDialog.setMessage("Loading..");
            progressDialog.setCancelable(false);
            // The dialog cannot be cancelled, and Back and Proceed stay disabled until a checkout
            // callback runs, so no second submit can start.
            progressDialog.show();
            BackButton.setEnabled(false);
            ProceedButton.setEnabled(false);
            for (ProductDetails data : mAdapterData) {
                if (data.getProd_Ordered_Qty() > 0) {
                    ProductCheckout productCheckout = new ProductCheckout(data.getProduct_Id(), data.getProd_Ordered_Qty(), data.getPoint_Value(), data.getBusiness_Value());
                    mProductCheckouts.add(productCheckout);
                }
            }
            // Each item becomes a JSON object with keys prodId, prodCount, prodPV and prodBV, and
            // the array is sent as one string.
            JSONArray result = new JSONArray();
            for (ProductCheckout data : mProductCheckouts) {
                JSONObject productEntry = new JSONObject();
                try {
                    productEntry.put("prodId", data.getProdId());
                    productEntry.put("prodCount", data.getProdCount());
                    productEntry.put("prodPV", data.getProdPV());
                    productEntry.put("prodBV", data.getProdBV());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                result.put(productEntry);
            }
            Log.d(TAG, "onClick: json : " + result.toString());
            ProductPurchase_Manager.getInstance().registerProductCheckoutListener(this);
            // Uses the username, session and code read in getProductList, together with the flag,
            // the franchise and the requested IBD id.
            ProductPurchase_Manager.getInstance().sendProductPurchaseCheckRequest(this, username, SessionId, flag, store_franId, CodeNo, ReqFor_IbdId, result.toString());
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            toggleProgress(true);

        }

    }

    /**
     * Re-enables Proceed and opens PaymentPurchaseActivity with the request id, franchise id and
     * flag. This screen is not finished, so it stays in the back stack.
     */
    @Override
    public void onProductPurchaseCheckoutResponseReceived() {

        Log.i(TAG, "onProductPurchaseCheckoutResponseReceived");
        toggleProgress(false);
        ProceedButton.setEnabled(true);

        mProductPurchaseResponceCheckout = ProductPurchase_Manager.getInstance().getmProductPurchaseResponceCheckout();

            Intent intent = new Intent(ProductListActivity.this, PaymentPurchaseActivity.class);
            intent.putExtra("ReqFor_IbdId", ReqFor_IbdId);
            intent.putExtra("Intent_FranIdKey", store_franId);
            intent.putExtra("flag", flag);
            progressDialog.dismiss();
            startActivity(intent);


    }

    /**
     * Stays on the screen with Proceed re-enabled so the user can try again, showing the server's
     * reason when there is one.
     */
    @Override
    public void onProductPurchaseCheckoutResponseFailed() {
            progressDialog.dismiss();
        Log.i(TAG, "onProductPurchaseCheckoutResponseFailed");
        toggleProgress(false);
        ProceedButton.setEnabled(true);
        mProductPurchaseResponceCheckout = ProductPurchase_Manager.getInstance().getmProductPurchaseResponceCheckout();
            if (mProductPurchaseResponceCheckout.getReason() != null) {
                Toast.makeText(ProductListActivity.this, mProductPurchaseResponceCheckout.getReason(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(ProductListActivity.this, "please try later!!", Toast.LENGTH_LONG).show();
            }

    }

    /**
     * Leaves the progress state on, which keeps Back disabled, and disables Proceed before
     * redirecting to login.
     */
    @Override
    public void onProductPurchaseCheckoutSessionOutResponseReceived() {
            progressDialog.dismiss();
        Log.i(TAG, "onProductPurchaseCheckoutSessionOutResponseReceived");
        toggleProgress(true);
        ProceedButton.setEnabled(false);
        Utility.LoginRedirect(this);

    }

    /**
     * Reports the connectivity state, dismisses the dialog and closes the screen.
     */
    @Override
    public void onProductPurchaseCheckoutErrorresponse() {

        Log.i(TAG, "onProductPurchaseCheckoutErrorresponse");
        toggleProgress(false);
        ProceedButton.setEnabled(true);
            if (Utility.isInternet(this)) {
                Utility.showMessage(this, "please try later");
            } else {
                Utility.showMessage(this, "No Internet Access");
            }
            progressDialog.dismiss();
            finish();
    }


    //Method for toggling the progress bar on or off
    private void toggleProgress(boolean on) {
        // Besides showing the tinted spinner, turning progress on disables Back and turning it off
        // enables Back again.
        if (on) {

            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progressbarcolor), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);

            BackButton.setEnabled(false);

        } else {
            mProgressBar.setVisibility(View.GONE);
            BackButton.setEnabled(true);
        }
    }


    //For Right Navigation
    @Override
    public void onBackPressed() {

        // Finishes without calling super and plays the right slide used by the toolbar Back
        // button.
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }


    /**
     * Inflates the search menu and routes its text changes to onQueryTextChange. The maximum width
     * lets the search field span the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.menu_items, menu);

        MenuItem search = menu.findItem(R.id.menu_items);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(search);

        searchView.setOnQueryTextListener(this);

        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setQueryHint(getString(R.string.search));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returning false leaves submit to SearchView's default handling, since filtering already
     * happens on each text change.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Matching is a case-insensitive substring test on the product name over the full list,
        // e.g. "tea" matches "Green Tea". An empty query matches every item and restores the list.
        newText = newText.toLowerCase();

        final ArrayList<ProductDetails> filteredModelList = new ArrayList<>();
        for (ProductDetails model : mAdapterData) {
            final String text = model.getProduct_Name().toLowerCase();
            if (text.contains(newText)) {
                filteredModelList.add(model);
            }
        }
        // The adapter exists only once the list has arrived.
        if (mMyRecyclerViewAdapter != null) {
            mMyRecyclerViewAdapter.setFilter(filteredModelList);
        }
        return true;
    }

    @Override
    public void onClickProductDetails(int position) {


    }

    /**
     * The kitposition argument is not used. The index is looked up from itemcode, the last
     * matching entry wins, and it stays 0 when nothing matches. That index into mAdapterData is
     * sent as the "kitposition" extra.
     */
    @Override
    public void kitItemClick(int kitposition, String itemcode) {

        int position = 0;
        for(int i = 0 ; i < mAdapterData.size();i++){
            ProductDetails data = mAdapterData.get(i);
            if(data.getProduct_Id().equals(itemcode)){
                position = i;
            }
        }

        Intent intent = new Intent(this,KitDetailsActivity.class);
        intent.putExtra("kitposition",position);
        startActivity(intent);
        overridePendingTransition(R.anim.trans_left_in,R.anim.trans_left_out);

    }
}
