/*
 * Loads a list of AppInfo items off the main thread and publishes it through resultList. loadFiles
 * builds an InstalledAppsTask from this view model, the context and the path, runs it on the IO
 * scheduler and delivers the outcome on the main thread. The subscription goes into the inherited
 * disposables, so it is cleared with the view model.
 */
package com.sollelor.fileminer.recovery.ui.dialog.bottomsheetapp;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.model.AppInfo;

import app.sheet.InstalledAppsTask;

import app.ui.DisposableViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetViewModel extends DisposableViewModel {

    public final MutableLiveData<List<AppInfo>> resultList = new MutableLiveData<>();

    public final void loadFiles(Context context, String path) {
        InstalledAppsTask task =
                new InstalledAppsTask(this, context, path);
        Single.fromCallable(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<AppInfo>>() {
                    @Override
                    public final void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // The list is reset to empty at subscription, so observers see an empty
                        // list while the task runs.
                        resultList.postValue(new ArrayList<>());
                    }

                    @Override
                    public final void onSuccess(List<AppInfo> result) {
                        resultList.postValue(result);
                    }

                    @Override
                    public final void onError(Throwable e) {
                        // An error is published the same way as an empty result, so observers
                        // cannot tell the two apart.
                        resultList.postValue(new ArrayList<>());
                    }
                });
    }
}
