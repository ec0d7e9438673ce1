package com.bratevan.ensales.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.bratevan.ensales.R;
import com.bratevan.ensales.models.BasicAccountInformation;
import com.bratevan.ensales.models.adapters.SoldItemAdapter;

/**
 * Фрагмент-вью для списка продаж
 */
public class SalesListFragment extends EnvatoFragmentListener {
    /** Ресайлер вью для продаж */
    RecyclerView mRecyclerView;

    /** Адаптер для ресайлбл вью для продаж */
    RecyclerView.Adapter mAdapter;

    /** вью */
    private View view;

    /** Таг для логгера */
    private final String APP_TAG = "EnSales";

    /** Создание экземпляра фрагмента */
    public static SalesListFragment newInstance() {
        SalesListFragment fragment = new SalesListFragment();
        return fragment;
    }

    /** Отрабатываем привязку к активити и фиксируем это для логгера
     *
     * @param context активити
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Records a breadcrumb each time the fragment attaches, not each time its view is rebuilt.
        Crashlytics.log("sales_list_open");
        // Relies on mEnvatoDataModel from super.onAttach. The adapter exists before onCreateView,
        // so prepareUi can always attach it.
        BasicAccountInformation accInfo = mEnvatoDataModel.getBasicAccountInformation();
        mAdapter = new SoldItemAdapter(accInfo);
    }

    /**
     * Создаем View и его контроль
     * @param inflater инфлатер
     * @param container контейнер
     * @param savedInstanceState коллекция
     * @return вью
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Kept in a field because prepareUi reads it instead of taking a parameter.
        view = inflater.inflate(R.layout.activity_sales_list, container, false);
        return view;
    }

    /**
     * Отрабатываем событие, когда вью создана и можно рулить
     * @param view вью
     * @param savedInstanceState коллекция
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // prepareUi reads the view field, so it must run only after onCreateView has set it.
        prepareUi();
    }

    /**
     * Работаем с UI - настройка Recycler
     */
    private void prepareUi() {
        mRecyclerView = view.findViewById(R.id.sold_items_list);
        mRecyclerView.setHasFixedSize(false);
        // Keeps up to 50 off-screen rows bound, so scrolling back does not rebind them.
        mRecyclerView.setItemViewCacheSize(50);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Метод обновления данных в следствие загрузки данных продаж от Envato
     */
    @Override
    public void onSalesLoaded() {
        super.onSalesLoaded();
        // The null check covers a sales load arriving before onAttach has created the adapter.
        if (null != mAdapter) mAdapter.notifyDataSetChanged();
    }
}
