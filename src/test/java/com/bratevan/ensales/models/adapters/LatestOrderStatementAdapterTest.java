/*
 * Checks how many rows LatestOrderStatementAdapter shows: the leading entries of the statement
 * list that share the first entry's order. latestRun parses JSON with only order_id or type set
 * into StatementItems, stores them on a fresh BasicAccountInformation and returns the adapter's
 * item count.
 */
package com.bratevan.ensales.models.adapters;

import com.bratevan.ensales.AppTest;
import com.bratevan.ensales.models.BasicAccountInformation;
import com.bratevan.ensales.models.envato_models.StatementItem;
import com.bratevan.ensales.utils.AppPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

public class LatestOrderStatementAdapterTest extends AppTest {

    private int latestRun(String statementsJson) {
        BasicAccountInformation info = new BasicAccountInformation(new AppPreferences(app));
        info.setStatements(new Gson().fromJson(statementsJson, new TypeToken<ArrayList<StatementItem>>() {}.getType()));
        return new LatestOrderStatementAdapter(info).getItemCount();
    }

    @Test
    public void showsTheLeadingRunOfTheLatestOrder() {
        // The run stops at order 9, so the later 7 is not counted: 2 rows.
        assertEquals(2, latestRun("[{\"order_id\":7},{\"order_id\":7},{\"order_id\":9},{\"order_id\":7}]"));
        // An entry with no order still makes a run of one, which ends where order 7 begins.
        assertEquals(1, latestRun("[{\"type\":\"Withdrawal\"},{\"order_id\":7}]"));
        assertEquals(0, latestRun("[]"));
        // Gson turns "null" into a null list; the adapter shows no rows instead of failing.
        assertEquals(0, latestRun("null"));
    }
}
