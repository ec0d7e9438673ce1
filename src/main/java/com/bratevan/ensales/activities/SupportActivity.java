/*
 * Shows the app's in-app products in a list and lets the user buy any product not yet purchased,
 * through the Checkout billing library. onCreate wires a ProductListAdapter into the RecyclerView,
 * creates an InventoryCallback that feeds it, starts an activity-level checkout and loads the
 * inventory; each load hands the IN_APP product to the adapter. A tap on a row goes from
 * ViewHolder.onClick to the adapter's onClick and then to purchase, which the mPurchseFlowStarted
 * flag guards. The request listener clears that flag on success or error and reloads the
 * inventory. Activity results are forwarded to the checkout, and the checkout is stopped in
 * onDestroy.
 */
package com.bratevan.ensales.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.bratevan.ensales.R;
import com.bratevan.ensales.utils.BillingService;
import com.bratevan.ensales.utils.DeprecatedHelper;
import com.bratevan.ensales.utils.MainAppClass;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.RequestListener;
import org.solovyev.android.checkout.Sku;

public class SupportActivity extends AppCompatActivity {

    private static final String APP_TAG = "EnSales";

    /**
     * Activity-scoped checkout: it is started in onCreate before the first inventory load, and
     * every inventory load and purchase flow goes through it.
     */
    private ActivityCheckout mCheckout;
    /**
     * One callback instance is reused by every reloadInventory call, so each reload refreshes the
     * same adapter.
     */
    private InventoryCallback mInventoryCallback;
    /**
     * Set once a purchase flow is launched and cleared by the request listener; while it is true,
     * taps on rows are ignored, so only one flow runs at a time.
     */
    private boolean mPurchseFlowStarted = false;
    RecyclerView mRecycler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.support_activity);

        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Log.d(APP_TAG, "Starting SupportActivity");

        // The adapter must exist before InventoryCallback because the callback copies the
        // adapter's context for its toast.
        ProductListAdapter adapter = new ProductListAdapter(this);
        mInventoryCallback = new InventoryCallback(adapter);

        // Set up RecyclerView, adapter and layout manager
        mRecycler = findViewById(R.id.sku_items_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);

        // We need an Activity-level checkout
        mCheckout = Checkout.forActivity(this, MainAppClass.get().getBilling());

        // The checkout must be started before reloadInventory calls loadInventory on it.
        mCheckout.start();
        // The list stays empty until InventoryCallback.onLoaded delivers the product.
        reloadInventory();

        Crashlytics.log("donate_open");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home arrow closes the screen; returning false for unknown ids leaves them to the
        // framework.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.action_restore_purchases) {
            restorePurchases();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_purchase, menu);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        mCheckout.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        mCheckout.stop();

        super.onDestroy();
    }

    /**
     * Builds the same request as reloadInventory but sends it to a RestorePurchasesCallback; its
     * doAfterCheck then runs a normal reload so the list shows the restored state.
     */
    private void restorePurchases() {
        Inventory.Request inventoryRequest = Inventory.Request.create();
        inventoryRequest.loadAllPurchases();
        inventoryRequest.loadSkus(ProductTypes.IN_APP, MainAppClass.getInAppSkus());

        mCheckout.loadInventory(inventoryRequest, new BillingService.RestorePurchasesCallback(this, true) {
            @Override
            protected void doAfterCheck() {
                reloadInventory();
            }
        });
    }

    /**
     * Requests all purchases plus details for the SKUs returned by MainAppClass.getInAppSkus(),
     * and routes the result to the shared InventoryCallback.
     */
    private void reloadInventory() {
        final Inventory.Request request = Inventory.Request.create();
        request.loadAllPurchases();
        request.loadSkus(ProductTypes.IN_APP, MainAppClass.getInAppSkus());
        mCheckout.loadInventory(request, mInventoryCallback);
    }

    private void purchase(final Sku sku) {
        // A second tap while a flow is pending returns here without starting another flow.
        if (mPurchseFlowStarted) return;

        final RequestListener listener = makeRequestListener();
        mCheckout.startPurchaseFlow(sku, null, listener);
        mPurchseFlowStarted = true;
    }

    /**
     * Both outcomes clear the in-progress flag and reload the inventory, so rows restyle as
     * purchased or stay buyable. Only success calls BillingService.setPremium.
     */
    private <T> RequestListener<T> makeRequestListener() {
        final SupportActivity context = this;
        return new RequestListener<T>() {
            @Override
            public void onSuccess(@Nonnull T result) {
                mPurchseFlowStarted = false;
                BillingService.setPremium(context);
                reloadInventory();
            }

            @Override
            public void onError(int response, @Nonnull Exception e) {
                mPurchseFlowStarted = false;
                reloadInventory();
            }
        };
    }

    /**
     * Holds a single IN_APP product, and its SKU list drives the rows; it is replaced whole by
     * update.
     */
    private class ProductListAdapter extends RecyclerView.Adapter<ViewHolder> {

        private final LayoutInflater mInflater;
        private Inventory.Product mProduct;
        
        Context mContext;

        ProductListAdapter(Context context) {
            mInflater = LayoutInflater.from(SupportActivity.this);
            // Starts from an empty product, so getItemCount is zero until the first update.
            mProduct = Inventory.Products.empty().get(ProductTypes.IN_APP);
            mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.sku_item, parent, false);
            return new ViewHolder(view, this);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The position indexes the current product's SKU list; isPurchased chooses the row
            // style in onBind.
            final Sku sku = mProduct.getSkus().get(position);
            holder.onBind(sku, mProduct.isPurchased(sku));
        }

        @Override
        public int getItemCount() {
            return mProduct.getSkus().size();
        }

        /**
         * Swaps in the newly loaded product and redraws every row, since the SKU list and purchase
         * states may both have changed.
         */
        void update(Inventory.Product product) {
            mProduct = product;
            notifyDataSetChanged();
        }

        public void onClick(Sku sku) {
            // A purchase is started only when no PURCHASED-state purchase exists for the SKU, so
            // tapping an owned row does nothing.
            if (mProduct.getPurchaseInState(sku, Purchase.State.PURCHASED) == null) {
                purchase(sku);
            }
        }
    }

    /**
     * Static holder that reaches its adapter through mAdapter; mSku records the SKU last bound,
     * for click handling.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ProductListAdapter mAdapter;
        TextView mTitle;
        TextView mDescription;
        TextView mPrice;
        ImageView mIcon;
        private Sku mSku;

        ViewHolder(View view, ProductListAdapter adapter) {
            super(view);
            mAdapter = adapter;
            mTitle = view.findViewById(R.id.sku_title);
            mDescription = view.findViewById(R.id.sku_description);
            mPrice = view.findViewById(R.id.sku_price);
            mIcon = view.findViewById(R.id.sku_icon);

            view.setOnClickListener(this);
        }

        /**
         * Sets or clears only the strike-through bit and keeps the TextView's other paint flags.
         */
        private static void strikeThrough(TextView textView, boolean strikeThrough) {
            int paintFlags = textView.getPaintFlags();
            if (strikeThrough) {
                paintFlags |= Paint.STRIKE_THRU_TEXT_FLAG;
            } else {
                paintFlags &= ~Paint.STRIKE_THRU_TEXT_FLAG;
            }
            textView.setPaintFlags(paintFlags);
        }

        void onBind(Sku sku, boolean isPurchased) {
            mSku = sku;
            // Unowned rows get the primary-dark title colour. Owned rows grey both title and
            // price, append the fromHtml result to the title, and strike through the price.
            if (!isPurchased) {
                mTitle.setTextColor(DeprecatedHelper.getColor(mAdapter.mContext, R.color.colorPrimaryDark));
                mTitle.setText(getTitle(sku));
            } else {
                mTitle.setTextColor(DeprecatedHelper.getColor(mAdapter.mContext, R.color.colorSecondaryText));
                mPrice.setTextColor(DeprecatedHelper.getColor(mAdapter.mContext, R.color.colorSecondaryText));
                mTitle.setText(getTitle(sku) + " " + DeprecatedHelper.fromHtml("&#x2713"));
                strikeThrough(mPrice, true);
            }

            mDescription.setText(sku.description);
            mPrice.setText(sku.price);
            mIcon.setImageDrawable(getDrawable(sku.id.code));
        }

        /**
         * Maps a SKU id to its icon. Ids other than the four listed get the same dinner drawable
         * as "my_sku_4".
         */
        private Drawable getDrawable(String id) {
            switch (id) {
                case "my_sku_1":
                    return ContextCompat.getDrawable(mAdapter.mContext, R.drawable.beer);
                case "my_sku_2":
                    return ContextCompat.getDrawable(mAdapter.mContext, R.drawable.movie);
                case "my_sku_3":
                    return ContextCompat.getDrawable(mAdapter.mContext, R.drawable.lunch);
                case "my_sku_4":
                    return ContextCompat.getDrawable(mAdapter.mContext, R.drawable.dinner);
                default:
                    return ContextCompat.getDrawable(mAdapter.mContext, R.drawable.dinner);
            }
        }

        private String getTitle(Sku sku) {
            // The title is cut before its first "(" only when that is past index 0. For example,
            // "Lunch (Store)" gives "Lunch " with the trailing space kept, while a missing "(" or
            // one at index 0 keeps the full title.
            int parenthesis = sku.title.indexOf("(");
            if(parenthesis > 0) {
                return sku.title.substring(0, parenthesis);
            } else {
                return sku.title;
            }
        }

        @Override
        public void onClick(View v) {
            // Ignores clicks on a row that has not been bound yet.
            if (mSku == null) return;

            mAdapter.onClick(mSku);
        }
    }

    /**
     * A static nested class, so it takes its adapter and context explicitly instead of from the
     * activity.
     */
    private static class InventoryCallback implements Inventory.Callback {

        private final ProductListAdapter mAdapter;
        private final Context mContext;

        public InventoryCallback(ProductListAdapter adapter) {
            mAdapter = adapter;
            mContext = adapter.mContext;
        }

        @Override
        public void onLoaded(@Nonnull Inventory.Products products) {
            // Only the IN_APP product is read; other product types in the result are ignored.
            final Inventory.Product product = products.get(ProductTypes.IN_APP);

            // When billing is unsupported, the method returns before update, so the list keeps its
            // previous contents and is empty on the first load.
            if (!product.supported) {
                // billing is not supported, user can't purchase anything
                Log.d(APP_TAG, "Billing not supported");
                Toast.makeText(mContext, "Billing not supported", Toast.LENGTH_LONG).show();
                Crashlytics.log("Billing is not supported, user can't purchase anything!");
                return;
            }

            for (Sku sku : product.getSkus()) {
                Log.d(APP_TAG, sku.title);
            }

            mAdapter.update(product);
        }
    }
}
