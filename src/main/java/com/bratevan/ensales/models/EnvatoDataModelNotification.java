/*
 * Keeps a tag-keyed list of observers and a two-state flag for the data model, and sends each
 * event to every registered observer in registration order. Each tag is held at most once, so
 * registering under a tag already present replaces the earlier observer. The refresh events move
 * the flag: start sets REFRESHING, while end and failure set READY. The data model refuses to
 * start a refresh unless the flag is READY.
 */
package com.bratevan.ensales.models;

import java.util.ArrayList;

public class EnvatoDataModelNotification {
    private final String APP_TAG = "EnSales";

    /**
     * tags and observers are kept in step: each add or remove touches both, and tags.contains
     * stands in for a search of observers.
     */
    private ArrayList<String> tags;
    private ArrayList<EnvatoDataModelObserver> observers;
    private DataModelState modelState = DataModelState.READY;
    enum DataModelState {READY, REFRESHING}

    public EnvatoDataModelNotification() {
        tags = new ArrayList<>();
        observers = new ArrayList<>();
    }

    /**
     * Example: two observers that keep the default tag() both report "illegal", so adding the
     * second removes the first.
     */
    public synchronized void addObserver(EnvatoDataModelObserver observer) {
        if(!tags.contains(observer.tag())) {
            observers.add(observer);
            tags.add(observer.tag());
        } else {
            removeObserverByTag(observer.tag());
            observers.add(observer);
            tags.add(observer.tag());
        }
        dumpTags();
    }

    /**
     * Matches by tag, not by identity, so this removes any observer registered under the same tag,
     * even if it is a different instance.
     */
    public synchronized void removeObserver(EnvatoDataModelObserver observer) {
        if(tags.contains(observer.tag())) {
            removeObserverByTag(observer.tag());
        }
        dumpTags();
    }

    public synchronized void removeObserverByTag(String tag) {
        if (tags.contains(tag)) {
            EnvatoDataModelObserver observerToRemove = null;
            for (EnvatoDataModelObserver observer : observers) {
                if (observer.tag().equals(tag)) {
                    observerToRemove = observer;
                    break;
                }
            }
            observers.remove(observerToRemove);
            tags.remove(tag);
        }
        dumpTags();
    }

    public boolean containsObserver(EnvatoDataModelObserver observer) {
        return tags.contains(observer.tag());
    }

    /**
     * The state changes before the callbacks run, so isModelReady is already false inside
     * onRefreshStart.
     */
    public synchronized void notifyRefreshStart() {
        modelState = DataModelState.REFRESHING;
        for(EnvatoDataModelObserver observer : observers) {
            observer.onRefreshStart();
        }
    }

    /**
     * READY is set only after every callback has returned, so isModelReady still reads false
     * inside onRefreshEnd.
     */
    public synchronized void notifyRefreshEnd() {
        for(EnvatoDataModelObserver observer : observers) {
            observer.onRefreshEnd();
        }
        modelState = DataModelState.READY;
    }

    /**
     * As with refresh end, READY follows the callbacks; needLogout is passed to each observer
     * unchanged.
     */
    public synchronized void notifyRefreshFailed(boolean needLogout) {
        for(EnvatoDataModelObserver observer : observers) {
            observer.onRefreshFailed(needLogout);
        }
        modelState = DataModelState.READY;
    }

    public synchronized void notifyBasicAccountInformationLoaded() {
        for(EnvatoDataModelObserver observer : observers) {
            observer.onBasicAccountInformationLoaded();
        }
    }

    public synchronized void notifySalesLoaded() {
        for(EnvatoDataModelObserver observer : observers) {
            observer.onSalesLoaded();
        }
    }

    public synchronized void notifyStatementLoaded() {
        for(EnvatoDataModelObserver observer : observers) {
            observer.onStatementLoaded();
        }
    }

    public synchronized void notifyEarningsLoaded() {
        for(EnvatoDataModelObserver observer : observers) {
            observer.onEarningsLoaded();
        }
    }

    public synchronized void notifyPortfolioLoaded() {
        for(EnvatoDataModelObserver observer : observers) {
            observer.onPortfolioLoaded();
        }
    }

    /**
     * Package-private; read by the data model's update() and isReady().
     */
    boolean isModelReady(){
        return modelState == DataModelState.READY;
    }

    private void dumpTags() {
    }

    /**
     * Base class with empty handlers, so a subclass overrides only the events it needs; it should
     * also override tag(), since every observer that keeps the default shares one tag.
     */
    public static class EnvatoDataModelObserver {
        private final static String ILLEGAL_OBSERVER_TAG = "illegal";
        public String tag() { return ILLEGAL_OBSERVER_TAG; }
        public void onRefreshStart(){}
        public void onRefreshEnd(){}
        public void onRefreshFailed(boolean needLogout){}
        //DATA part
        public void onBasicAccountInformationLoaded(){}
        public void onSalesLoaded(){}
        public void onStatementLoaded() {}
        public void onEarningsLoaded() {}
        public void onPortfolioLoaded() {}
    }

}
