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
import com.bratevan.ensales.models.adapters.StatementAdapter;

/**
 * Фрагмент, который отрисовывает список операций по счету
 */
public class StatementListFragment extends EnvatoFragmentListener {
    /** Recycle view для списка */
    RecyclerView mRecyclerView;

    /** Адаптер данных для Recycle view */
    RecyclerView.Adapter mAdapter;

    /** собственно вью для фрагмента */
    private View view;

    /** TAG для логгера */
    private final String APP_TAG = "EnSales";

    /**
     * Создание нового фрагмента
     */
    public static StatementListFragment newInstance() {
        StatementListFragment fragment = new StatementListFragment();
        return fragment;
    }

    /**
     * Отрабатываем приложение к Activity и логируем факт открытие через Crashlitycs
     * @param context Activity
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Records a breadcrumb each time the fragment attaches, not each time its view is rebuilt.
        Crashlytics.log("statement_list_open");
        // Relies on mEnvatoDataModel from super.onAttach. The adapter exists before onCreateView,
        // so prepareUi can always attach it.
        BasicAccountInformation accInfo = mEnvatoDataModel.getBasicAccountInformation();
        mAdapter = new StatementAdapter(accInfo);
    }

    /**
     * Подмонтировка вью и её контроль
     * @param inflater инфлейтор
     * @param container контейнер
     * @param savedInstanceState коллекция
     * @return вью
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Kept in a field because prepareUi reads it instead of taking a parameter.
        view = inflater.inflate(R.layout.activity_statement_list, container, false);
        return view;
    }

    /**
     * Сигнал, когда вью создана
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
     * Работаем с UI
     */
    public void prepareUi() {
        // Public, but it must only be called once onCreateView has set the view field.
        mRecyclerView = view.findViewById(R.id.statement_list);
        mRecyclerView.setHasFixedSize(false);
        // Keeps up to 50 off-screen rows bound, so scrolling back does not rebind them.
        mRecyclerView.setItemViewCacheSize(50);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /** Метод отработки события загрузки данных выплат по текущему аккаунту */
    @Override
    public void onStatementLoaded() {
        super.onStatementLoaded();
        // The null check covers a statement load arriving before onAttach has created the adapter.
        if (null!=mAdapter) mAdapter.notifyDataSetChanged();
    }
}
