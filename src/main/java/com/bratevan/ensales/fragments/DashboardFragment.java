package com.bratevan.ensales.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.ensales.R;
import com.bratevan.ensales.databinding.ActivityDashboardBinding;
import com.bratevan.ensales.models.BasicAccountInformation;
import com.bratevan.ensales.models.adapters.LatestOrderStatementAdapter;

/**
 * Дашборд, единственный фрагмент, где использует DataBinding
 */
public class DashboardFragment extends EnvatoFragmentListener {
    /** Ресайлер вью для списка последних выплат */
    RecyclerView mRecyclerView;

    /** Адаптер для ресайлер вью для списка последних выплат */
    RecyclerView.Adapter mAdapter;

    /** TAG для логгера */
    private final String APP_TAG = "EnSales";

    /** Метод создания фрагмента
     *
     * @return публичный экземпляр фрагмента
     */
    public static DashboardFragment newInstance() {
        DashboardFragment fragment = new DashboardFragment();
        return fragment;
    }

    /** ссылка на слушатель переключения фрагментов */

    private OnDashboardFragmentInteractionListener mListener;

    /** Конструктор фрагмента */

    public DashboardFragment() {

    }

    /**
     * Метод отработки создания View и его биндинга
     *
     * @param inflater инфлейтер
     * @param container контейнер
     * @param savedInstanceState коллекция-бандл
     * @return возвращает созданное ракрытие с установленными значениями
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        ActivityDashboardBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.activity_dashboard, container, false);
        View view = viewBinding.getRoot();

        // ставим значения для Dashboard
        // информация об аккаунте
        viewBinding.setEnvatoData(mEnvatoDataModel.getBasicAccountInformation());
        // информация о последнем проданном ресурсе
        viewBinding.setLastSoldItem(mEnvatoDataModel.getLastSoldItem());
        return view;
    }

    /** слушаем, когда создана вью-часть фрагмента */

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // prepareUi sets mAdapter on the list. That adapter is created in onAttach, which runs
        // before the view is created.
        prepareUi(view);
    }

    /**
     * Отрабатываем привязку к активити и делаем приведение к интерфейсу-слушателю событий фрагмента
     * @param context активити
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof OnDashboardFragmentInteractionListener) {
            mListener = (OnDashboardFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnDashboardFragmentInteractionListener");
        }
        // создаем адаптер на базе BasicAccountInformation
        BasicAccountInformation accInfo = mEnvatoDataModel.getBasicAccountInformation();
        mAdapter = new LatestOrderStatementAdapter(accInfo);
    }

    /**
     * Отрабатываем открепление
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Released so the fragment no longer holds the activity after detaching.
        mListener = null;
    }

    /**
     * Работаем с интерфейсом, основные слушатели для перехода на фрагменты
     * @param view - корень
     */
    private void prepareUi(View view) {
        // вешаем основные слушатели
        LinearLayout layout;
        layout = view.findViewById(R.id.latest_sale_layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab numbers are 2 for the latest sale, 3 for the latest statement and 4 for the
                // counters. The host's requestTabSwitch decides what each number opens.
                mListener.requestTabSwitch(2);
            }
        });
        layout = view.findViewById(R.id.latest_statement_layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.requestTabSwitch(3);
            }
        });
        layout = view.findViewById(R.id.dashboard_counters);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.requestTabSwitch(4);
            }
        });
        mRecyclerView = view.findViewById(R.id.latest_statements_list);
        mRecyclerView.setHasFixedSize(false);
        // Keeps up to 10 off-screen rows bound, so scrolling back does not rebind them.
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Метод обновления данных в следствии загрузки данных выплат от Envato
     */
    @Override
    public void onStatementLoaded() {
        super.onStatementLoaded();
        // The null check covers a load event arriving before onAttach has created the adapter.
        if (null != mAdapter) mAdapter.notifyDataSetChanged();
    }

    /**
     * Интерфейс-слушатель событий
     */
    public interface OnDashboardFragmentInteractionListener {
        void requestTabSwitch(int tab_number);
    }

}
