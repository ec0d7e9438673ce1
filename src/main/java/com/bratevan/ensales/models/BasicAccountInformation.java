/*
 * Keeps the signed-in account's profile strings and sales statistics as a data-binding model, and
 * saves its state as JSON in app preferences after each change. Most setters return early when the
 * value is unchanged; otherwise they store it, notify the bound property and write a snapshot
 * through makeClassSnapshot. setSales and setEarningsList do more. The first recomputes the today,
 * yesterday, this-week and last-7-days figures by scanning the sales list through the per-date
 * lookups, and the second derives this-month values, totals and averages from the monthly entries.
 * restoreData reads the snapshot back; Gson skips transient fields, so only the scalar fields
 * survive a restore.
 */
package com.bratevan.ensales.models;

import android.util.Log;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.bratevan.ensales.BR;
import com.bratevan.ensales.R;
import com.bratevan.ensales.models.envato_models.EarningsAndSalesByMonth;
import com.bratevan.ensales.models.envato_models.EarningsList;
import com.bratevan.ensales.models.envato_models.Item;
import com.bratevan.ensales.models.envato_models.Sales;
import com.bratevan.ensales.models.envato_models.StatementItem;
import com.bratevan.ensales.utils.AppPreferences;
import com.bratevan.ensales.utils.CustomDateUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class BasicAccountInformation extends BaseObservable {
    /**
     * Marked transient so Gson neither writes the preferences object into the snapshot nor reads
     * it back.
     */
    private transient AppPreferences mPreferences;
    private final String APP_TAG = "EnSales";

    /**
     * Profile values are kept as strings as received, except that balance has its spaces removed
     * when set.
     */
    private String username;
    private String balance;
    private String userImage;
    private String firstname;
    private String surname;
    private String salesCount;
    private String followersCount;

    /**
     * These scalar statistics, together with the profile strings above, are what the snapshot
     * carries and what restoreData copies back.
     */
    private int salesThisMonth;
    private int salesLastMonth;
    private float earningsThisMonth;
    private float earningsLastMonth;
    private float averageSaleValue;
    private float averageEarnings;
    private float totalEarnings;

    private int salesToday;
    private float salesTodayAmount;
    private int salesYesterday;
    private float salesYesterdayAmount;
    private int salesThisWeek;
    private float salesThisWeekAmount;
    private int salesLast7Days;
    private float salesLast7DaysAmount;

    /**
     * Transient, so these collections are never part of the snapshot and only hold what was set
     * during this object's life.
     */
    private transient ArrayList<Sales> sales;
    private transient ArrayList<StatementItem> statements;
    private transient EarningsList earningsList;

    private transient ArrayList<Item> portfolio;

    /**
     * Every field starts as an empty string, zero or an empty collection, so the equals checks in
     * the setters have a non-null value to call on the first time.
     */
    public BasicAccountInformation(AppPreferences preferences) {
        mPreferences = preferences;

        username = "";
        balance = "";
        userImage = "";
        firstname = "";
        surname = "";
        salesCount = "";
        followersCount = "";

        salesThisMonth = 0;
        salesLastMonth = 0;
        earningsThisMonth = 0;
        earningsLastMonth = 0;
        averageSaleValue = 0;
        averageEarnings = 0;
        totalEarnings = 0;

        salesToday = 0;
        salesTodayAmount = 0;
        salesYesterday = 0;
        salesYesterdayAmount = 0;
        salesThisWeek = 0;
        salesThisWeekAmount = 0;
        salesLast7Days = 0;
        salesLast7DaysAmount = 0;

        sales = new ArrayList<>();
        statements = new ArrayList<>();
        earningsList = new EarningsList();
        portfolio = new ArrayList<>();
    }

    /**
     * Copies each scalar field from a new instance parsed out of the saved JSON, overwriting what
     * is in memory; the transient collections and the preferences reference are left untouched.
     * Nothing changes when the stored string is empty, and no property change is notified here, so
     * bound views only refresh on a later notification.
     */
    public void restoreData() {
        Gson gson = new Gson();
        String data = mPreferences.getString("basic_account_information");
        if(!data.isEmpty()) {
            BasicAccountInformation dataClass = gson.fromJson(data, BasicAccountInformation.class);
            username = dataClass.username;
            balance = dataClass.balance;
            userImage = dataClass.userImage;
            firstname = dataClass.firstname;
            surname = dataClass.surname;
            salesCount = dataClass.salesCount;
            followersCount = dataClass.followersCount;

            salesThisMonth = dataClass.salesThisMonth;
            salesLastMonth = dataClass.salesLastMonth;
            earningsThisMonth = dataClass.earningsThisMonth;
            earningsLastMonth = dataClass.earningsLastMonth;
            averageSaleValue = dataClass.averageSaleValue;
            averageEarnings = dataClass.averageEarnings;
            totalEarnings = dataClass.totalEarnings;

            salesToday = dataClass.salesToday;
            salesTodayAmount = dataClass.salesTodayAmount;
            salesYesterday = dataClass.salesYesterday;
            salesYesterdayAmount = dataClass.salesYesterdayAmount;
            salesThisWeek = dataClass.salesThisWeek;
            salesThisWeekAmount = dataClass.salesThisWeekAmount;
            salesLast7Days = dataClass.salesLast7Days;
            salesLast7DaysAmount = dataClass.salesLast7DaysAmount;
        }
    }

    /**
     * Serialises the whole object with Gson under the same key that restoreData reads, so the two
     * keys must stay in step; transient fields are left out of the JSON.
     */
    private void makeClassSnapshot() {
        Gson gson = new Gson();
        String data = gson.toJson(this);
        mPreferences.setString("basic_account_information", data);
    }

    /**
     * The check calls equals on the stored value, so that value must be non-null; a repeated value
     * neither notifies nor rewrites the snapshot.
     */
    public void setUsername(String username) {
        if(this.username.equals(username)) {
            return;
        }
        this.username = username;
        notifyPropertyChanged(BR.username);
        makeClassSnapshot();
    }

    public void setBalance(String balance) {
        // Reloads the saved fields first, so the comparison below is made against the persisted
        // balance and not only the in-memory one.
        restoreData();
        // The stored balance has no spaces, so an incoming value such as "1 250.00" never equals
        // it and is stored again as "1250.00", with a fresh notification.
        if(this.balance.equals(balance)) {
            return;
        }
        this.balance = balance.replace(" ", "");
        notifyPropertyChanged(BR.balance);
        makeClassSnapshot();
    }

    public void setUserImage(String image) {
        if(this.userImage.equals(image)) {
            return;
        }
        this.userImage = image;
        notifyPropertyChanged(BR.userImage);
        makeClassSnapshot();
    }

    /**
     * A null or empty URL leaves the view untouched; otherwise Picasso loads the image
     * asynchronously into the view and shows the fallback drawable if loading fails.
     */
    public static void loadUserImage(ImageView imageView, String image) {
        if(image == null || image.isEmpty()) return;
        Picasso.get().load(image).error(R.drawable.envato_icon).into(imageView);
    }

    public void setFirstname(String firstname) {
        if(this.firstname.equals(firstname)) {
            return;
        }
        this.firstname = firstname;
        notifyPropertyChanged(BR.firstname);
        makeClassSnapshot();
    }

    public void setSurname(String surname) {
        if(this.surname.equals(surname)) {
            return;
        }
        this.surname = surname;
        notifyPropertyChanged(BR.surname);
        makeClassSnapshot();
    }

    public void setSalesCount(String salesCount) {
        if(this.salesCount.equals(salesCount)) {
            return;
        }
        this.salesCount = salesCount;
        notifyPropertyChanged(BR.salesCount);
        makeClassSnapshot();
    }

    public void setFollowersCount(String followersCount) {
        if(this.followersCount.equals(followersCount)) {
            return;
        }
        this.followersCount = followersCount;
        notifyPropertyChanged(BR.followersCount);
        makeClassSnapshot();
    }

    /**
     * Replaces the sales list and recomputes the four per-day summaries from it. The list must be
     * non-null, because every lookup iterates it, and ordered newest first for the early stop in
     * those lookups.
     */
    public void setSales(ArrayList<Sales> icomingSales) {
        if(this.sales.equals(icomingSales)) {
            return;
        }

        // The list has to be assigned before the helpers run, since each of them reads this.sales.
        this.sales = icomingSales;

        setSalesToday();
        setSalesYesterday();
        setSalesThisWeek();
        setSalesLast7Days();

        makeClassSnapshot();
    }

    /**
     * Passes the current moment in the app time zone; the lookups cut it down to midnight, so the
     * time of day does not matter.
     */
    private void setSalesToday() {
        Date today = CustomDateUtils.getCalendarForAppTimezone().getTime();
        this.salesToday = getSalesCountByDate(today);
        this.salesTodayAmount = getSalesAmountByDate(today);
        notifyPropertyChanged(BR.salesToday);
        notifyPropertyChanged(BR.salesTodayAmount);
        makeClassSnapshot();
    }

    private void setSalesYesterday() {
        Calendar yesterDate = CustomDateUtils.getCalendarForAppTimezone();
        // Calendar.add rolls across month and year borders, so on the first day of a month this
        // lands on the last day of the previous one.
        yesterDate.add(Calendar.DAY_OF_MONTH, -1);
        Date yesterday = yesterDate.getTime();
        this.salesYesterday = getSalesCountByDate(yesterday);
        this.salesYesterdayAmount = getSalesAmountByDate(yesterday);
        notifyPropertyChanged(BR.salesYesterday);
        notifyPropertyChanged(BR.salesYesterdayAmount);
        makeClassSnapshot();
    }

    private void setSalesThisWeek() {
        // Both totals are built with +=, so they are reset first; otherwise a second call would
        // add the week on top of the earlier result.
        salesThisWeek = 0;
        salesThisWeekAmount = 0;
        Calendar firstWeekDay = CustomDateUtils.getCalendarForAppTimezone();
        while (firstWeekDay.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            firstWeekDay.add(Calendar.DAY_OF_MONTH, -1);
        }
        // The start of the week is found by stepping back from now to Monday, keeping the time of
        // day. The gap is then rounded to whole days, as a daylight saving switch makes it an hour
        // longer or shorter. On a Wednesday the gap is 2, so the loop below sums 3 days (Monday,
        // Tuesday, today). On a Monday it sums today alone.
        long daysSinceWeekStart = Math.abs(CustomDateUtils.getCalendarForAppTimezone().getTimeInMillis() - firstWeekDay.getTimeInMillis());
        int daysDifferent = (int) Math.round(daysSinceWeekStart / (double) TimeUnit.DAYS.toMillis(1));
        Log.d(APP_TAG, "Days since week start: " + daysDifferent);
        while(daysDifferent >= 0) {
            // Each day is built from a fresh current time and not from firstWeekDay; only the
            // calendar day counts, since the lookups truncate to midnight.
            Calendar day = CustomDateUtils.getCalendarForAppTimezone();
            day.add(Calendar.DAY_OF_MONTH, -daysDifferent);
            Date date = day.getTime();
            salesThisWeek += getSalesCountByDate(date);
            salesThisWeekAmount += getSalesAmountByDate(date);
            Log.d(APP_TAG, "Calc week stat for day " + date.toString());
            daysDifferent--;
        }
        notifyPropertyChanged(BR.salesThisWeek);
        notifyPropertyChanged(BR.salesThisWeekAmount);
        makeClassSnapshot();
    }

    private void setSalesLast7Days() {
        salesLast7Days = 0;
        salesLast7DaysAmount = 0;
        // Six days back plus today gives seven days, counted from the oldest: on a Sunday it
        // covers the Monday before through that Sunday.
        int daysLeft = 6;
        while(daysLeft >= 0) {
            Calendar day = CustomDateUtils.getCalendarForAppTimezone();
            day.add(Calendar.DAY_OF_MONTH, -daysLeft);
            Date date = day.getTime();
            salesLast7Days += getSalesCountByDate(date);
            salesLast7DaysAmount += getSalesAmountByDate(date);
            daysLeft--;
        }
        notifyPropertyChanged(BR.salesLast7Days);
        notifyPropertyChanged(BR.salesLast7DaysAmount);
        makeClassSnapshot();
    }

    public void setStatements(ArrayList<StatementItem> statements) {
        // Passing null is accepted here, and so is a list after a null. This is why the statement
        // getters below guard against null.
        if(Objects.equals(this.statements, statements)) {
            return;
        }
        // The count, latest date and latest time getters all read this list, so their bindings are
        // notified together with the list's own.
        this.statements = statements;
        notifyPropertyChanged(BR.statements);
        notifyPropertyChanged(BR.statementsCount);
        notifyPropertyChanged(BR.latestStatementDate);
        notifyPropertyChanged(BR.latestStatementTime);
        makeClassSnapshot();
    }

    /**
     * Public, and also called by setEarningsList with the newest monthly figures.
     */
    public void setSalesThisMonth(int salesThisMonth) {
        if(this.salesThisMonth == salesThisMonth) {
            return;
        }
        this.salesThisMonth = salesThisMonth;
        notifyPropertyChanged(BR.salesThisMonth);
        makeClassSnapshot();
    }

    public void setEarningsThisMonth(float earningsThisMonth) {
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if(Float.compare(this.earningsThisMonth, earningsThisMonth) == 0) {
            return;
        }
        this.earningsThisMonth = earningsThisMonth;
        notifyPropertyChanged(BR.earningsThisMonth);
        makeClassSnapshot();
    }

    public void setEarningsList(EarningsList earningsList) {
        // A null argument gets past this check, is stored, and then throws NullPointerException on
        // the next line.
        if(this.earningsList.equals(earningsList)) {
            return;
        }
        this.earningsList = earningsList;
        int count = this.earningsList.getEarningsAndSalesByMonth().size();
        // With no monthly entries the list is still stored, but the method returns before any
        // notification or snapshot, so the this-month figures, totals and averages keep their
        // earlier values.
        if(count == 0) {
            return;
        }

        // The last entry is taken as the current month when its month number equals
        // Calendar.MONTH, which is zero-based and read in the device's default time zone; the year
        // is not compared. Otherwise this month's sales and earnings are set to zero.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        if(currentMonth == CustomDateUtils.getMonthNumberFromString(earningsList.getEarningsAndSalesByMonth().get(count - 1).getMonth())) {
            // Integer.parseInt throws NumberFormatException on a non-numeric sales string; it is
            // not caught here, and the new list stays stored without the totals below.
            this.setSalesThisMonth(Integer.parseInt(earningsList.getEarningsAndSalesByMonth().get(count - 1).getSales()));
            this.setEarningsThisMonth(earningsList.getEarningsAndSalesByMonth().get(count - 1).getEarnings());
        } else {
            this.setSalesThisMonth(0);
            this.setEarningsThisMonth(0.0f);
        }

        float totalSales = 0;
        // totalEarnings is a field, so it is zeroed before summing, while totalSales is local.
        // Example: earnings of 100, 50 and 30 with sales of 4, 2 and 0 give totalEarnings 180,
        // totalSales 6, averageEarnings 180 / 3 = 60 per month and averageSaleValue 180 / 6 = 30
        // per sale.
        totalEarnings = 0;
        for(EarningsAndSalesByMonth item : earningsList.getEarningsAndSalesByMonth()) {
            totalEarnings += item.getEarnings();
            // Float.parseFloat also throws on a non-numeric sales string and is not caught.
            totalSales += Float.parseFloat(item.getSales());
        }
        averageEarnings = totalEarnings / count;
        try {
            // With no sales at all the float division gives NaN or Infinity instead of throwing, so
            // the value is left as it was, as the catch would leave it.
            if (totalSales > 0) averageSaleValue = totalEarnings / totalSales;
        } catch (Exception ex) {

        }

        // The this-month values were already notified by their own setters above, so only the
        // derived values are notified here.
        notifyPropertyChanged(BR.averageEarnings);
        notifyPropertyChanged(BR.totalEarnings);
        notifyPropertyChanged(BR.averageSaleValue);
        makeClassSnapshot();
    }

    /**
     * Only stores and snapshots: no property is notified, and as the portfolio is transient the
     * snapshot does not include it.
     */
    public void setPortfolio(ArrayList<Item> icomingPortfolio) {
        if(this.portfolio.equals(icomingPortfolio)) {
            return;
        }
        this.portfolio = icomingPortfolio;
        makeClassSnapshot();
    }

    /* Getters */
    @Bindable
    public int getSalesThisMonth() {
        return this.salesThisMonth;
    }

    @Bindable
    public int getSalesLastMonth() {
        return this.salesLastMonth;
    }

    @Bindable
    public float getEarningsThisMonth() {
        return this.earningsThisMonth;
    }

    @Bindable
    public float getEarningsLastMonth() {
        return this.earningsLastMonth;
    }

    @Bindable
    public float getAverageEarnings() {
        return this.averageEarnings;
    }

    @Bindable
    public float getAverageSaleValue() {
        return this.averageSaleValue;
    }

    @Bindable
    public int getSalesToday() { return this.salesToday; }

    @Bindable
    public float getSalesTodayAmount() { return this.salesTodayAmount; }

    @Bindable
    public int getSalesYesterday() { return this.salesYesterday; }

    @Bindable
    public float getSalesYesterdayAmount() { return this.salesYesterdayAmount; }

    @Bindable
    public int getSalesThisWeek() { return this.salesThisWeek; }

    @Bindable
    public float getSalesThisWeekAmount() { return this.salesThisWeekAmount; }

    @Bindable
    public int getSalesLast7Days() { return this.salesLast7Days; }

    @Bindable
    public float getSalesLast7DaysAmount() { return this.salesLast7DaysAmount; }


    @Bindable
    public String getUsername() {
        return this.username;
    }

    @Bindable
    public String getBalance() {
        // Spaces are removed again on read, so a value that reached the field another way, such as
        // through restoreData, is also returned without them.
        return this.balance.replace(" ", "");
    }

    @Bindable
    public String getUserImage() {
        return this.userImage;
    }

    @Bindable
    public String getFirstname() {
        return this.firstname;
    }

    @Bindable
    public String getSurname() {
        return this.surname;
    }

    @Bindable
    public String getSalesCount() {
        return this.salesCount;
    }

    @Bindable
    public String getFollowersCount() {
        return this.followersCount;
    }

    @Bindable
    public ArrayList<Sales> getSales() { return  this.sales; }

    @Bindable
    public ArrayList<StatementItem> getStatements() {
        return this.statements;
    }

    @Bindable
    public int getStatementsCount() {
        // A null list, which setStatements accepts, counts as zero.
        if(statements == null) {
            return 0;
        }
        return statements.size();
    }

    @Bindable
    public String getLatestStatementDate() {
        if(statements == null) {
            return "";
        }
        // The first element is treated as the newest statement, so the list is expected newest
        // first; an empty list gives an empty string.
        if(statements.size() > 0) {
            return statements.get(0).getFormattedDate();
        }
        return "";
    }

    @Bindable
    public String getLatestStatementTime() {
        if(statements == null) {
            return "";
        }
        // Follows the same rule as the date getter: the time of the first statement, or an empty
        // string for an empty list.
        if(statements.size() > 0) {
            return statements.get(0).getFormattedTime();
        }
        return "";
    }

    @Bindable
    public ArrayList<Item> getPortfolio() {
        return portfolio;
    }

    @Bindable
    public float getTotalEarnings() {
        return totalEarnings;
    }

    public EarningsList getEarningsList() {
        return this.earningsList;
    }

    /**
     * Counts sales on the calendar day of date in the app time zone. The date is cut to midnight,
     * formatted as yyyy-MM-dd and compared with each sale's formatted date, so a match needs the
     * sale string in that same form. Scanning stops at the first sale sold before that midnight.
     */
    public int getSalesCountByDate(Date date) {
        int count = 0;
        Calendar selectedDate = CustomDateUtils.getCalendarForAppTimezone();
        selectedDate.setTime(date);
        selectedDate.set(Calendar.HOUR_OF_DAY, 0);
        selectedDate.set(Calendar.MINUTE, 0);
        selectedDate.set(Calendar.SECOND, 0);
        selectedDate.set(Calendar.MILLISECOND, 0);
        Date selectedDay = selectedDate.getTime();
        for(Sales item : sales) {
            try {
                String targetDate = CustomDateUtils.getFormattedDateTime(selectedDay, "yyyy-MM-dd");
                String dateString = item.getFormattedDateFull();
                // Example: for a sale at 23:10 on the day before, the strings differ and the
                // selected midnight is after the sale, so the count is unchanged and the loop
                // ends.
                if(targetDate.equals(dateString)) {
                    count++;
                }
                // Sales come newest first, so stop once they are older than the selected day
                if (selectedDay.after(item.getSoldAtDate())) {
                    break;
                }
            } catch (Exception ex) {
                // A sale whose date cannot be read or compared is logged to Crashlytics and
                // skipped, and the scan goes on with the next sale.
                Crashlytics.log(Log.ERROR, APP_TAG,"Failed to compare dates");
                Crashlytics.logException(ex);
            }
        }
        return count;
    }

    /**
     * Runs the same scan as getSalesCountByDate but sums getAmountValue for matching sales instead
     * of counting them; both must keep the same day rules so that counts and amounts agree.
     */
    public float getSalesAmountByDate(Date date) {
        float amount = 0.0f;
        Calendar selectedDate = CustomDateUtils.getCalendarForAppTimezone();
        selectedDate.setTime(date);
        selectedDate.set(Calendar.HOUR_OF_DAY, 0);
        selectedDate.set(Calendar.MINUTE, 0);
        selectedDate.set(Calendar.SECOND, 0);
        selectedDate.set(Calendar.MILLISECOND, 0);
        Date selectedDay = selectedDate.getTime();
        for(Sales item : sales) {
            try {
                String targetDate = CustomDateUtils.getFormattedDateTime(selectedDay, "yyyy-MM-dd");
                String dateString = item.getFormattedDateFull();
                if(targetDate.equals(dateString)) {
                    amount += item.getAmountValue();
                }
                // Same early stop as the count lookup, which relies on the sales being ordered
                // newest first.
                if (selectedDay.after(item.getSoldAtDate())) {
                    break;
                }
            } catch (Exception ex) {
                Crashlytics.log(Log.ERROR, APP_TAG,"Failed to compare dates");
                Crashlytics.logException(ex);
            }
        }
        return amount;
    }

    /**
     * Looks up one month's sales count by walking the monthly list from its end, where the newest
     * month is expected. date must equal an entry's month date to the millisecond, because
     * Date.equals compares exact times. Returns 0 when no entry matches; the count is parsed as an
     * int but returned as a float.
     */
    public float getMonthSalesCountByDate(Date date) {
        List<EarningsAndSalesByMonth> items = getEarningsList().getEarningsAndSalesByMonth();
        ListIterator<EarningsAndSalesByMonth> li =  items.listIterator(items.size());
        while(li.hasPrevious()) {
            try {
                EarningsAndSalesByMonth item = li.previous();
                Date currentItemDate = item.getMonthDate();
                if(date.equals(item.getMonthDate())) {
                    return Integer.parseInt(item.getSales());
                }
                // Reaching an entry older than date means no earlier entry can match, given that
                // the list runs oldest to newest.
                if(date.after(currentItemDate)) {
                    break;
                }
            } catch (Exception ex) {
                // A parse failure in one entry's sales string or month date is logged, and the
                // walk continues with the previous entry.
                Crashlytics.log(Log.ERROR, APP_TAG,"Failed to compare dates");
                Crashlytics.logException(ex);
            }
        }
        return 0;
    }

    /**
     * Walks the list the same way as getMonthSalesCountByDate but returns the matching month's
     * earnings instead of its sales count, or 0 when nothing matches.
     */
    public float getMonthSalesAmountByDate(Date date) {
        List<EarningsAndSalesByMonth> items = getEarningsList().getEarningsAndSalesByMonth();
        ListIterator<EarningsAndSalesByMonth> li =  items.listIterator(items.size());
        while(li.hasPrevious()) {
            try {
                EarningsAndSalesByMonth item = li.previous();
                Date currentItemDate = item.getMonthDate();
                if(date.equals(item.getMonthDate())) {
                    return item.getEarnings();
                }
                // Stops at the first entry older than date, for the same ordering reason as the
                // count lookup.
                if(date.after(currentItemDate)) {
                    break;
                }
            } catch (Exception ex) {
                Crashlytics.log(Log.ERROR, APP_TAG,"Failed to compare dates");
                Crashlytics.logException(ex);
            }
        }
        return 0;
    }
}
