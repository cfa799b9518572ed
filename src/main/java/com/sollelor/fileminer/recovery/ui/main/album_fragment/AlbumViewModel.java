/*
 * Holds the state of an album screen as LiveData values and one-shot events, and starts album
 * loading. loadAlbum runs an AlbumLoader on the IO scheduler and delivers its result on the main
 * thread to an AlbumObserver. Both the loader and the observer are given this view model, and the
 * pending-delete list is passed only to the loader.
 */
package com.sollelor.fileminer.recovery.ui.main.album_fragment;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.ui.DisposableViewModel;

import events.SingleLiveEvent;

import album.AlbumLoader;
import album.AlbumObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class AlbumViewModel extends DisposableViewModel {


    public boolean loading = false;
    final public MutableLiveData<String> title = new MutableLiveData<>();
    final public MutableLiveData<Integer> progress = new MutableLiveData<>();
    final public MutableLiveData<Integer> count = new MutableLiveData<>();
    /**
     * SingleLiveEvent is used for select-all and the empty state, unlike the plain MutableLiveData
     * fields above.
     */
    final public SingleLiveEvent<Boolean> selectAll = new SingleLiveEvent<>();
    final public SingleLiveEvent<Boolean> showEmpty = new SingleLiveEvent<>();

    public final void loadAlbum(int type, Context context, String name, String id, ArrayList<String> pendingDelete) {

        AlbumLoader task = new AlbumLoader(this, pendingDelete, context, id, name, type);

        Single.fromCallable(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlbumObserver(this));

    }


}
