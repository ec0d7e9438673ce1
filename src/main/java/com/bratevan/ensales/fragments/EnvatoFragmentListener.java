package com.bratevan.ensales.fragments;

import android.content.Context;

import com.bratevan.ensales.models.EnvatoDataModel;

/**
 * Фрагмент-обретка для фрагментов, получающие данные от Envato
 */

public class EnvatoFragmentListener extends BaseFragment {
    /** Модель данных Envato */
    EnvatoDataModel mEnvatoDataModel;

    /**
     * Метод привязки к активити
     * @param context activity
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Subclasses read this field in their own onAttach right after calling super, so it must
        // be assigned here. getContext() is already valid after super.onAttach.
        mEnvatoDataModel = EnvatoDataModel.getInstance(getContext());
    }

    /**
     * Отработка отсоединения
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so subclasses must not touch the model after onDetach.
        mEnvatoDataModel = null;
    }

    /**
     * Метод отработки обновления данных по Состоянию аккаунта
     */
    public void onBasicAccountInformationLoaded() {

    }

    /**
     * Отрабатываем загрузку данных по продажам
     */
    public void onSalesLoaded() {
    }

    /**
     * Отрабатываем загрузку данных по выплатам
     */
    public void onStatementLoaded() {
    }

    /**
     * Отрабатываем загрузку данных по доходам
     */
    public void onEarningsLoaded() {
    }

    /**
     * Отрабатываем загрузку данных портфолио
     */
    public void onPortfolioLoaded() {
    }

    /**
     * Метод отработки окончания загрузки данных
     */
    public void onLoadingEnd() {
    }

    /**
     * Метод отработки начала загрузки данных
     */
    public void onLoadingStart() {
    }

    /**
     * Метод отработки ошибки загрузки данных
     */
    public void onLoadingError() {
    }
}
