package com.bratevan.ensales.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.bratevan.ensales.R;
import com.bratevan.ensales.models.BasicAccountInformation;
import com.bratevan.ensales.models.adapters.PortfolioAdapter;

/**
 * Фрагмент-список портфолио
 */
public class PortfolioFragment extends EnvatoFragmentListener {
    /** Ресайлер вью для портфолио */
    RecyclerView mRecyclerView;

    /** Адаптер для ресайлер вью для портфолио */
    RecyclerView.Adapter mAdapter;

    /** Вью для управления */
    private View view;

    /** TAG для логгера */
    private final String APP_TAG = "EnSales";

    /** Создание экземпляра фрагмента */
    public static PortfolioFragment newInstance() {
        PortfolioFragment fragment = new PortfolioFragment();
        return fragment;
    }

    /**
     * Отрабатываем привязку к активити и фиксируем это для логгера
     * @param context активити
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Records a breadcrumb each time the fragment attaches, not each time its view is rebuilt.
        Crashlytics.log("portfolio_open");
        // Relies on mEnvatoDataModel from super.onAttach. The adapter exists before onCreateView,
        // so prepareUi can always attach it.
        BasicAccountInformation accInfo = mEnvatoDataModel.getBasicAccountInformation();
        mAdapter = new PortfolioAdapter(accInfo);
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
        view = inflater.inflate(R.layout.activity_portfolio_list, container, false);
        return view;
    }

    /**
     * Вью создана и можно рулить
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
     * Подготовка UI, работаем с Recycler
     */
    private void prepareUi() {
        mRecyclerView = view.findViewById(R.id.portfolio_list);
        mRecyclerView.setHasFixedSize(false);
        // Keeps up to 100 off-screen grid cells bound, trading memory for no rebinding when
        // scrolling back.
        mRecyclerView.setItemViewCacheSize(100);
        // Three columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /** Метод обновления данных в следствии загрузки данных портфолио от Envato */
    @Override
    public void onPortfolioLoaded() {
        super.onPortfolioLoaded();
        // The null check covers a portfolio load arriving before onAttach has created the adapter.
        if (null != mAdapter) mAdapter.notifyDataSetChanged();

    }
}
