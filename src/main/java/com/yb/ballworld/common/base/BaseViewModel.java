/*
 * A ViewModel that is also an RxLife Scope: disposables reported through onScopeStart go into a
 * CompositeDisposable that is created on first use and disposed in onCleared. The public
 * getEntityList, postEntityList, getEntity and post overloads pass their arguments to the two
 * private workers, queryEntityList and queryEntity. Each worker shows a LoadingNewDialog, runs the
 * request through baseHttpApi, and hides the dialog on both success and error. It then hands the
 * outcome to the optional callback and the optional LiveDataWrap, each of which may be null.
 */
package com.yb.ballworld.common.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.Scope;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.dialog.LoadingNewDialog;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rxhttp.RxHttp;

public class BaseViewModel extends AndroidViewModel implements Scope {


    /**
     * Stays null until the first addDisposable call, which is why dispose checks for null.
     */
    protected CompositeDisposable mDisposables;

    protected LifecycleOwner owner;

    protected BaseHttpApi baseHttpApi = new BaseHttpApi();

    public LifecycleOwner getOwner() {
        return owner;
    }

    public void setOwner(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onScopeStart(Disposable d) {
        // Each disposable from a started scope is kept here so that onCleared can cancel it along
        // with the rest.
        addDisposable(d);
    }

    /**
     * Left empty, so finished disposables stay in the composite until onCleared disposes all of
     * them together.
     */
    @Override
    public void onScopeEnd() {
    }

    private void addDisposable(Disposable disposable) {
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    private void dispose() {
        // If no scope ever started, there is nothing to dispose.
        if (mDisposables == null) return;
        mDisposables.dispose();
    }

    public BaseViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Runs after super.onCleared and cancels every disposable collected through onScopeStart.
        dispose();
    }

    /**
     * Hands the caller's RxHttp to BaseHttpApi.getApi and returns that method's result.
     */
    protected RxHttp getRxHttp(RxHttp rxHttp) {
        return baseHttpApi.getApi(rxHttp);
    }

    /**
     * The get overloads pass isGet = true and fill missing callbacks or LiveDataWrap with null,
     * which the workers skip.
     */
    public <T> void getEntityList(
            final Map<String, Object> querys,
            String urlPath,
            final LiveDataWrap liveDataWrap,
            Function1<List<T>, Unit> onSuccess,
            Function1<ErrorInfo, Unit> onError,
            Class<T> clazz) {
        queryEntityList(true, querys, urlPath, liveDataWrap, onSuccess, onError, clazz);
    }

    public <T> void getEntityList(
            final Map<String, Object> querys,
            String urlPath,
            Function1<List<T>, Unit> onSuccess,
            Function1<ErrorInfo, Unit> onError,
            Class<T> clazz) {
        queryEntityList(true, querys, urlPath, null, onSuccess, onError, clazz);
    }

    public <T> void getEntityList(
            final Map<String, Object> querys,
            String urlPath,
            final LiveDataWrap liveDataWrap,
            Class<T> clazz) {
        queryEntityList(true, querys, urlPath, liveDataWrap, null, null, clazz);
    }

    /**
     * Identical to the first getEntityList except that isGet is false, so baseHttpApi makes a
     * non-GET request.
     */
    public <T> void postEntityList(
            final Map<String, Object> querys,
            String urlPath,
            final LiveDataWrap liveDataWrap,
            Function1<List<T>, Unit> onSuccess,
            Function1<ErrorInfo, Unit> onError,
            Class<T> clazz) {
        queryEntityList(false, querys, urlPath, liveDataWrap, onSuccess, onError, clazz);
    }

    public <T> void getEntity(
            final Map<String, Object> querys,
            String urlPath,
            final LiveDataWrap liveDataWrap,
            Function1<T, Unit> onSuccess,
            Function1<ErrorInfo, Unit> onError,
            Class<T> clazz) {
        queryEntity(true, querys, urlPath, liveDataWrap, onSuccess, onError, clazz);
    }

    public <T> void getEntity(
            final Map<String, Object> querys,
            String urlPath,
            final LiveDataWrap liveDataWrap,
            Class<T> clazz) {
        queryEntity(true, querys, urlPath, liveDataWrap, null, null, clazz);
    }

    /**
     * Sends a non-GET request with String as the entity type and no callback or LiveDataWrap. The
     * response therefore only closes the loading dialog, and T is never used.
     */
    public <T> void post(Map<String, Object> querys,
                         String urlPath){
        queryEntity(false, querys, urlPath, null, null, null , String.class);
    }

    private <T> void queryEntityList(boolean isGet,
                                     Map<String, Object> querys,
                                     String urlPath,
                                     final LiveDataWrap liveDataWrap,
                                     Function1<List<T>, Unit> onSuccess,
                                     Function1<ErrorInfo, Unit> onError,
                                     Class<T> clazz) {
        // A new dialog is created for each call, so two overlapping requests each show and hide
        // their own dialog.
        final LoadingNewDialog newDialog = new LoadingNewDialog();
        newDialog.showDialog();
        baseHttpApi.queryEntityList(isGet, querys, urlPath, clazz).subscribe(list -> {
            {
                // The dialog is hidden before any callback runs, so it still closes if onSuccess
                // throws.
                newDialog.hideDialog();
                if (onSuccess != null) {
                    onSuccess.invoke(list);
                }
                // When both are given, the callback runs first and then the LiveDataWrap receives
                // the same list.
                if (liveDataWrap != null) {
                    liveDataWrap.setData(list);
                }

            }
        }, (OnError) errorInfo -> {
            {
                newDialog.hideDialog();
                if (onError != null) {
                    onError.invoke(errorInfo);
                }
                if (liveDataWrap != null) {
                    // Observers of the LiveDataWrap get the error code and message, not the
                    // ErrorInfo object.
                    liveDataWrap.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }
            }
        });
    }

    /**
     * Works the same way as queryEntityList but for a single object of type T.
     */
    private <T> void queryEntity(
            boolean isGet,
            Map<String, Object> querys,
            String urlPath,
            final LiveDataWrap liveDataWrap,
            Function1<T, Unit> onSuccess,
            Function1<ErrorInfo, Unit> onError,
            Class<T> clazz) {
        final LoadingNewDialog newDialog = new LoadingNewDialog();
        newDialog.showDialog();
        baseHttpApi.queryEntity(isGet, querys, urlPath, clazz).subscribe(t -> {
            {
                newDialog.hideDialog();
                if (onSuccess != null) {
                    onSuccess.invoke(t);
                }
                if (liveDataWrap != null) {
                    liveDataWrap.setData(t);
                }
            }
        }, (OnError) errorInfo -> {
            {
                newDialog.hideDialog();
                if (onError != null) {
                    onError.invoke(errorInfo);
                }
                if (liveDataWrap != null) {
                    liveDataWrap.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }
            }
        });
    }
}
