/*
 * Binds one BasicAccountInformation object to the statistics screen: its sales counts and dollar
 * amounts become text, and the last-7-days sale count decides whether image views, a text view and
 * the week chart are shown. Setting the object, or a change to one of its observed properties,
 * only ORs bits into mDirtyFlags and asks for a rebind. executeBindings later takes those bits and
 * clears them under the lock, then recomputes and pushes only the values whose bits are set. Bit
 * 0, for the object itself, and bit 15, set by invalidateAll, are in every mask, so replacing the
 * object or invalidating refreshes every view.
 */
package com.bratevan.ensales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratevan.ensales.R;

public class ActivityStatisticsBindingImpl extends ActivityStatisticsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each listed view id to its slot in the 25-entry bindings array, slots 18 to 24. The
        // constructor passes these slots to the superclass as named views. Every other slot, 0 to
        // 17, is a view whose tag the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.support_card, 18);
        sViewsWithIds.put(R.id.dashboard_support_project, 19);
        sViewsWithIds.put(R.id.month_graph, 20);
        sViewsWithIds.put(R.id.leaf_percent, 21);
        sViewsWithIds.put(R.id.fill_color_view, 22);
        sViewsWithIds.put(R.id.image_fill, 23);
        sViewsWithIds.put(R.id.earnings_by_month_list, 24);
    }
    /**
     * Each private view field holds the bindings slot given by the number in its name. Slot 0 is
     * the root LinearLayout, and slot 1 is kept by the superclass as weekGraph.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    public ActivityStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array: the highest slot, 24, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only local field 0, the envatoData object,
        // is registered, by setEnvatoData. Each cast throws ClassCastException if the view in that
        // slot has another type, so slot numbers and view types must match the layout.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.FrameLayout) bindings[21]
            , (com.github.mikephil.charting.charts.LineChart) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (com.github.mikephil.charting.charts.LineChart) bindings[1]
            );
        // Each view's tag is set to null after its reference is stored; weekGraph, slot 1, gets
        // the same treatment below.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.weekGraph.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, so the first rebind is requested only after every view field
        // above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them, so the all-ones start value
                // of mDirtyFlags is dropped in the constructor. Only bit 15 is left, and because
                // every mask in executeBindings contains 0x8000, every view is refreshed while the
                // per-property bits stay clear.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings copies the flags and zeroes them.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 8 is accepted. Any other id changes nothing and returns false, so the
        // caller can tell the value was not applied. A non-BasicAccountInformation value for id 8
        // throws ClassCastException.
        boolean variableSet = true;
        // envatoData
        if (8 == variableId) {
            setEnvatoData((com.bratevan.ensales.models.BasicAccountInformation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnvatoData(@Nullable com.bratevan.ensales.models.BasicAccountInformation EnvatoData) {
        // The object is registered as local field 0 before it is stored, so that its property
        // changes reach onFieldChange. Bit 0 then forces a full refresh. With null,
        // executeBindings skips every getter and formats the defaults: counts show "0", amounts
        // "$0.00" and the sales count null. Because salesLast7Days is then 0, mboundView2 is shown
        // while mboundView3, mboundView5, mboundView4 and weekGraph are hidden.
        updateRegistration(0, EnvatoData);
        this.mEnvatoData = EnvatoData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 8 has a new value; the view refresh itself
        // comes from requestRebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered field, so every change goes to onChangeEnvatoData.
        // Its true result asks the superclass for a rebind; any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEnvatoData((com.bratevan.ensales.models.BasicAccountInformation) object, fieldId);
        }
        return false;
    }
    // maps the changed property id of envatoData to its dirty flag
    private boolean onChangeEnvatoData(com.bratevan.ensales.models.BasicAccountInformation EnvatoData, int fieldId) {
        // Field id 0 stands for the whole object and sets bit 0, which every mask tests, so all
        // views refresh. Each other recognised id sets one bit. For example, 37 sets 0x2, which
        // only the 0x8003 masks test, so only the visibilities are recomputed and no text is
        // rewritten. An id not listed sets nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 15) {
            // Id 15 sets 0x10, tested only by mask 0x8011, so only mboundView7, the
            // salesTodayAmount text, is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Reached for any fieldId not listed above; mDirtyFlags is left as it was and no rebind
        // follows from this change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside one lock. A change that lands while the views are
        // being written therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at 0, 0f, false or null, so when envatoData is null the getters are
        // skipped and these defaults are what gets formatted and shown.
        int envatoDataSalesLast7Days = 0;
        java.lang.String stringFormatEnvatoDataSalesThisWeekInt0 = null;
        java.lang.String stringFormatEnvatoDataSalesYesterdayInt0 = null;
        java.lang.String stringFormatEnvatoDataTotalEarningsFloat0 = null;
        java.lang.String stringFormatEnvatoDataAverageSaleValueFloat0 = null;
        float envatoDataAverageEarnings = 0f;
        int leaf50Visibility = 0;
        java.lang.String stringFormatEnvatoDataSalesLast7DaysAmountFloat0 = null;
        int graphVisibility = 0;
        float envatoDataSalesTodayAmount = 0f;
        java.lang.String stringFormatEnvatoDataEarningsThisMonthFloat0 = null;
        // envatoData is read once, so the whole pass works on one object even if setEnvatoData
        // swaps it in the meantime.
        com.bratevan.ensales.models.BasicAccountInformation envatoData = mEnvatoData;
        int leavesContainerVisibility = 0;
        java.lang.String stringFormatEnvatoDataSalesTodayAmountFloat0 = null;
        java.lang.String stringFormatEnvatoDataSalesThisWeekAmountFloat0 = null;
        int envatoDataSalesToday = 0;
        java.lang.String stringFormatEnvatoDataSalesThisMonthInt0 = null;
        java.lang.String envatoDataSalesCount = null;
        float envatoDataTotalEarnings = 0f;
        float envatoDataSalesLast7DaysAmount = 0f;
        float envatoDataAverageSaleValue = 0f;
        java.lang.String stringFormatEnvatoDataSalesTodayInt0 = null;
        java.lang.String stringFormatEnvatoDataSalesYesterdayAmountFloat0 = null;
        int envatoDataSalesThisWeek = 0;
        int envatoDataSalesThisMonth = 0;
        float envatoDataEarningsThisMonth = 0f;
        int envatoDataSalesYesterday = 0;
        float envatoDataSalesYesterdayAmount = 0f;
        float envatoDataSalesThisWeekAmount = 0f;
        boolean envatoDataSalesLast7DaysBoolean0False = false;
        boolean envatoDataSalesLast7DaysInt50 = false;
        java.lang.String stringFormatEnvatoDataAverageEarningsFloat0 = null;

        // 0xffff covers bits 0 to 15: the object, each of its 14 observed properties, and the
        // invalidate bit.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Mask 0x8003 is bits 0, 1 and 15: a new object, a salesLast7Days change, or a full
            // invalidate.
            if((dirtyFlags & 0x8003L) != 0) {

                    if (envatoData != null) {
                        // read envatoData.salesLast7Days
                        envatoDataSalesLast7Days = envatoData.getSalesLast7Days();
                    }


                    // read (envatoData.salesLast7Days) == (0)
                    envatoDataSalesLast7DaysBoolean0False = ((envatoDataSalesLast7Days) == (0));
                    // read (envatoData.salesLast7Days) == (50)
                    envatoDataSalesLast7DaysInt50 = ((envatoDataSalesLast7Days) == (50));
                    if(envatoDataSalesLast7DaysBoolean0False) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                    if(envatoDataSalesLast7DaysInt50) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }

                        // With 0 sales in the last 7 days, leavesContainerVisibility is VISIBLE
                        // and leaf50Visibility is GONE. With exactly 50 it is the reverse. With
                        // any other count, for example 12, both are GONE.
                        leavesContainerVisibility = ((envatoDataSalesLast7DaysBoolean0False) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        leaf50Visibility = ((envatoDataSalesLast7DaysInt50) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xa001 is bits 0, 13 and 15. Locale.US keeps a dot as the decimal separator
            // whatever the device locale. For example, 3.5f becomes "$3.50", and -2.5f becomes
            // "$-2.50" with the sign after the dollar sign.
            if((dirtyFlags & 0xa001L) != 0) {

                    if (envatoData != null) {
                        // read envatoData.averageSaleValue
                        envatoDataAverageSaleValue = envatoData.getAverageSaleValue();
                    }


                    // read String.format("$%.2f", envatoData.averageSaleValue)
                    stringFormatEnvatoDataAverageSaleValueFloat0 = java.lang.String.format(java.util.Locale.US, "$%.2f", envatoDataAverageSaleValue);
            }
            if((dirtyFlags & 0x8041L) != 0) {

                    if (envatoData != null) {
                        // read envatoData.salesYesterdayAmount
                        envatoDataSalesYesterdayAmount = envatoData.getSalesYesterdayAmount();
                    }


                    // read String.format("$%.2f", envatoData.salesYesterdayAmount)
                    stringFormatEnvatoDataSalesYesterdayAmountFloat0 = java.lang.String.format(java.util.Locale.US, "$%.2f", envatoDataSalesYesterdayAmount);
            }
            // "%s" on an int gives its plain digits, with no grouping: 1234 becomes "1234", and a
            // null object gives "0".
            if((dirtyFlags & 0x8021L) != 0) {

                    if (envatoData != null) {
                        // read envatoData.salesYesterday
                        envatoDataSalesYesterday = envatoData.getSalesYesterday();
                    }


                    // read String.format("%s", envatoData.salesYesterday)
                    stringFormatEnvatoDataSalesYesterdayInt0 = java.lang.String.format(java.util.Locale.US, "%s", envatoDataSalesYesterday);
            }
            if((dirtyFlags & 0x8005L) != 0) {

                    if (envatoData != null) {
                        // read envatoData.salesLast7DaysAmount
                        envatoDataSalesLast7DaysAmount = envatoData.getSalesLast7DaysAmount();
                    }


                    // read String.format("$%.2f", envatoData.salesLast7DaysAmount)
                    stringFormatEnvatoDataSalesLast7DaysAmountFloat0 = java.lang.String.format(java.util.Locale.US, "$%.2f", envatoDataSalesLast7DaysAmount);
            }
            if((dirtyFlags & 0x8009L) != 0) {

                    if (envatoData != null) {
                        // read envatoData.salesToday
                        envatoDataSalesToday = envatoData.getSalesToday();
                    }


                    // read String.format("%s", envatoData.salesToday)
                    stringFormatEnvatoDataSalesTodayInt0 = java.lang.String.format(java.util.Locale.US, "%s", envatoDataSalesToday);
            }
            if((dirtyFlags & 0x8011L) != 0) {

                    if (envatoData != null) {
                        // read envatoData.salesTodayAmount
                        envatoDataSalesTodayAmount = envatoData.getSalesTodayAmount();
                    }


                    // read String.format("$%.2f", envatoData.salesTodayAmount)
                    stringFormatEnvatoDataSalesTodayAmountFloat0 = java.lang.String.format(java.util.Locale.US, "$%.2f", envatoDataSalesTodayAmount);
            }
            // Each count and amount block follows the same pattern: read the getter only when the
            // object is non-null, then format, so the result is never null except for the sales
            // count.
            if((dirtyFlags & 0x8081L) != 0) {

                    if (envatoData != null) {
                        // read envatoData.salesThisWeek
                        envatoDataSalesThisWeek = envatoData.getSalesThisWeek();
                    }


                    // read String.format("%s", envatoData.salesThisWeek)
                    stringFormatEnvatoDataSalesThisWeekInt0 = java.lang.String.format(java.util.Locale.US, "%s", envatoDataSalesThisWeek);
            }
            if((dirtyFlags & 0x8101L) != 0) {

                    if (envatoData != null) {
                        // read envatoData.salesThisWeekAmount
                        envatoDataSalesThisWeekAmount = envatoData.getSalesThisWeekAmount();
                    }


                    // read String.format("$%.2f", envatoData.salesThisWeekAmount)
                    stringFormatEnvatoDataSalesThisWeekAmountFloat0 = java.lang.String.format(java.util.Locale.US, "$%.2f", envatoDataSalesThisWeekAmount);
            }
            if((dirtyFlags & 0x8201L) != 0) {

                    if (envatoData != null) {
                        // read envatoData.salesThisMonth
                        envatoDataSalesThisMonth = envatoData.getSalesThisMonth();
                    }


                    // read String.format("%s", envatoData.salesThisMonth)
                    stringFormatEnvatoDataSalesThisMonthInt0 = java.lang.String.format(java.util.Locale.US, "%s", envatoDataSalesThisMonth);
            }
            if((dirtyFlags & 0x8401L) != 0) {

                    if (envatoData != null) {
                        // read envatoData.earningsThisMonth
                        envatoDataEarningsThisMonth = envatoData.getEarningsThisMonth();
                    }


                    // read String.format("$%.2f", envatoData.earningsThisMonth)
                    stringFormatEnvatoDataEarningsThisMonthFloat0 = java.lang.String.format(java.util.Locale.US, "$%.2f", envatoDataEarningsThisMonth);
            }
            // salesCount is already a String, so it goes to mboundView14 without formatting and
            // stays null when envatoData is null.
            if((dirtyFlags & 0x8801L) != 0) {

                    if (envatoData != null) {
                        // read envatoData.salesCount
                        envatoDataSalesCount = envatoData.getSalesCount();
                    }


            }
            if((dirtyFlags & 0x9001L) != 0) {

                    if (envatoData != null) {
                        // read envatoData.totalEarnings
                        envatoDataTotalEarnings = envatoData.getTotalEarnings();
                    }


                    // read String.format("$%.2f", envatoData.totalEarnings)
                    stringFormatEnvatoDataTotalEarningsFloat0 = java.lang.String.format(java.util.Locale.US, "$%.2f", envatoDataTotalEarnings);
            }
            if((dirtyFlags & 0xc001L) != 0) {

                    if (envatoData != null) {
                        // read envatoData.averageEarnings
                        envatoDataAverageEarnings = envatoData.getAverageEarnings();
                    }


                    // read String.format("$%.2f", envatoData.averageEarnings)
                    stringFormatEnvatoDataAverageEarningsFloat0 = java.lang.String.format(java.util.Locale.US, "$%.2f", envatoDataAverageEarnings);
            }
        }
        if((dirtyFlags & 0x8003L) != 0) {
                // the week graph is hidden when there were no sales or exactly 50 sales in the last 7 days
                if(envatoDataSalesLast7DaysBoolean0False || envatoDataSalesLast7DaysInt50) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                // With 12 sales neither test holds, so graphVisibility is VISIBLE. With 0 or 50
                // sales it is GONE.
                graphVisibility = ((envatoDataSalesLast7DaysBoolean0False || envatoDataSalesLast7DaysInt50) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if((dirtyFlags & 0x8003L) != 0) {

            // mboundView4 gets both this visibility and, from the 0x8005 block, the
            // salesLast7DaysAmount text, so it is shown exactly when weekGraph is. mboundView3 and
            // mboundView5 share leaf50Visibility.
            this.mboundView2.setVisibility(leavesContainerVisibility);
            this.mboundView3.setVisibility(leaf50Visibility);
            this.mboundView4.setVisibility(graphVisibility);
            this.mboundView5.setVisibility(leaf50Visibility);
            this.weekGraph.setVisibility(graphVisibility);
        }
        // Each text view is written only when its own property bit, bit 0 or bit 15 is in the
        // snapshot. For example, a change to totalEarnings alone sets 0x1000, so of all the views
        // only mboundView15 (mask 0x9001) is rewritten.
        if((dirtyFlags & 0x8801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, envatoDataSalesCount);
        }
        if((dirtyFlags & 0x8005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringFormatEnvatoDataSalesLast7DaysAmountFloat0);
        }
        if((dirtyFlags & 0x8201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, stringFormatEnvatoDataSalesThisMonthInt0);
        }
        if((dirtyFlags & 0x8101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, stringFormatEnvatoDataSalesThisWeekAmountFloat0);
        }
        if((dirtyFlags & 0x8081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stringFormatEnvatoDataSalesThisWeekInt0);
        }
        if((dirtyFlags & 0x8009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringFormatEnvatoDataSalesTodayInt0);
        }
        if((dirtyFlags & 0x8011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringFormatEnvatoDataSalesTodayAmountFloat0);
        }
        if((dirtyFlags & 0x8041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stringFormatEnvatoDataSalesYesterdayAmountFloat0);
        }
        if((dirtyFlags & 0x8021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stringFormatEnvatoDataSalesYesterdayInt0);
        }
        // totalEarnings goes to mboundView15 and averageSaleValue to mboundView16, each as a
        // "$%.2f" string built above under the same mask.
        if((dirtyFlags & 0x9001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, stringFormatEnvatoDataTotalEarningsFloat0);
        }
        if((dirtyFlags & 0xa001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, stringFormatEnvatoDataAverageSaleValueFloat0);
        }
        if((dirtyFlags & 0x8401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, stringFormatEnvatoDataEarningsThisMonthFloat0);
        }
        // Bit 14 (0x4000), averageEarnings, is the highest property bit; it is tested only here
        // and in the matching formatting block.
        if((dirtyFlags & 0xc001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, stringFormatEnvatoDataAverageEarningsFloat0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): envatoData
        flag 1 (0x2L): envatoData.salesLast7Days
        flag 2 (0x4L): envatoData.salesLast7DaysAmount
        flag 3 (0x8L): envatoData.salesToday
        flag 4 (0x10L): envatoData.salesTodayAmount
        flag 5 (0x20L): envatoData.salesYesterday
        flag 6 (0x40L): envatoData.salesYesterdayAmount
        flag 7 (0x80L): envatoData.salesThisWeek
        flag 8 (0x100L): envatoData.salesThisWeekAmount
        flag 9 (0x200L): envatoData.salesThisMonth
        flag 10 (0x400L): envatoData.earningsThisMonth
        flag 11 (0x800L): envatoData.salesCount
        flag 12 (0x1000L): envatoData.totalEarnings
        flag 13 (0x2000L): envatoData.averageSaleValue
        flag 14 (0x4000L): envatoData.averageEarnings
        flag 15 (0x8000L): null
        flag 16 (0x10000L): envatoDataSalesLast7Days == 0 is false
        flag 17 (0x20000L): envatoDataSalesLast7Days == 0 is true
        flag 18 (0x40000L): envatoDataSalesLast7Days == 0 || envatoDataSalesLast7Days == 50 is false
        flag 19 (0x80000L): envatoDataSalesLast7Days == 0 || envatoDataSalesLast7Days == 50 is true
        flag 20 (0x100000L): envatoDataSalesLast7Days == 50 is false
        flag 21 (0x200000L): envatoDataSalesLast7Days == 50 is true
        flag 22 (0x400000L): envatoDataSalesLast7Days == 0 is false
        flag 23 (0x800000L): envatoDataSalesLast7Days == 0 is true
    flag mapping end*/
}
