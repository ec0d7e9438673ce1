/*
 * Keeps the dashboard screen's views in step with two observable models, an account record and a
 * last-sold-item record, by tracking changes in a 64-bit dirty mask. Setters and property-change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears the mask in one synchronized step, re-reads only the getters whose bits are set, formats
 * those values and writes just the affected views. Bit 0 stands for the whole account object and
 * bit 1 for the whole last-sold item. Bits 2 to 15 stand for single account properties, bits 16 to
 * 23 for single item properties, and bit 24 for a full refresh that every test mask includes.
 */
package com.bratevan.ensales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratevan.ensales.R;

import java.util.Locale;

/**
 * The superclass receives thirteen views cast from the bindings array. The nine views kept in the
 * private fields below are written only by this class.
 */
public class ActivityDashboardBindingImpl extends ActivityDashboardBinding {

    /**
     * There are no included layouts, so mapBindings gets null and has nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by their id. Slot 20 holds the
     * counters row and slot 21 holds the statements list; both are handed to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dashboard_counters, 20);
        sViewsWithIds.put(R.id.latest_statements_list, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * These fields are reached only through their slot in the bindings array. executeBindings
     * fills mboundView10 with the sales-today amount, mboundView19 with the latest statement date
     * and time, and mboundView4 to mboundView9 with sales count, followers, balance, monthly
     * sales, monthly earnings and today's sales.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root's view tree into an array of 22 slots, indices 0 to 21, before
     * the private constructor casts each slot to its view type.
     */
    public ActivityDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two observer slots used by updateRegistration: 0
        // for the account data and 1 for the last sold item.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view has its tag reset to null once it has been taken from the bindings
        // array, so no lookup tag stays on it.
        this.fullName.setTag(null);
        this.lastSoldItemDate.setTag(null);
        this.lastSoldItemIcon.setTag(null);
        this.lastSoldItemName.setTag(null);
        this.lastSoldItemTotalText.setTag(null);
        this.latestSaleLayout.setTag(null);
        this.latestStatementLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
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
        this.soldItemCost.setTag(null);
        this.soldItemLicense.setTag(null);
        this.userImage.setTag(null);
        this.username.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then queues the first full
        // pass, so the views are filled even before either model is set, using the defaults traced
        // in executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setEnvatoData((com.bratevan.ensales.models.BasicAccountInformation) variable);
        }
        else if (24 == variableId) {
            setLastSoldItem((com.bratevan.ensales.models.LastSoldItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order of steps matters. updateRegistration moves the slot-0 observer to the new object
     * before the field changes. Bit 0x1 then marks every account-driven view dirty, listeners of
     * variable 8 are told, and a rebind is requested. A null argument is stored as is, and the
     * next pass shows the null defaults.
     */
    public void setEnvatoData(@Nullable com.bratevan.ensales.models.BasicAccountInformation EnvatoData) {
        updateRegistration(0, EnvatoData);
        this.mEnvatoData = EnvatoData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Follows the same sequence for slot 1. Bit 0x2 is part of all seven item masks, so every
     * item-driven view is recomputed. Listeners receive id 24.
     */
    public void setLastSoldItem(@Nullable com.bratevan.ensales.models.LastSoldItem LastSoldItem) {
        updateRegistration(1, LastSoldItem);
        this.mLastSoldItem = LastSoldItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnvatoData((com.bratevan.ensales.models.BasicAccountInformation) object, fieldId);
            case 1 :
                return onChangeLastSoldItem((com.bratevan.ensales.models.LastSoldItem) object, fieldId);
        }
        return false;
    }
    // Maps each changed property id of the account data to its dirty flag
    private boolean onChangeEnvatoData(com.bratevan.ensales.models.BasicAccountInformation EnvatoData, int fieldId) {
        // Property id 0 means all properties changed, so it sets the same bit as replacing the
        // whole object. Ids with no branch return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 13) {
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
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    // Maps each changed property id of the last sold item to its dirty flag
    private boolean onChangeLastSoldItem(com.bratevan.ensales.models.LastSoldItem LastSoldItem, int fieldId) {
        // The same rule applies to the item: id 0 has the effect of replacing the whole item, and
        // unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying mDirtyFlags and zeroing it inside one synchronized block means a change that
        // arrives during this pass sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When a model is null these defaults are used: strings stay null, numbers stay 0 and
        // booleans stay false. The formatting below still runs on them.
        java.lang.String mEnvatoDataFirstname = null;
        java.lang.String mEnvatoDataSurname = null;
        java.lang.String mEnvatoDataFirstnameSurname = null;
        java.lang.String mEnvatoDataLatestStatementDate = null;
        java.lang.String mEnvatoDataLatestStatementTime = null;
        java.lang.String mEnvatoDataLatestStatementDateLatestStatementTime = null;
        float mEnvatoDataSalesTodayAmount = 0f;
        java.lang.String stringFormatUsMEnvatoDataSalesTodayAmount = null;
        java.lang.String mEnvatoDataUsername = null;
        int mEnvatoDataSalesThisMonth = 0;
        java.lang.String stringFormatUsMEnvatoDataSalesThisMonth = null;
        int mEnvatoDataStatementsCount = 0;
        boolean mEnvatoDataStatementsCountInt0 = false;
        int mEnvatoDataStatementsCountVISIBLEGONE = 0;
        java.lang.String mEnvatoDataFollowersCount = null;
        java.lang.String mEnvatoDataBalance = null;
        java.lang.String mEnvatoDataUserImage = null;
        float mEnvatoDataEarningsThisMonth = 0f;
        java.lang.String stringFormatUsMEnvatoDataEarningsThisMonth = null;
        int mLastSoldItemIsLastSoldItemVisibleVISIBLEGONE = 0;
        int mEnvatoDataSalesToday = 0;
        java.lang.String stringFormatUsMEnvatoDataSalesToday = null;
        java.lang.String mLastSoldItemSoldAtDateSoldAtTime = null;
        java.lang.String stringFormatSlastSoldItemTotalTextResourcesGetStringTotalSales = null;
        java.lang.String mEnvatoDataTotalSalesCount = null;
        java.lang.String mLastSoldItemLicense = null;
        java.lang.String mLastSoldItemAmount = null;
        java.lang.String mLastSoldItemPreviewIcon = null;
        java.lang.String mLastSoldItemSoldAtDate = null;
        boolean mLastSoldItemIsLastSoldItemVisible = false;
        java.lang.String mLastSoldItemSoldAtTime = null;
        // Each model field is read once, so the whole pass works on one object even if a setter
        // replaces the field while the pass runs.
        com.bratevan.ensales.models.BasicAccountInformation mEnvatoData = this.mEnvatoData;
        java.lang.String mLastSoldItemItemName = null;
        java.lang.String mLastSoldItemNumberOfSales = null;
        com.bratevan.ensales.models.LastSoldItem mLastSoldItem = this.mLastSoldItem;

        // This outer gate covers bit 0, bits 2 to 15 and bit 24. A change that touches only the
        // last sold item skips every account getter.
        if ((dirtyFlags & 0x100fffdL) != 0) {
            // With a null model both names stay null, and String.format writes each of them as the
            // text null, so the full name reads null null.
            if ((dirtyFlags & 0x1000031L) != 0) {
                    if (mEnvatoData != null) {
                        // read mEnvatoData.firstname
                        mEnvatoDataFirstname = mEnvatoData.getFirstname();
                        // read mEnvatoData.surname
                        mEnvatoDataSurname = mEnvatoData.getSurname();
                    }
                    // read String.format("%s %s", mEnvatoData.firstname, mEnvatoData.surname)
                    mEnvatoDataFirstnameSurname = String.format("%s %s", mEnvatoDataFirstname, mEnvatoDataSurname);
            }
            // Joins date, a comma and a space, then time. Concatenation never yields null; a
            // missing part appears as the text null.
            if ((dirtyFlags & 0x100c001L) != 0) {
                    if (mEnvatoData != null) {
                        // read mEnvatoData.latestStatementTime
                        mEnvatoDataLatestStatementTime = mEnvatoData.getLatestStatementTime();
                        // read mEnvatoData.latestStatementDate
                        mEnvatoDataLatestStatementDate = mEnvatoData.getLatestStatementDate();
                    }

                    // read mEnvatoData.latestStatementDate + ", " + mEnvatoData.latestStatementTime
                    mEnvatoDataLatestStatementDateLatestStatementTime = mEnvatoDataLatestStatementDate + ", " + mEnvatoDataLatestStatementTime;
            }
            // Locale.US fixes a dot as the decimal separator, and %.2f rounds to two places. For
            // example, 1234.5f becomes $1234.50, and a null model gives $0.00.
            if ((dirtyFlags & 0x1000401L) != 0) {
                    if (mEnvatoData != null) {
                        // read mEnvatoData.earningsThisMonth
                        mEnvatoDataEarningsThisMonth = mEnvatoData.getEarningsThisMonth();
                    }
                    // read String.format(Locale.US, "$%.2f", mEnvatoData.earningsThisMonth)
                    stringFormatUsMEnvatoDataEarningsThisMonth = String.format(Locale.US, "$%.2f", mEnvatoDataEarningsThisMonth);
            }
            // Today's sales amount uses the same two-decimal dollar format; its bit 0x1000 comes
            // from property id 15.
            if ((dirtyFlags & 0x1001001L) != 0) {
                    if (mEnvatoData != null) {
                        // read mEnvatoData.salesTodayAmount
                        mEnvatoDataSalesTodayAmount = mEnvatoData.getSalesTodayAmount();
                    }
                    // read String.format(Locale.US, "$%.2f", mEnvatoData.salesTodayAmount)
                    stringFormatUsMEnvatoDataSalesTodayAmount = String.format(Locale.US, "$%.2f", mEnvatoDataSalesTodayAmount);
            }
            // The username is passed to the view unchanged, null included.
            if ((dirtyFlags & 0x1000009L) != 0) {
                    if (mEnvatoData != null) {
                        // read mEnvatoData.username
                        mEnvatoDataUsername = mEnvatoData.getUsername();
                    }
            }
            // %s on the int gives its decimal digits, so 7 becomes 7. A null model shows 0.
            if ((dirtyFlags & 0x1000201L) != 0) {
                    if (mEnvatoData != null) {
                        // read mEnvatoData.salesThisMonth
                        mEnvatoDataSalesThisMonth = mEnvatoData.getSalesThisMonth();
                    }
                    // read String.format(Locale.US, "%s", mEnvatoData.salesThisMonth)
                    stringFormatUsMEnvatoDataSalesThisMonth = String.format(Locale.US, "%s", mEnvatoDataSalesThisMonth);
            }
            // A count of zero, which a null model also gives, hides latestStatementLayout with
            // GONE; any other count shows it.
            if ((dirtyFlags & 0x1002001L) != 0) {
                    if (mEnvatoData != null) {
                        // read mEnvatoData.statementsCount
                        mEnvatoDataStatementsCount = mEnvatoData.getStatementsCount();
                    }
                    // read (mEnvatoData.statementsCount) == (0)
                    mEnvatoDataStatementsCountInt0 = (mEnvatoDataStatementsCount) == (0);
                // Records which outcome was chosen in bits above 24 of the local copy only;
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0x1002001L) != 0) {
                    if(mEnvatoDataStatementsCountInt0) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                // read (mEnvatoData.statementsCount) == (0) ? View.GONE : View.VISIBLE
                mEnvatoDataStatementsCountVISIBLEGONE = ((mEnvatoDataStatementsCountInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Followers, balance and sales count are strings shown as read, with no formatting.
            if ((dirtyFlags & 0x1000081L) != 0) {
                    if (mEnvatoData != null) {
                        // read mEnvatoData.followersCount
                        mEnvatoDataFollowersCount = mEnvatoData.getFollowersCount();
                    }
            }
            if ((dirtyFlags & 0x1000101L) != 0) {
                    if (mEnvatoData != null) {
                        // read mEnvatoData.balance
                        mEnvatoDataBalance = mEnvatoData.getBalance();
                    }
            }
            // The image string is only read at this point; the load call runs in the write phase
            // below.
            if ((dirtyFlags & 0x1000005L) != 0) {
                    if (mEnvatoData != null) {
                        // read mEnvatoData.userImage
                        mEnvatoDataUserImage = mEnvatoData.getUserImage();
                    }
            }
            // Today's sales count is turned into text the same way as the monthly count, so a null
            // model shows 0.
            if ((dirtyFlags & 0x1000801L) != 0) {
                    if (mEnvatoData != null) {
                        // read mEnvatoData.salesToday
                        mEnvatoDataSalesToday = mEnvatoData.getSalesToday();
                    }
                    // read String.format(Locale.US, "%s", mEnvatoData.salesToday)
                    stringFormatUsMEnvatoDataSalesToday = String.format(Locale.US, "%s", mEnvatoDataSalesToday);
            }
            if ((dirtyFlags & 0x1000041L) != 0) {
                    if (mEnvatoData != null) {
                        // read mEnvatoData.salesCount
                        mEnvatoDataTotalSalesCount = mEnvatoData.getSalesCount();
                    }
            }
        }
        // This second gate covers bit 1, bits 16 to 23 and bit 24, so an account-only change skips
        // every item getter.
        if ((dirtyFlags & 0x1ff0002L) != 0) {
            // The label is read from the resources of lastSoldItemTotalText at bind time and
            // joined to the count with one space. A null item turns the count into the text null.
            if ((dirtyFlags & 0x1400002L) != 0) {
                    if (mLastSoldItem != null) {
                        // read mLastSoldItem.numberOfSales
                        mLastSoldItemNumberOfSales = mLastSoldItem.getNumberOfSales();
                    }
                    // read lastSoldItemTotalText.getResources().getString(R.string.total_sales)
                    stringFormatSlastSoldItemTotalTextResourcesGetStringTotalSales = lastSoldItemTotalText.getResources().getString(R.string.total_sales);

                    // read String.format("%s %s", lastSoldItemTotalText.getResources().getString(R.string.total_sales), mLastSoldItem.numberOfSales)
                    stringFormatSlastSoldItemTotalTextResourcesGetStringTotalSales = String.format("%s %s", stringFormatSlastSoldItemTotalTextResourcesGetStringTotalSales, mLastSoldItemNumberOfSales);
            }
            if ((dirtyFlags & 0x1200002L) != 0) {
                    if (mLastSoldItem != null) {
                        // read mLastSoldItem.license
                        mLastSoldItemLicense = mLastSoldItem.getLicense();
                    }
            }
            if ((dirtyFlags & 0x1800002L) != 0) {
                    if (mLastSoldItem != null) {
                        // read mLastSoldItem.amount
                        mLastSoldItemAmount = mLastSoldItem.getAmount();
                    }
            }
            if ((dirtyFlags & 0x1080002L) != 0) {
                    if (mLastSoldItem != null) {
                        // read mLastSoldItem.previewIcon
                        mLastSoldItemPreviewIcon = mLastSoldItem.getPreviewIcon();
                    }
            }
            // A true flag shows latestSaleLayout. False, which a null item also gives, sets GONE,
            // so the section takes no space.
            if ((dirtyFlags & 0x1010002L) != 0) {
                    if (mLastSoldItem != null) {
                        // read mLastSoldItem.isLastSoldItemVisible
                        mLastSoldItemIsLastSoldItemVisible = mLastSoldItem.getIsLastSoldItemVisible();
                    }
                if((dirtyFlags & 0x1010002L) != 0) {
                    if(mLastSoldItemIsLastSoldItemVisible) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                // read (mLastSoldItem.isLastSoldItemVisible) ? View.VISIBLE : View.GONE
                mLastSoldItemIsLastSoldItemVisibleVISIBLEGONE = ((mLastSoldItemIsLastSoldItemVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The text is built in two steps: date plus a comma and space, then time. Both parts
            // sit behind the same null check, so a null item gives null, null.
            if ((dirtyFlags & 0x1060002L) != 0) {
                    if (mLastSoldItem != null) {
                        // read mLastSoldItem.soldAtDate
                        mLastSoldItemSoldAtDate = mLastSoldItem.getSoldAtDate();
                        // read mLastSoldItem.soldAtTime
                        mLastSoldItemSoldAtTime = mLastSoldItem.getSoldAtTime();
                    }
                    // read mLastSoldItem.soldAtDate + ", "
                    mLastSoldItemSoldAtDateSoldAtTime = mLastSoldItemSoldAtDate + ", ";

                    // read mLastSoldItem.soldAtDate + ", " + mLastSoldItem.soldAtTime
                    mLastSoldItemSoldAtDateSoldAtTime = mLastSoldItemSoldAtDateSoldAtTime + mLastSoldItemSoldAtTime;
            }
            if ((dirtyFlags & 0x1100002L) != 0) {
                    if (mLastSoldItem != null) {
                        // read mLastSoldItem.itemName
                        mLastSoldItemItemName = mLastSoldItem.getItemName();
                    }
            }
        }

        // In the write phase each view is set only when its own mask matches, using the values
        // computed above, so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0x1000031L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullName, mEnvatoDataFirstnameSurname);
        }
        if ((dirtyFlags & 0x1060002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(lastSoldItemDate, mLastSoldItemSoldAtDateSoldAtTime);
        }
        if ((dirtyFlags & 0x1080002L) != 0) {
            // The item icon goes through the same static loader on BasicAccountInformation as the
            // user picture, with the preview icon string as its argument.
            com.bratevan.ensales.models.BasicAccountInformation.loadUserImage(this.lastSoldItemIcon, mLastSoldItemPreviewIcon);
        }
        if ((dirtyFlags & 0x1100002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(lastSoldItemName, mLastSoldItemItemName);
        }
        if ((dirtyFlags & 0x1400002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(lastSoldItemTotalText, stringFormatSlastSoldItemTotalTextResourcesGetStringTotalSales);
        }
        if ((dirtyFlags & 0x1010002L) != 0) {
            // The visibility computed from isLastSoldItemVisible is applied to the whole
            // latest-sale section.
            this.latestSaleLayout.setVisibility(mLastSoldItemIsLastSoldItemVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1002001L) != 0) {
            this.latestStatementLayout.setVisibility(mEnvatoDataStatementsCountVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1001001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stringFormatUsMEnvatoDataSalesTodayAmount);
        }
        if ((dirtyFlags & 0x100c001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, mEnvatoDataLatestStatementDateLatestStatementTime);
        }
        if ((dirtyFlags & 0x1000041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mEnvatoDataTotalSalesCount);
        }
        if ((dirtyFlags & 0x1000081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mEnvatoDataFollowersCount);
        }
        if ((dirtyFlags & 0x1000101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mEnvatoDataBalance);
        }
        if ((dirtyFlags & 0x1000201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringFormatUsMEnvatoDataSalesThisMonth);
        }
        if ((dirtyFlags & 0x1000401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stringFormatUsMEnvatoDataEarningsThisMonth);
        }
        if ((dirtyFlags & 0x1000801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stringFormatUsMEnvatoDataSalesToday);
        }
        if ((dirtyFlags & 0x1800002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.soldItemCost, mLastSoldItemAmount);
        }
        if ((dirtyFlags & 0x1200002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.soldItemLicense, mLastSoldItemLicense);
        }
        if ((dirtyFlags & 0x1000005L) != 0) {
            // The user image reloads only when bit 0x4, bit 0 or bit 24 is set.
            com.bratevan.ensales.models.BasicAccountInformation.loadUserImage(this.userImage, mEnvatoDataUserImage);
        }
        if ((dirtyFlags & 0x1000009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, mEnvatoDataUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
